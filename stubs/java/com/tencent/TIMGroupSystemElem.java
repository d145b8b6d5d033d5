package com.tencent;

/** Stand-in for a Tencent IM group system notice (not served), e.g. that the group was dissolved. */
public interface TIMGroupSystemElem extends TIMElem {
    TIMGroupSystemElemType getSubtype();
}
