/*
 * Each test starts from a logged-in user whose record holds a real name and ID number. It sets the
 * coin balance and, where needed, a bound Alipay account before opening the withdraw screen. One
 * test binds the account through the screen that submit opens and then withdraws. One checks the
 * fen sent in a German locale, and one checks a balance that is too low. Server effects are read
 * from the user's record or from the backend's withdrawals table.
 */
package com.zebra.app.ucenter;

import com.google.gson.JsonObject;
import com.zebra.app.R;
import com.zebra.app.testing.TestSupport;
import com.zebra.app.testing.Ui;
import com.zebra.app.ucenter.withdraw.BindWithdrawAccountActivity;
import com.zebra.app.ucenter.withdraw.WithdrawActivity;
import com.zebra.stubserver.Json;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import static com.zebra.app.testing.TestSupport.waitFor;
import static com.zebra.app.testing.Ui.text;
import static com.zebra.app.testing.Ui.toast;
import static com.zebra.app.testing.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Withdrawing zebra coins to a bound Alipay account, with the checks on the amount, and binding
 * the account first; the yuan shown is what is asked for, in fen, in a decimal-comma locale too.
 */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {
    private JsonObject me;

    /**
     * Verification data must be on the record before any screen opens, since the bind screen shows
     * the real name from it.
     */
    @Before
    public void verifiedUser() {
        TestSupport.login();
        me = TestSupport.me();
        me.addProperty("realname", "王木");
        me.addProperty("id5", "11010119900101123X");
    }

    @Test
    public void bindAccountThenWithdraw() {
        me.addProperty("amount", 3000);
        ActivityController<WithdrawActivity> controller = Robolectric.buildActivity(WithdrawActivity.class).setup();
        WithdrawActivity screen = controller.get();
        // With no account bound, the submit button asks for one, and tapping it opens the bind
        // screen.
        waitFor(() -> "填写提现账户".equals(text(screen, R.id.submit)));
        Ui.tap(screen.findViewById(R.id.submit));
        BindWithdrawAccountActivity bind = Robolectric.buildActivity(BindWithdrawAccountActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        assertEquals("支付宝姓名：王木", text(bind, R.id.text_name));
        // A two-character account is refused with a toast.
        type(bind, R.id.account_text, "ab");
        Ui.tap(bind.findViewById(R.id.submit));
        assertEquals("请输入正确到账号", toast());
        type(bind, R.id.account_text, "wangmu@example.com");
        Ui.tap(bind.findViewById(R.id.submit));
        waitFor(bind::isFinishing);
        assertEquals("绑定成功", toast());
        assertEquals("wangmu@example.com", me.get("zfbAccount").getAsString());

        // Pausing and resuming makes the screen reload, so it shows the newly bound account.
        controller.pause().resume();
        waitFor(() -> "wangmu@example.com".equals(text(screen, R.id.account_name)));
        assertEquals("3000", text(screen, R.id.banmaicon_value));
        type(screen, R.id.input_edittext, "");
        Ui.tap(screen.findViewById(R.id.submit));
        assertEquals("请输入提现斑马币数量", toast());
        // 999 is under the 1000-coin minimum. 1500 passes, shows as 105.00 yuan (1500 × 0.07), and
        // leaves 1500 of the 3000 coins.
        type(screen, R.id.input_edittext, "999");
        Ui.tap(screen.findViewById(R.id.submit));
        assertEquals("最低提现1000斑马币", toast());
        type(screen, R.id.input_edittext, "1500");
        assertEquals("105.00", text(screen, R.id.withdraw_value));
        Ui.tap(screen.findViewById(R.id.submit));
        waitFor(screen::isFinishing);
        assertEquals("提现申请成功", toast());
        assertEquals(1500, me.get("amount").getAsInt());
    }

    @Test
    @Config(qualifiers = "de")
    public void withdrawsTheYuanShownInFen() {
        // The de qualifier gives a decimal-comma locale. Even so, 1030 coins must show as 72.10
        // yuan (1030 × 0.07) and reach the withdrawals row as 7210 fen.
        me.addProperty("amount", 3000);
        me.addProperty("zfbAccount", "wangmu@example.com");
        WithdrawActivity screen = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        waitFor(() -> "3000".equals(text(screen, R.id.banmaicon_value)));
        type(screen, R.id.input_edittext, "1030");
        assertEquals("72.10", text(screen, R.id.withdraw_value));
        Ui.tap(screen.findViewById(R.id.submit));
        waitFor(screen::isFinishing);
        assertEquals(7210, Json.num(TestSupport.backend().store().table("withdrawals").find("uid", me.get("id").getAsInt()), "amount"));
    }

    @Test
    public void tooFewCoinsAreRefused() {
        me.addProperty("amount", 800);
        me.addProperty("zfbAccount", "wangmu@example.com");
        WithdrawActivity screen = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        waitFor(() -> "800".equals(text(screen, R.id.banmaicon_value)));
        // 1000 meets the minimum but is more than the 800 held, so the request is refused and the
        // record keeps 800.
        type(screen, R.id.input_edittext, "1000");
        Ui.tap(screen.findViewById(R.id.submit));
        assertEquals("您的斑马币不足", toast());
        assertEquals(800, me.get("amount").getAsInt());
    }
}
