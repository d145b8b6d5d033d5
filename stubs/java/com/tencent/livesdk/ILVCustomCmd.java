package com.tencent.livesdk;

/** Stand-in for the Tencent live SDK's custom command (not served): a numbered command with a parameter. */
public class ILVCustomCmd extends ILVText {
    private int cmd;
    private String param;

    public int getCmd() {
        return cmd;
    }

    public void setCmd(int cmd) {
        this.cmd = cmd;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }
}
