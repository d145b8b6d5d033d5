/*
 * Shows one page of up to eight gifts and sends the tapped one to the current live room. A factory
 * stores the gift list, the hosting dialog and the live id in fields. After onCreateView binds the
 * views, setUpView calls renderItemView, which fills slot n from list index n-1 and hides slots
 * with no item. A click on a slot calls sendGift with that item, which checks the stored bean
 * balance and asks GiftManager to send. Its callbacks then show a toast, close the dialog and, on
 * success, post a SendGiftEvent on the default EventBus.
 */
package com.zebra.app.live.gift;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zebra.app.R;
import com.zebra.app.base.BaseFragment;
import com.zebra.app.data.CallBackWithMessage;
import com.zebra.app.data.SendGiftEvent;
import com.zebra.app.live.livemanager.GiftManager;
import com.zebra.app.manager.UCenterManager;
import com.zebra.app.test.PopDialigFragment;
import com.zebra.app.thirdparty.utils.GlideUtils;
import com.zebra.app.thirdparty.utils.ViewHelper;
import com.zebra.app.ucenter.UserDataModel;
import com.zebra.app.utils.ToastUtils;
import com.zebra.app.utils.ZebraSharedPrefsUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GiftItemFragment extends BaseFragment {

    public static final String KEY_EXTRA_LIST_DATA = "list_data";
    /**
     * Gifts for this page, read by position: index 0 feeds slot 1 up to index 7 for slot 8, and
     * entries past index 7 are never shown.
     */
    private List<GiftModel.DetailBean> mList;
    /**
     * Dialog hosting this page; it is dismissed after a send attempt or a low balance, and a null
     * value makes the success callback return without any feedback.
     */
    private PopDialigFragment currentDialog;
    @BindView(R.id.name_key1)
    TextView nameKey1;
    @BindView(R.id.value_key_1)
    TextView valueKey1;
    @BindView(R.id.gift_layout_1)
    LinearLayout giftLayout1;
    @BindView(R.id.name_key2)
    TextView nameKey2;
    @BindView(R.id.value_key_2)
    TextView valueKey2;
    @BindView(R.id.gift_layout_2)
    LinearLayout giftLayout2;
    @BindView(R.id.name_key3)
    TextView nameKey3;
    @BindView(R.id.value_key_3)
    TextView valueKey3;
    @BindView(R.id.gift_layout_3)
    LinearLayout giftLayout3;
    @BindView(R.id.name_key4)
    TextView nameKey4;
    @BindView(R.id.value_key_4)
    TextView valueKey4;
    @BindView(R.id.gift_layout_4)
    LinearLayout giftLayout4;
    @BindView(R.id.name_key5)
    TextView nameKey5;
    @BindView(R.id.value_key_5)
    TextView valueKey5;
    @BindView(R.id.gift_layout_5)
    LinearLayout giftLayout5;
    @BindView(R.id.name_key6)
    TextView nameKey6;
    @BindView(R.id.value_key_6)
    TextView valueKey6;
    @BindView(R.id.gift_layout_6)
    LinearLayout giftLayout6;
    @BindView(R.id.name_key7)
    TextView nameKey7;
    @BindView(R.id.value_key_7)
    TextView valueKey7;
    @BindView(R.id.gift_layout_7)
    LinearLayout giftLayout7;
    @BindView(R.id.name_key8)
    TextView nameKey8;
    @BindView(R.id.value_key_8)
    TextView valueKey8;
    @BindView(R.id.gift_layout_8)
    LinearLayout giftLayout8;
    @BindView(R.id.layout_first)
    View firstView;
    @BindView(R.id.layout_second)
    View secondView;
    @BindView(R.id.image_1)
    ImageView image1;
    @BindView(R.id.image_2)
    ImageView image2;
    @BindView(R.id.image_3)
    ImageView image3;
    @BindView(R.id.image_4)
    ImageView image4;
    @BindView(R.id.image_5)
    ImageView image5;
    @BindView(R.id.image_6)
    ImageView image6;
    @BindView(R.id.image_7)
    ImageView image7;
    @BindView(R.id.image_8)
    ImageView image8;
    /**
     * Live room id sent with every gift; it stays empty until instance sets it.
     */
    private String mLiveId = "";

    /**
     * Sets the fields directly on the new fragment rather than through an arguments Bundle, and
     * keeps the caller's list object itself, so later changes to that list affect what is rendered
     * and clicked.
     */
    public static GiftItemFragment instance(List<GiftModel.DetailBean> list, PopDialigFragment currentDialog, String mLiveId) {
        List<GiftModel.DetailBean> listData = list;
        GiftItemFragment fragment = new GiftItemFragment();
        fragment.mList = listData;
        fragment.mLiveId = mLiveId;
        fragment.currentDialog = currentDialog;
        return fragment;
    }


    /**
     * renderItemView writes into the views bound in onCreateView, so it can run only once that
     * binding has happened.
     */
    @Override
    public void setUpView() {
        super.setUpView();
        renderItemView();
    }

    private void renderItemView() {
        if (mList != null && mList.size() > 0) {
            // With four or fewer gifts secondView is hidden; for example 3 gifts hide secondView,
            // while 6 gifts keep it visible and fill slots 1 to 6 with slots 7 and 8 gone.
            if (mList.size() <= 4) {
                secondView.setVisibility(View.GONE);
            }
            // Index 0 exists here because the outer check ensured a non-empty list; later slots
            // guard their index with a size check instead.
            GiftModel.DetailBean item0 = mList.get(0);
            // A null entry in the list hides its slot rather than failing, the same rule applied
            // to all eight slots.
            if (item0 != null) {
                ViewHelper.setVisibility(giftLayout1, View.VISIBLE);
                nameKey1.setText(item0.getTitle());
                // Price text is the bean count with the unit suffix appended, e.g. a gift costing
                // 100 shows as "100斑马豆".
                valueKey1.setText(item0.getZebraBean() + "斑马豆");
                GlideUtils.load(getContext(), image1, item0.getImageUrl(), R.drawable.default_img_viewholer);
            } else {
                ViewHelper.setVisibility(giftLayout1, View.GONE);
            }
            // For a list of 2, size > 1 selects index 1 for slot 2 while index 2 and beyond
            // resolve to null, so slots 3 to 8 are hidden.
            GiftModel.DetailBean item1 = mList.size() > 1 ? mList.get(1) : null;
            if (item1 != null) {
                ViewHelper.setVisibility(giftLayout2, View.VISIBLE);
                nameKey2.setText(item1.getTitle());
                valueKey2.setText(item1.getZebraBean() + "斑马豆");
                GlideUtils.load(getContext(), image2, item1.getImageUrl(), R.drawable.default_img_viewholer);
            } else {
                ViewHelper.setVisibility(giftLayout2, View.GONE);
            }

            GiftModel.DetailBean item2 = mList.size() > 2 ? mList.get(2) : null;
            if (item2 != null) {
                ViewHelper.setVisibility(giftLayout3, View.VISIBLE);
                nameKey3.setText(item2.getTitle());
                valueKey3.setText(item2.getZebraBean() + "斑马豆");
                GlideUtils.load(getContext(), image3, item2.getImageUrl(), R.drawable.default_img_viewholer);
            } else {
                ViewHelper.setVisibility(giftLayout3, View.GONE);
            }

            GiftModel.DetailBean item3 = mList.size() > 3 ? mList.get(3) : null;
            if (item3 != null) {
                ViewHelper.setVisibility(giftLayout4, View.VISIBLE);
                nameKey4.setText(item3.getTitle());
                valueKey4.setText(item3.getZebraBean() + "斑马豆");
                GlideUtils.load(getContext(), image4, item3.getImageUrl(), R.drawable.default_img_viewholer);
            } else {
                ViewHelper.setVisibility(giftLayout4, View.GONE);
            }

            GiftModel.DetailBean item4 = mList.size() > 4 ? mList.get(4) : null;
            if (item4 != null) {
                ViewHelper.setVisibility(giftLayout5, View.VISIBLE);
                nameKey5.setText(item4.getTitle());
                valueKey5.setText(item4.getZebraBean() + "斑马豆");
                GlideUtils.load(getContext(), image5, item4.getImageUrl(), R.drawable.default_img_viewholer);
            } else {
                ViewHelper.setVisibility(giftLayout5, View.GONE);
            }

            GiftModel.DetailBean item5 = mList.size() > 5 ? mList.get(5) : null;
            if (item5 != null) {
                ViewHelper.setVisibility(giftLayout6, View.VISIBLE);
                nameKey6.setText(item5.getTitle());
                valueKey6.setText(item5.getZebraBean() + "斑马豆");
                GlideUtils.load(getContext(), image6, item5.getImageUrl(), R.drawable.default_img_viewholer);
            } else {
                ViewHelper.setVisibility(giftLayout6, View.GONE);
            }

            GiftModel.DetailBean item6 = mList.size() > 6 ? mList.get(6) : null;
            if (item6 != null) {
                ViewHelper.setVisibility(giftLayout7, View.VISIBLE);
                nameKey7.setText(item6.getTitle());
                valueKey7.setText(item6.getZebraBean() + "斑马豆");
                GlideUtils.load(getContext(), image7, item6.getImageUrl(), R.drawable.default_img_viewholer);
            } else {
                ViewHelper.setVisibility(giftLayout7, View.GONE);
            }

            // Slot 8 is the last one; with ten gifts, indexes 8 and 9 are neither rendered nor
            // clickable.
            GiftModel.DetailBean item7 = mList.size() > 7 ? mList.get(7) : null;
            if (item7 != null) {
                ViewHelper.setVisibility(giftLayout8, View.VISIBLE);
                nameKey8.setText(item7.getTitle());
                valueKey8.setText(item7.getZebraBean() + "斑马豆");
                GlideUtils.load(getContext(), image8, item7.getImageUrl(), R.drawable.default_img_viewholer);
            } else {
                ViewHelper.setVisibility(giftLayout8, View.GONE);
            }
        } else {
            // Reached for a null or empty list: both row containers are hidden and no slot is
            // filled.
            firstView.setVisibility(View.GONE);
            secondView.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gift_item, container, false);
        // ButterKnife.bind fills every @BindView field and attaches the click listeners that route
        // to onClick.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * One handler covers all eight slot layouts, and each case maps slot n to list index n-1. A
     * slot whose index lies past the list end was set to GONE by renderItemView, and a GONE view
     * takes no taps, which is how the get calls stay in range.
     */
    @OnClick({R.id.gift_layout_1, R.id.gift_layout_2, R.id.gift_layout_3, R.id.gift_layout_4, R.id.gift_layout_5, R.id.gift_layout_6
            , R.id.gift_layout_7, R.id.gift_layout_8})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.gift_layout_1:
                // The gift id is turned into a string by concatenation and passed along with the
                // item itself.
                sendGift(mList.get(0).getId() + "", mList.get(0));
                break;
            case R.id.gift_layout_2:
                sendGift(mList.get(1).getId() + "", mList.get(1));
                break;
            case R.id.gift_layout_3:
                sendGift(mList.get(2).getId() + "", mList.get(2));
                break;
            case R.id.gift_layout_4:
                sendGift(mList.get(3).getId() + "", mList.get(3));
                break;

            case R.id.gift_layout_5:
                sendGift(mList.get(4).getId() + "", mList.get(4));
                break;

            case R.id.gift_layout_6:
                sendGift(mList.get(5).getId() + "", mList.get(5));
                break;
            case R.id.gift_layout_7:
                sendGift(mList.get(6).getId() + "", mList.get(6));
                break;
            case R.id.gift_layout_8:
                sendGift(mList.get(7).getId() + "", mList.get(7));
                break;
        }
    }

    /**
     * Checks affordability against the locally stored user data, then asks GiftManager to send
     * gift_id from the current uid to mLiveId; the item is kept for the success event.
     */
    private void sendGift(String gift_id, final GiftModel.DetailBean entity) {

        UserDataModel userModel = ZebraSharedPrefsUtils.getUserData();
        // When no stored user data or detail exists the balance check is skipped and the send goes
        // ahead.
        if (userModel != null && userModel.getDetail() != null) {
            int currentBean = userModel.getDetail().getZebraBean();
            // Strict comparison: a balance of 100 for a gift of 100 passes, while 50 for a gift of
            // 100 shows the top-up toast, closes the dialog and sends nothing.
            if (currentBean < entity.getZebraBean()) {
                ToastUtils.showToast(getContext(), "斑马豆不足，请充值");
                if (currentDialog != null) {
                    currentDialog.dismissAllowingStateLoss();
                }
                return;
            }
        }
        // The uid is turned into a string by concatenation; the result arrives through the
        // CallBackWithMessage callbacks below.
        GiftManager.getInstance().sendGift(UCenterManager.getInstance().getUId() + "", mLiveId, gift_id, new CallBackWithMessage<Boolean>() {
            @Override
            public void callBack(Boolean isSuccess) {
                // Without a dialog the success result is dropped: no toast and no event.
                if (currentDialog == null) {
                    return;
                }
                // A false result does nothing in this method; only a true one closes the dialog,
                // shows a success toast and posts a SendGiftEvent carrying the sent item on the
                // default EventBus for other subscribers.
                if (isSuccess) {
                    currentDialog.dismissAllowingStateLoss();
                    ToastUtils.showToast(getContext(), "赠送成功");
                    SendGiftEvent event = new SendGiftEvent();
                    event.setGift(entity);
                    EventBus.getDefault().post(event);
                }
            }

            @Override
            public void callBackMessage(String message) {
                // A server message is shown as is; an empty or null one falls back to a generic
                // retry text, and the dialog is closed either way when present.
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.showToast(getContext(), message);
                } else {
                    ToastUtils.showToast(getContext(), "送礼失败，请重试");
                }
                if (currentDialog != null) {
                    currentDialog.dismissAllowingStateLoss();
                }
            }
        });
    }
}
