/*
 * Connects a GiftItemFragment to its inflated layout. The constructor looks up each required view
 * by id, casts it and stores it in the fragment's fields, and gives the eight gift layouts a
 * debounced click listener that calls the fragment's onClick. Those eight layouts are also kept in
 * this object's own fields, so unbind can detach their listeners after clearing every bound
 * fragment field. unbind must be called at most once; a second call throws.
 */
package com.zebra.app.live.gift;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zebra.app.R;

public class GiftItemFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private GiftItemFragment target;

  /**
   * The eight clickable layouts are held here as well as in the fragment, because unbind nulls the
   * fragment fields before it removes the listeners.
   */
  private View giftLayout1View;
  private View giftLayout2View;
  private View giftLayout3View;
  private View giftLayout4View;
  private View giftLayout5View;
  private View giftLayout6View;
  private View giftLayout7View;
  private View giftLayout8View;

  @UiThread
  public GiftItemFragment_ViewBinding(final GiftItemFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view has
    // another type; the quoted text names the field in that error message.
    target.nameKey1 = Utils.findRequiredViewAsType(source, R.id.name_key1, "field 'nameKey1'", TextView.class);
    target.valueKey1 = Utils.findRequiredViewAsType(source, R.id.value_key_1, "field 'valueKey1'", TextView.class);
    // The layout is first found as a plain View so the same reference can be cast for the field,
    // kept for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.gift_layout_1, "field 'giftLayout1' and method 'onClick'");
    target.giftLayout1 = Utils.castView(view, R.id.gift_layout_1, "field 'giftLayout1'", LinearLayout.class);
    giftLayout1View = view;
    // DebouncingOnClickListener drops clicks arriving before the main thread has processed the
    // previous one, across all such listeners, which limits rapid repeated gift sends.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped layout, so onClick can switch on its id to pick the list index.
        target.onClick(p0);
      }
    });
    // Slots 2 through 8 repeat the same lookup, cast, store and listener steps with their own ids.
    target.nameKey2 = Utils.findRequiredViewAsType(source, R.id.name_key2, "field 'nameKey2'", TextView.class);
    target.valueKey2 = Utils.findRequiredViewAsType(source, R.id.value_key_2, "field 'valueKey2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gift_layout_2, "field 'giftLayout2' and method 'onClick'");
    target.giftLayout2 = Utils.castView(view, R.id.gift_layout_2, "field 'giftLayout2'", LinearLayout.class);
    giftLayout2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.nameKey3 = Utils.findRequiredViewAsType(source, R.id.name_key3, "field 'nameKey3'", TextView.class);
    target.valueKey3 = Utils.findRequiredViewAsType(source, R.id.value_key_3, "field 'valueKey3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gift_layout_3, "field 'giftLayout3' and method 'onClick'");
    target.giftLayout3 = Utils.castView(view, R.id.gift_layout_3, "field 'giftLayout3'", LinearLayout.class);
    giftLayout3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.nameKey4 = Utils.findRequiredViewAsType(source, R.id.name_key4, "field 'nameKey4'", TextView.class);
    target.valueKey4 = Utils.findRequiredViewAsType(source, R.id.value_key_4, "field 'valueKey4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gift_layout_4, "field 'giftLayout4' and method 'onClick'");
    target.giftLayout4 = Utils.castView(view, R.id.gift_layout_4, "field 'giftLayout4'", LinearLayout.class);
    giftLayout4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.nameKey5 = Utils.findRequiredViewAsType(source, R.id.name_key5, "field 'nameKey5'", TextView.class);
    target.valueKey5 = Utils.findRequiredViewAsType(source, R.id.value_key_5, "field 'valueKey5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gift_layout_5, "field 'giftLayout5' and method 'onClick'");
    target.giftLayout5 = Utils.castView(view, R.id.gift_layout_5, "field 'giftLayout5'", LinearLayout.class);
    giftLayout5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.nameKey6 = Utils.findRequiredViewAsType(source, R.id.name_key6, "field 'nameKey6'", TextView.class);
    target.valueKey6 = Utils.findRequiredViewAsType(source, R.id.value_key_6, "field 'valueKey6'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gift_layout_6, "field 'giftLayout6' and method 'onClick'");
    target.giftLayout6 = Utils.castView(view, R.id.gift_layout_6, "field 'giftLayout6'", LinearLayout.class);
    giftLayout6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.nameKey7 = Utils.findRequiredViewAsType(source, R.id.name_key7, "field 'nameKey7'", TextView.class);
    target.valueKey7 = Utils.findRequiredViewAsType(source, R.id.value_key_7, "field 'valueKey7'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gift_layout_7, "field 'giftLayout7' and method 'onClick'");
    target.giftLayout7 = Utils.castView(view, R.id.gift_layout_7, "field 'giftLayout7'", LinearLayout.class);
    giftLayout7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.nameKey8 = Utils.findRequiredViewAsType(source, R.id.name_key8, "field 'nameKey8'", TextView.class);
    target.valueKey8 = Utils.findRequiredViewAsType(source, R.id.value_key_8, "field 'valueKey8'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gift_layout_8, "field 'giftLayout8' and method 'onClick'");
    target.giftLayout8 = Utils.castView(view, R.id.gift_layout_8, "field 'giftLayout8'", LinearLayout.class);
    giftLayout8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // firstView and secondView stay plain View fields, so no cast is needed.
    target.firstView = Utils.findRequiredView(source, R.id.layout_first, "field 'firstView'");
    target.secondView = Utils.findRequiredView(source, R.id.layout_second, "field 'secondView'");
    // The eight image views are looked up last; they get no listener.
    target.image1 = Utils.findRequiredViewAsType(source, R.id.image_1, "field 'image1'", ImageView.class);
    target.image2 = Utils.findRequiredViewAsType(source, R.id.image_2, "field 'image2'", ImageView.class);
    target.image3 = Utils.findRequiredViewAsType(source, R.id.image_3, "field 'image3'", ImageView.class);
    target.image4 = Utils.findRequiredViewAsType(source, R.id.image_4, "field 'image4'", ImageView.class);
    target.image5 = Utils.findRequiredViewAsType(source, R.id.image_5, "field 'image5'", ImageView.class);
    target.image6 = Utils.findRequiredViewAsType(source, R.id.image_6, "field 'image6'", ImageView.class);
    target.image7 = Utils.findRequiredViewAsType(source, R.id.image_7, "field 'image7'", ImageView.class);
    target.image8 = Utils.findRequiredViewAsType(source, R.id.image_8, "field 'image8'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftItemFragment target = this.target;
    // A second call finds target already null and throws IllegalStateException instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding released before any field is touched.
    this.target = null;

    // Each bound field is nulled so the fragment stops referencing the views of this layout once
    // it is unbound.
    target.nameKey1 = null;
    target.valueKey1 = null;
    target.giftLayout1 = null;
    target.nameKey2 = null;
    target.valueKey2 = null;
    target.giftLayout2 = null;
    target.nameKey3 = null;
    target.valueKey3 = null;
    target.giftLayout3 = null;
    target.nameKey4 = null;
    target.valueKey4 = null;
    target.giftLayout4 = null;
    target.nameKey5 = null;
    target.valueKey5 = null;
    target.giftLayout5 = null;
    target.nameKey6 = null;
    target.valueKey6 = null;
    target.giftLayout6 = null;
    target.nameKey7 = null;
    target.valueKey7 = null;
    target.giftLayout7 = null;
    target.nameKey8 = null;
    target.valueKey8 = null;
    target.giftLayout8 = null;
    target.firstView = null;
    target.secondView = null;
    target.image1 = null;
    target.image2 = null;
    target.image3 = null;
    target.image4 = null;
    target.image5 = null;
    target.image6 = null;
    target.image7 = null;
    target.image8 = null;

    // Listeners are removed through the fields kept here, since the fragment's layout fields were
    // nulled above; this also drops each listener's reference to the fragment.
    giftLayout1View.setOnClickListener(null);
    giftLayout1View = null;
    giftLayout2View.setOnClickListener(null);
    giftLayout2View = null;
    giftLayout3View.setOnClickListener(null);
    giftLayout3View = null;
    giftLayout4View.setOnClickListener(null);
    giftLayout4View = null;
    giftLayout5View.setOnClickListener(null);
    giftLayout5View = null;
    giftLayout6View.setOnClickListener(null);
    giftLayout6View = null;
    giftLayout7View.setOnClickListener(null);
    giftLayout7View = null;
    giftLayout8View.setOnClickListener(null);
    giftLayout8View = null;
  }
}
