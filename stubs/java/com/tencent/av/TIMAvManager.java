package com.tencent.av;

/** Stand-in for the Tencent AV SDK's recording kinds (not served). */
public class TIMAvManager {
    public enum RecordType {
        VIDEO
    }
}
