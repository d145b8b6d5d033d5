package com.tencent;

/** Stand-in for one element of a Tencent IM message (not served). */
public class TIMElem {
    private final TIMElemType type;

    public TIMElem(TIMElemType type) {
        this.type = type;
    }

    public TIMElemType getType() {
        return type;
    }
}
