/*
 * Shows the summary screen after a broadcast: host avatar, coins received, viewer count, duration
 * and a tip about short broadcasts. setupView binds the views and reads the live id from the
 * launching intent. It then asks the presenter for that broadcast's details and registers itself
 * as the render callback. The presenter later calls onRenderData with the loaded model. The
 * confirm button just closes the screen, and the base view's loading and progress hooks do
 * nothing.
 */
package com.zebra.app.live.living;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zebra.app.R;
import com.zebra.app.live.model.LiveDetailModel;
import com.zebra.app.mvp.BaseMvpActivity;
import com.zebra.app.thirdparty.utils.GlideUtils;
import com.zebra.app.thirdparty.utils.SafeCast;
import com.zebra.app.thirdparty.utils.ViewHelper;
import com.zebra.app.utils.TimeUtils;
import com.zebra.app.view.CircleImageView;

public class LiveStatisticsActivity extends BaseMvpActivity implements LiveStatisticsPresenter.renderingView  {

    @BindView(R.id.conform_btn)
    TextView confirmTv;
    @BindView(R.id.coin_num)
    TextView coinTv;
    @BindView(R.id.audi_num)
    TextView audiNumTv;
    @BindView(R.id.live_time)
    TextView liveTimeTv;
    @BindView(R.id.live_tip)
    TextView liveTip;
    @BindView(R.id.user_avatar)
    CircleImageView userAvatar;

    /**
     * Created on first access through getPresenter and reused for the life of the activity.
     */
    private LiveStatisticsPresenter presenter;

    @Override
    protected void setupView() {
        // Views must be bound before the click listener below uses confirmTv.
        ButterKnife.bind(this);
        // getStringExtra returns null when no "id" extra was passed, and that value goes to the
        // request unchanged from here.
        String id = getIntent().getStringExtra("id");
        getPresenter().bindView(this);
        getPresenter().getLiveDetails(id);
        getPresenter().setRenderCallBack(this);
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public LiveStatisticsPresenter getPresenter() {
        if (presenter == null) {
            presenter = new LiveStatisticsPresenter();
        }
        return presenter;
    }

    @Override
    protected boolean showFullScreenNotitle() {
        return true;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_live_statistics;
    }

    /**
     * Progress and inner-frame hooks do nothing; the screen fills in only when onRenderData
     * receives data.
     */
    @Override
    public void showProgressDialog() {

    }

    @Override
    public void showProgressDialog(boolean canCancel) {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void showInnerFrameLoadLoading() {

    }

    @Override
    public void showInnerFrameLoadContent() {

    }

    @Override
    public void showInnerFrameLoadEmpty(String errorMessage) {

    }

    @Override
    public void showInnerFrameLoadError(String errorMessage) {

    }

    @Override
    public void onRenderData(LiveDetailModel model) {

        // A null model or detail leaves every view as the layout defined it.
        if (model != null && model.getDetail() != null){
            LiveDetailModel.DetailBean dataEntity = model.getDetail();
            // The launcher icon resource is passed as the default image for the avatar.
            GlideUtils.load(LiveStatisticsActivity.this,userAvatar, dataEntity.getHeadImage(), R.mipmap.ic_launcher);
            // Counts are turned into text by concatenation, for example 320 becomes "320".
            ViewHelper.setText(coinTv, dataEntity.getZebraCoin() + "");
            ViewHelper.setText(audiNumTv, dataEntity.getViewCount() + "");
            // The start and end times are treated as milliseconds, so the difference is divided by
            // 1000 to give seconds; 750000 ms gives 750.
            String values = TimeUtils.formetVideoTime((dataEntity.getEndTime() - dataEntity.getStartTime())/1000L);
            ViewHelper.setText(liveTimeTv, values);
            // Characters 3–4 are taken as minutes for the 15-minute rule when no hour has passed,
            // e.g. "12" from "00:12:30" shows the tip and "01:05:00" does not. Strings shorter
            // than 5 characters make substring throw.
            String minutes = values.substring(3, 5);
            if (values.startsWith("00:") && SafeCast.getInt(minutes) < 15){
                ViewHelper.setText(liveTip, "直播小于15分钟将不会保存");
            }else {
                // The tip is cleared explicitly, so a longer broadcast shows no text there.
                ViewHelper.setText(liveTip, "");
            }
        }

    }
}
