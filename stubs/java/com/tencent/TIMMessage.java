package com.tencent;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for a Tencent IM message (the chat service, not served): its sender, conversation and elements. */
public class TIMMessage {
    private final String sender;
    private final TIMConversation conversation;
    private final List<TIMElem> elements = new ArrayList<>();
    private String customStr = "";

    public TIMMessage(String sender, String peer) {
        this.sender = sender;
        this.conversation = new TIMConversation(peer);
    }

    public int addElement(TIMElem elem) {
        elements.add(elem);
        return 0;
    }

    public String getSender() {
        return sender;
    }

    public TIMConversation getConversation() {
        return conversation;
    }

    public int getElementCount() {
        return elements.size();
    }

    public TIMElem getElement(int i) {
        return elements.get(i);
    }

    public String getCustomStr() {
        return customStr;
    }
}
