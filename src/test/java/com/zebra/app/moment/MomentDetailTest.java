/*
 * setUp seeds the stub server with one video moment by user 1, one comment by user 2 and two
 * replies to it by user 1, then opens the screen. open builds MomentSimpleDetailActivity from the
 * moment id and waits for the title and an expected comment count. The tests click views and wait
 * for labels or store rows to change. Helpers read the comment list's adapter and one comment's
 * replies, and search Robolectric's log for WeChat SDK lines.
 */
package com.zebra.app.moment;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.VideoView;

import com.google.gson.JsonObject;
import com.zebra.app.R;
import com.zebra.app.login.LoginModel;
import com.zebra.app.moment.momenttab.MomentListModel.CommentDataModel;
import com.zebra.app.moment.momenttab.MomentListModel.MomentSimpleDetailActivity;
import com.zebra.app.testing.TestSupport;
import com.zebra.app.testing.Ui;
import com.zebra.stubserver.Json;
import com.zebra.stubserver.StubServer;
import com.zebra.stubserver.Store;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import static com.zebra.app.testing.Ui.text;
import static com.zebra.app.testing.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * A moment's detail screen: what it shows, reacting to it, commenting and replying, and sharing.
 */
@RunWith(RobolectricTestRunner.class)
public class MomentDetailTest {
    private StubServer server;
    private Store store;
    /**
     * The logged-in user; its uid is the follower in the follow assertions.
     */
    private LoginModel me;
    private JsonObject moment;
    /**
     * Replaced every time open() runs, so a test that calls open again works on the new screen.
     */
    private MomentSimpleDetailActivity screen;

    @Before
    public void setUp() {
        server = TestSupport.backend();
        store = server.store();
        me = TestSupport.login();
        // The cover and the clip are served by the stub server, and baseUrl plus the putFile path
        // gives their full URLs; visitCount starts at 7.
        moment = store.moments().insert(Json.obj("uid", 1, "columnId", 2, "title", "蜡雕视频", "content", "雕刻过程",
                "html", "<p>雕刻过程</p>", "coverImg", server.baseUrl() + store.putFile("cover.png", "image/png", Ui.png()),
                "videoUrl", server.baseUrl() + store.putFile("clip.mp4", "video/mp4", new byte[64]), "status", 1, "visitCount", 7,
                "createTime", Store.now()));
        // User 2's comment; the replies point to it through its id in commentId.
        JsonObject comment = store.table("comments").insert(Json.obj("momentId", id(), "uid", 2, "commentId", 0,
                "nickName", "老周的店", "headImg", "", "content", "做工真细", "createTime", Store.now()));
        // Two replies by user 1 to user 2, stored in the order 谢谢 then 过奖了.
        for (String text : new String[]{"谢谢", "过奖了"}) {
            store.table("replies").insert(Json.obj("momentId", id(), "commentId", comment.get("id").getAsInt(), "uid", 1,
                    "rootUid", 2, "parentUid", 2, "nickName", "林设计师", "headImg", "", "content", text, "createTime", Store.now()));
        }
        // setUp stores a single comment, so the screen is opened expecting one.
        open(1);
    }

    /** Opens the moment's detail and waits for its comments. */
    private void open(int comments) {
        // The moment id is passed as a string extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MomentSimpleDetailActivity.class)
                .putExtra(MomentSimpleDetailActivity.KEY_PARAMS_EXTRA_ID, String.valueOf(id()));
        screen = Robolectric.buildActivity(MomentSimpleDetailActivity.class, intent).setup().get();
        // The adapter can be null before the list is filled, so the null check comes before
        // getCount.
        TestSupport.waitFor(() -> text(screen, R.id.detail_title).equals("蜡雕视频") && comments() != null && comments().getCount() == comments);
    }

    @Test
    public void showsTextVideoAuthorCountsAndComments() {
        // The author's name and occupation come from user 1 in the backend's own data, which setUp
        // does not write.
        assertEquals("林设计师", text(screen, R.id.user_name));
        assertEquals("珠宝设计师", text(screen, R.id.user_profit));
        // The stored visitCount 7 shows as 8阅读, so this opening is counted too: 7 + 1.
        assertEquals("8阅读", text(screen, R.id.pv_count));
        assertEquals("收藏(0)", text(screen, R.id.text_favort));
        assertEquals("喜欢(0)", text(screen, R.id.text_like));
        assertEquals("+关注", text(screen, R.id.follow));
        // The video container is visible at once, and the VideoView's path is expected to become
        // the moment's videoUrl.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.video_view).getVisibility());
        TestSupport.waitFor(() -> moment.get("videoUrl").getAsString().equals(shadowOf((VideoView) screen.findViewById(R.id.videoView)).getVideoPath()));
        // The count covers comments only; the two replies do not add to 1条评论.
        assertEquals("1条评论", text(screen, R.id.comment_num));
        CommentDataModel.DetailBean.ListBean comment = (CommentDataModel.DetailBean.ListBean) comments().getItem(0);
        assertEquals("做工真细", comment.getContent());
        // Replies keep their stored order, so index 1 is 过奖了.
        assertEquals(2, comment.getReplyList().size());
        assertEquals("过奖了", comment.getReplyList().get(1).getContent());
    }

    @Test
    public void likeFavouriteAndFollowChangeCountsAndLabels() {
        // Like and favourite both start at 0 and rise to 1 on one click; the favourite is also
        // checked as a store row.
        screen.findViewById(R.id.text_like).performClick();
        TestSupport.waitFor(() -> text(screen, R.id.text_like).equals("喜欢(1)"));
        screen.findViewById(R.id.text_favort).performClick();
        TestSupport.waitFor(() -> text(screen, R.id.text_favort).equals("收藏(1)"));
        assertEquals(1, store.favorites().where("momentId", id()).size());

        // Follow toggles: the first click creates findFollow(1, my uid), meaning user 1 followed
        // by me, and the second click removes it and restores +关注.
        screen.findViewById(R.id.follow).performClick();
        TestSupport.waitFor(() -> text(screen, R.id.follow).equals("已关注"));
        assertNotNull(store.findFollow(1, me.getDetail().getUid()));
        screen.findViewById(R.id.follow).performClick();
        TestSupport.waitFor(() -> text(screen, R.id.follow).equals("+关注"));
        assertNull(store.findFollow(1, me.getDetail().getUid()));
    }

    @Test
    public void commentAndReplyShowUnderTheRightComment() {
        // Reply to the second reply of the (only) comment.
        ListView replies = (ListView) comments().getView(0, null, null).findViewById(R.id.replyList);
        replies.getAdapter().getView(1, null, replies).findViewById(R.id.replay_layout_for_click).performClick();
        // Clicking the reply fills the field with "回复 林设计师:", and the typed text is appended after
        // it, so the sent content keeps that prefix.
        TestSupport.waitFor(() -> text(screen, R.id.input_edittext).equals("回复 林设计师:"));
        type(screen, R.id.input_edittext, text(screen, R.id.input_edittext) + "请问用什么蜡");
        screen.findViewById(R.id.send_text).performClick();
        // The field clears once the reply is sent, and the reply appears as the comment's third.
        TestSupport.waitFor(() -> text(screen, R.id.input_edittext).isEmpty());
        TestSupport.waitFor(() -> replies(0).size() == 3);
        assertEquals("回复 林设计师:请问用什么蜡", replies(0).get(2).getContent());

        // Here the field is clicked before typing; the later test sends a comment without that
        // click.
        screen.findViewById(R.id.input_edittext).performClick();
        type(screen, R.id.input_edittext, "我也想学");
        screen.findViewById(R.id.send_text).performClick();
        TestSupport.waitFor(() -> comments().getCount() == 2 && text(screen, R.id.comment_num).equals("2条评论"));
        assertEquals("我也想学", ((CommentDataModel.DetailBean.ListBean) comments().getItem(1)).getContent());
        // After one reply and one comment, the store holds exactly one message for this moment.
        assertEquals(1, store.messages().where("momentId", id()).size());
    }

    @Test
    public void replyToALaterCommentGoesToItsAuthorAndTheNextTextIsAComment() {
        // A second comment, by user 1; open(2) rebuilds the screen so that its list shows both
        // comments.
        JsonObject later = store.table("comments").insert(Json.obj("momentId", id(), "uid", 1, "commentId", 0,
                "nickName", "林设计师", "headImg", "", "content", "欢迎来问", "createTime", Store.now()));
        open(2);
        // Clicking comment 1, the later one, fills the field with a reply to its author.
        comments().getView(1, null, null).findViewById(R.id.comment_base_layout).performClick();
        TestSupport.waitFor(() -> text(screen, R.id.input_edittext).equals("回复 林设计师:"));
        type(screen, R.id.input_edittext, text(screen, R.id.input_edittext) + "想学");
        screen.findViewById(R.id.send_text).performClick();
        TestSupport.waitFor(() -> replies(1).size() == 1);
        // The stored reply names user 1, the later comment's author, as rootUid and parentUid, not
        // user 2 from the first comment.
        JsonObject reply = store.table("replies").where("commentId", later.get("id").getAsInt()).get(0);
        assertEquals(1, Json.num(reply, "rootUid"));
        assertEquals(1, Json.num(reply, "parentUid"));

        // Typed straight after the reply, without tapping the field first.
        type(screen, R.id.input_edittext, "先收藏了");
        screen.findViewById(R.id.send_text).performClick();
        TestSupport.waitFor(() -> comments().getCount() == 3);
        assertEquals("先收藏了", ((CommentDataModel.DetailBean.ListBean) comments().getItem(2)).getContent());
        // Comment 1 still has one reply, so the text sent without clicking the field became a
        // comment.
        assertEquals(1, replies(1).size());
    }

    @Test
    public void shareSendsThePageThroughWeChatWithoutCrashing() {
        // Clearing the log limits the search to lines written by this share.
        ShadowLog.clear();
        screen.findViewById(R.id.text_share).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.share_panel).getVisibility());
        screen.findViewById(R.id.weChat).performClick();
        // Success is a MicroMsg log line containing sendReq; a screen that is still not finishing
        // means nothing closed it.
        TestSupport.waitFor(() -> weChatLogged("sendReq"));
        assertFalse(screen.isFinishing());
    }

    private int id() {
        return moment.get("id").getAsInt();
    }

    /**
     * Returns null until the list has an adapter; open checks for that.
     */
    private ListAdapter comments() {
        return ((ListView) screen.findViewById(R.id.commentList)).getAdapter();
    }

    /**
     * Casts the adapter item at that index to a comment, so the index must be below the adapter's
     * count.
     */
    private List<CommentDataModel.DetailBean.ListBean.ReplyListBean> replies(int comment) {
        return ((CommentDataModel.DetailBean.ListBean) comments().getItem(comment)).getReplyList();
    }

    /**
     * Scans every logged item for a tag containing MicroMsg and a message containing the word,
     * skipping items whose tag or message is null.
     */
    private static boolean weChatLogged(String word) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.tag != null && item.tag.contains("MicroMsg") && item.msg != null && item.msg.contains(word)) {
                return true;
            }
        }
        return false;
    }
}
