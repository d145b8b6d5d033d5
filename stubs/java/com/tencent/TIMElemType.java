package com.tencent;

/** Stand-in for the Tencent IM element types (not served). */
public enum TIMElemType {
    GroupSystem
}
