package com.zebra.app.data;

import com.zebra.app.live.gift.GiftModel;

public class SendGiftEvent {
    private GiftModel.DetailBean description;

    /**
     * Stores the gift detail. getEventStr returns null until this has been called.
     */
    public void sendGiftSuccessEvent(GiftModel.DetailBean body) {
        description = body;
    }

    public GiftModel.DetailBean getEventStr() {
        return description;
    }

}
