/*
 * Sends a new comment on a moment, or a reply to a comment, to the server by building a parameter
 * map with ParamBuilder and posting it through HttpUtils under the "comment" tag. publishComment
 * takes the author's ids from the logged-in user in UCenterManager, while publishReplay takes
 * every id from the reply bean it is given. Both turn the four HttpUtils callbacks into one
 * CallBackWithMessage<Boolean>: true when the parsed BaseModel reports success, false when it does
 * not, and false followed by the event message when the request fails or errors.
 */
package com.zebra.app.manager;

import com.zebra.app.base.ConstantsUrl;
import com.zebra.app.data.CallBackWithMessage;
import com.zebra.app.http.BaseModel;
import com.zebra.app.http.HttpErrorEvent;
import com.zebra.app.http.HttpEvent;
import com.zebra.app.http.HttpFailedEvent;
import com.zebra.app.http.HttpStartEvent;
import com.zebra.app.http.HttpUtils;
import com.zebra.app.http.IHttpCallBack;
import com.zebra.app.http.ParamBuilder;
import com.zebra.app.moment.momenttab.MomentListModel.CommentDataModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

public class CommentManager {
    public static CommentManager instances;

    private Long id;
    private Long momentId;
    private Long rootUid;
    private Long parentUid;
    private Long commentId;
    private String nickName;
    private String content;
    private Long uid;

    CommentDataModel.DetailBean.ListBean item;


    /**
     * Creates the shared instance on the first call and returns that same object on later ones.
     */
    public static CommentManager getInstances() {

        if (instances == null) {
            instances = new CommentManager();
        }
        return instances;
    }

    /**
     * 空实现
     */
    public void publishComment(String cid, String comment) {
    }

    /**
     * rootUid, parentUid and uid all receive the current user's id, so the same number is sent
     * three times; only nickName, headImg and content come from commentBean. Numbers become text
     * by concatenation with "", so lastCommentId 0 is sent as "0" and a user with no stored login
     * data as "-1".
     */
    public void publishComment(String mMomentId,int lastCommentId,CommentDataModel.DetailBean.ListBean commentBean, CallBackWithMessage<Boolean> callback) {
//        momentId、rootUid、parentUid、uid、nickName、headImg、content、commentId
        Map<String, String> param = ParamBuilder.create()
                .add("momentId", mMomentId)
                .add("rootUid", "" + UCenterManager.getInstance().getUId())
                .add("parentUid", "" + UCenterManager.getInstance().getUId())
                .add("uid", "" + UCenterManager.getInstance().getUId())
                .add("nickName", commentBean.getNickName())
                .add("headImg", commentBean.getHeadImg())
                .add("commentId", "" + lastCommentId)
                .add("content", commentBean.getContent())
                .generate();
        // publishComment returns nothing, so the caller learns the outcome only through callback.
        HttpUtils.post("comment", ConstantsUrl.commentUrl(), param, BaseModel.class, new IHttpCallBack() {
            @Override
            public void onHttpEventStart(HttpStartEvent event) {

            }

            @Override
            public void onHttpEventSuccess(HttpEvent event) {
                if (event != null) {
                    // The cast relies on BaseModel.class being the parse type handed to
                    // HttpUtils.post.
                    BaseModel baseModel = ((BaseModel) event.getResult());
                    if (baseModel.success()) {
                        if (callback != null) {
                            callback.callBack(true);
                        }
                    } else if (callback != null) {
                        callback.callBack(false);
                    }
                }
            }

            @Override
            public void onHttpEventFailed(HttpFailedEvent event) {
                // callBack(false) is called before callBackMessage, so a listener sees the boolean
                // before the text.
                if (event != null) {
                    if (callback != null) {
                        callback.callBack(false);
                        callback.callBackMessage(event.getMessage());
                    }
                }
            }

            @Override
            public void onHttpEventError(HttpErrorEvent event) {
                if (event != null) {
                    if (callback != null) {
                        callback.callBack(false);
                        callback.callBackMessage(event.getMessage());
                    }
                }
            }
        });
    }

    /**
     * 评论的回复
     *
     * @param replayBean  回复内容
     * @param lastReplyId 上一条回复id
     * @param callback    评论回调
     */
    public void publishReplay(CommentDataModel.DetailBean.ListBean.ReplyListBean replayBean, String lastReplyId, CallBackWithMessage<Boolean> callback) {
//        momentId、rootUid、parentUid、uid、nickName、headImg、content、commentId

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The device's current local time in the yyyy-MM-dd HH:mm:ss pattern is sent as both
        // createTime and updateTime, so the two are equal for a new reply.
        String nowStr = formatter.format(new Date());

        // commentId is the bean's own id, and parentUid is passed without the "" concatenation
        // used for the other numbers; lastReplyId is forwarded unchanged.
        Map<String, String> param = ParamBuilder.create()
                .add("momentId", "" + replayBean.getMomentId())
                .add("rootUid", "" + replayBean.getRootUid())
                .add("parentUid", replayBean.getParentUid())
                .add("uid", "" + replayBean.getUid())
                .add("nickName", replayBean.getNickName())
                .add("headImg", replayBean.getHeadImg())
                .add("commentId", "" + replayBean.getId())
                .add("content", replayBean.getContent())
                .add("lastReplyId", lastReplyId)
                .add("createTime", nowStr)
                .add("updateTime", nowStr)
                .generate();
        // Posts to the reply endpoint under the same "comment" tag and maps the outcome to
        // callback the same way publishComment does.
        HttpUtils.post("comment", ConstantsUrl.replay(), param, BaseModel.class, new IHttpCallBack() {
            @Override
            public void onHttpEventStart(HttpStartEvent event) {

            }

            @Override
            public void onHttpEventSuccess(HttpEvent event) {
                if (event != null) {
                    BaseModel baseModel = ((BaseModel) event.getResult());
                    if (baseModel.success()) {
                        if (callback != null) {
                            callback.callBack(true);
                        }
                    } else if (callback != null) {
                        callback.callBack(false);
                    }
                }
            }

            @Override
            public void onHttpEventFailed(HttpFailedEvent event) {
                if (event != null) {
                    if (callback != null) {
                        callback.callBack(false);
                        callback.callBackMessage(event.getMessage());
                    }
                }
            }

            @Override
            public void onHttpEventError(HttpErrorEvent event) {
                if (event != null) {
                    if (callback != null) {
                        callback.callBack(false);
                        callback.callBackMessage(event.getMessage());
                    }
                }
            }
        });

    }


}
