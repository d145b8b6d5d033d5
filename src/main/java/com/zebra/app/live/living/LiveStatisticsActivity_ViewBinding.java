/*
 * Binds and releases the statistics screen's six views for ButterKnife. The constructors look up
 * each view by id in the given root and assign it to the matching activity field. By default the
 * root is the activity's decor view. unbind clears those fields and may run only once per binding.
 */
package com.zebra.app.live.living;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zebra.app.R;
import com.zebra.app.view.CircleImageView;

public class LiveStatisticsActivity_ViewBinding implements Unbinder {
  private LiveStatisticsActivity target;

  @UiThread
  public LiveStatisticsActivity_ViewBinding(LiveStatisticsActivity target) {
    // The whole window's decor view is searched, so it must already hold the inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveStatisticsActivity_ViewBinding(LiveStatisticsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted field name
    // appears in that error.
    target.confirmTv = Utils.findRequiredViewAsType(source, R.id.conform_btn, "field 'confirmTv'", TextView.class);
    target.coinTv = Utils.findRequiredViewAsType(source, R.id.coin_num, "field 'coinTv'", TextView.class);
    target.audiNumTv = Utils.findRequiredViewAsType(source, R.id.audi_num, "field 'audiNumTv'", TextView.class);
    target.liveTimeTv = Utils.findRequiredViewAsType(source, R.id.live_time, "field 'liveTimeTv'", TextView.class);
    target.liveTip = Utils.findRequiredViewAsType(source, R.id.live_tip, "field 'liveTip'", TextView.class);
    target.userAvatar = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'userAvatar'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveStatisticsActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.confirmTv = null;
    target.coinTv = null;
    target.audiNumTv = null;
    target.liveTimeTv = null;
    target.liveTip = null;
    target.userAvatar = null;
  }
}
