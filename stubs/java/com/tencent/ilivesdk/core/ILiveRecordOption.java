package com.tencent.ilivesdk.core;

import com.tencent.av.TIMAvManager;

/** Stand-in for the Tencent iLive SDK's recording options (not served). */
public class ILiveRecordOption {
    private String fileName;
    private int classId;
    private TIMAvManager.RecordType recordType;

    public ILiveRecordOption fileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    public ILiveRecordOption classId(int classId) {
        this.classId = classId;
        return this;
    }

    public ILiveRecordOption recordType(TIMAvManager.RecordType recordType) {
        this.recordType = recordType;
        return this;
    }

    public String getFileName() {
        return fileName;
    }
}
