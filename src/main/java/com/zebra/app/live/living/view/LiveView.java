/*
 * Callbacks a live room screen implements so results can be pushed to it. They cover entering and
 * quitting a room with a status and success flag, starting and stopping the stream push, recording
 * start and stop, chat text, the audience list, likes, host and member arrivals and departures,
 * control view switching, and gifts.
 */
package com.zebra.app.live.living.view;

import com.tencent.ilivesdk.data.ILivePushRes;
import com.zebra.app.live.gift.GiftModel;
import com.zebra.app.live.model.LiveAudienceModel;

import java.util.List;

public interface LiveView extends MvpView {

    void enterRoomComplete(int id_status, boolean succ);

    void quiteRoomComplete(int id_status, boolean succ);

    void pushStreamSucc(ILivePushRes pushRes);

    void stopStreamSucc();

    void refreshText(String text, String name);

    void refreshMember(List<LiveAudienceModel.DetailBean> audience);

    void refreshThumbUp();

    void stopRecordCallback(boolean isSucc, List<String> files);

    void startRecordCallback(boolean isSucc);

    void hostBack(String userId, String userName);

    void hostLeave(String userId, String userName);

    void changeCtrlView(boolean is_qav);

    void memberJoin(String userId, String userName);

    void memberLeave(String userId, String userName);

    void sendGift(String content, String name, GiftModel.DetailBean detailBean);
}
