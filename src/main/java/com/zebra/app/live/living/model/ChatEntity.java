package com.zebra.app.live.living.model;

/**
 * One row of the room's chat: who, what, and its type (0 text, 1 joined, 2060 gift, 3 host left,
 * 4 host back).
 */
public class ChatEntity {
    private String senderName;
    private String context;
    private int type;

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
