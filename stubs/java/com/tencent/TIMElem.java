package com.tencent;

/** Stand-in for one element of a Tencent IM message (not served); the stand-in's messages carry none. */
public interface TIMElem {
    TIMElemType getType();
}
