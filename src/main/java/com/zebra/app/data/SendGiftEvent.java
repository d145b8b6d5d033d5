package com.zebra.app.data;

import com.zebra.app.live.gift.GiftModel;

public class SendGiftEvent {
    private GiftModel.DetailBean gift;

    /**
     * Stores the gift detail. getGift returns null until this has been called.
     */
    public void setGift(GiftModel.DetailBean body) {
        gift = body;
    }

    public GiftModel.DetailBean getGift() {
        return gift;
    }

}
