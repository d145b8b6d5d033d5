/*
 * Hosts the goods detail fragment in GenericFragmentHostPage with a dataId argument and reads its
 * views through the fragment's public control fields. The first test loads goods 1 and checks its
 * texts, the two banner pages, a picture loaded by Glide and the HTML detail given to the web
 * view. It then drives share, call and booking and inspects the intents they start. The second
 * asks for goods 999, which the backend answers with a failure, and checks that each button then
 * adds nothing or only shows a toast. It also checks that recreating the activity still leaves a
 * single child in the layout root.
 */
package com.zebra.app.shopping;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.zebra.app.R;
import com.zebra.app.shopping.basic.GenericFragmentHostPage;
import com.zebra.app.shopping.domain.model.GoodDetailData;
import com.zebra.app.shopping.screens.gooddetail.Fragment;
import com.zebra.app.testing.TestSupport;
import com.zebra.app.testing.Ui;
import com.zebra.app.view.ShareView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The goods detail screen shows the seeded goods and its pictures, shares it, calls its seller and
 * goes on to the order confirmation with the goods; without goods (none came) its buttons do nothing
 * but say the seller is missing, and a recreated page shows one detail.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodDetailTest {

    @Test
    public void showsGoodsAndActs() {
        TestSupport.login();
        Bundle args = new Bundle();
        args.putString("dataId", "1");
        FragmentActivity a = Ui.host(Fragment.class, args);
        Fragment f = Ui.page(a);
        // Loading is asynchronous; an empty title means the detail has not arrived yet.
        TestSupport.waitFor(() -> !Ui.text(f.ctlIntroCard, R.id.tvTitle).isEmpty());

        assertEquals("和田玉手串", Ui.text(f.ctlIntroCard, R.id.tvTitle));
        assertEquals("¥1280.00", Ui.text(f.ctlIntroCard, R.id.tvPrice));
        assertEquals("¥1580.00", Ui.text(f.ctlIntroCard, R.id.tvPriceOriginal));
        assertEquals("库存5 | 已售12", Ui.text(f.ctlIntroCard, R.id.tvStockInfo));
        assertEquals("尺寸：12mm", Ui.text(f.ctlSkusCard, R.id.tvObjectSize));
        assertEquals("重量：36克", Ui.text(f.ctlSkusCard, R.id.tvWeight));
        assertEquals("老周的店", Ui.text(f.ctlProviderCard, R.id.tvProviderName));
        // The banner's ViewPager is its first child, with one page per picture, 2 here.
        assertEquals(2, ((ViewPager) f.ctlBanner.getChildAt(0)).getAdapter().getCount());
        ImageView picture = (ImageView) ((ViewPager) f.ctlBanner.getChildAt(0)).getChildAt(0);
        // Glide loads in the background; the picture is ready once its drawable is Glide's bitmap
        // drawable.
        TestSupport.waitFor(() -> picture.getDrawable() instanceof GlideBitmapDrawable);
        // The detail HTML goes into the web view through loadData, which the shadow records.
        assertTrue(shadowOf(f.ctlProductDetail).getLastLoadData().data.contains("十二颗和田玉籽料"));

        // share: the WeChat panel opens over the page, Back closes it first
        Ui.tap(f.ctlTitleBar.right_image_menu);
        // Sharing adds a ShareView as the layout root's second child.
        assertEquals(ShareView.class, f.getLayoutRoot().getChildAt(1).getClass());
        // onKeyDown returning true while the activity keeps running shows that Back was consumed
        // by closing the panel.
        assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(a.isFinishing());

        Ui.tap(f.ctlOperBar.btnCall);
        Intent call = Ui.started();
        assertEquals("tel:13800000002", call.getDataString());

        Ui.tap(f.ctlOperBar.btnBooking);
        Intent booking = Ui.started();
        // Booking passes the whole GoodDetailData under data and opens it in the generic host
        // page.
        assertEquals("1", ((GoodDetailData) Ui.args(booking).getSerializable("data")).getId());
        assertEquals(GenericFragmentHostPage.class.getName(), booking.getComponent().getClassName());
    }

    @Test
    public void goodsThatNeverCameAndARecreatedPage() {
        TestSupport.login();
        Bundle args = new Bundle();
        args.putString("dataId", "999");
        // The controller is built directly rather than through Ui.host so the test can recreate
        // the activity later.
        ActivityController<GenericFragmentHostPage> c = Robolectric.buildActivity(GenericFragmentHostPage.class,
                GenericFragmentHostPage.getNavigationIntent(RuntimeEnvironment.getApplication(), Fragment.class, args)).setup();
        // The failed detail request is reported by a toast; the test waits for it before using the
        // fragment.
        TestSupport.waitFor(() -> "服务调用失败".equals(Ui.toast()));
        Fragment f = Ui.page(c.get());
        Ui.tap(f.ctlTitleBar.right_image_menu);
        // With no goods, share adds no panel, so the root keeps its single child.
        assertEquals(1, f.getLayoutRoot().getChildCount());
        Ui.tap(f.ctlOperBar.btnCall);
        assertEquals("商家信息缺失", Ui.toast());
        Ui.tap(f.ctlOperBar.btnBooking);
        assertNull(Ui.started());

        // a rotation keeps one page on screen
        c.recreate();
        // After recreation the layout root still holds a single child.
        assertEquals(1, ((ViewGroup) c.get().findViewById(R.id.layoutRoot)).getChildCount());
    }
}
