package com.tencent.ilivesdk.core;

import com.tencent.av.TIMAvManager;

/** Stand-in for the Tencent iLive SDK's recording options (not served). */
public class ILiveRecordOption {
    private String fileName;

    public ILiveRecordOption fileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    /**
     * Ignored in this stub, as is recordType.
     */
    public ILiveRecordOption classId(int classId) {
        return this;
    }

    public ILiveRecordOption recordType(TIMAvManager.RecordType recordType) {
        return this;
    }

    public String getFileName() {
        return fileName;
    }
}
