package com.tencent.livesdk;

/** Stand-in for the Tencent live SDK's text message (not served): to a group (room) or one user. */
public class ILVText {
    private ILVTextType type = ILVTextType.eGroupMsg;
    private String destId;
    private String text;

    public enum ILVTextType {
        eGroupMsg, eC2CMsg
    }

    public ILVTextType getType() {
        return type;
    }

    public void setType(ILVTextType type) {
        this.type = type;
    }

    public String getDestId() {
        return destId;
    }

    public void setDestId(String destId) {
        this.destId = destId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
