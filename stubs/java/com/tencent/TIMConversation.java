package com.tencent;

/** Stand-in for a Tencent IM conversation (not served): the user or group it is with. */
public class TIMConversation {
    private final String peer;

    public TIMConversation(String peer) {
        this.peer = peer;
    }

    public String getPeer() {
        return peer;
    }
}
