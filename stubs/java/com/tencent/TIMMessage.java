package com.tencent;

/**
 * Stand-in for a Tencent IM message (the chat service, not served): its sender and conversation.
 * The stand-in chat sends texts and commands only, so its messages carry no elements.
 */
public class TIMMessage {
    private final String sender;
    private final TIMConversation conversation;

    public TIMMessage(String sender, String peer) {
        this.sender = sender;
        this.conversation = new TIMConversation(peer);
    }

    public String getSender() {
        return sender;
    }

    public TIMConversation getConversation() {
        return conversation;
    }

    public int getElementCount() {
        return 0;
    }

    public TIMElem getElement(int i) {
        return null;
    }

    public String getCustomStr() {
        return "";
    }
}
