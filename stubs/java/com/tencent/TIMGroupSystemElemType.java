package com.tencent;

/** Stand-in for the Tencent IM group system notice types (not served). */
public enum TIMGroupSystemElemType {
    TIM_GROUP_SYSTEM_DELETE_GROUP_TYPE
}
