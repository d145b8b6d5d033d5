/*
 * Single sale entry. It inflates its layout in the constructor and keeps the image and text views,
 * which setData then fills from a SaleModel with the cover image, title, bid count and starting
 * price.
 */
package com.zebra.app.module.shop.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zebra.app.R;
import com.zebra.app.module.shop.model.SaleModel;
import com.zebra.app.shopping.basic.PriceToolkit;
import com.zebra.app.thirdparty.utils.GlideUtils;

public class SaleItemView extends LinearLayout {
  private SaleModel mData;
  private ImageView mImageView;
  private TextView  mTitleText;
  private TextView  mNumText;
  private TextView  mPriceText;

  public SaleItemView(Context context) {
    this(context,null);
  }

  public SaleItemView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  private void init() {
    // Inflating with a null root ignores the layout_ attributes on the item's root element, and
    // the view is added with this LinearLayout's default params instead.
    View v = LayoutInflater.from(getContext()).inflate(R.layout.shop_main_sale_item, null);
    mImageView = (ImageView) v.findViewById(R.id.shop_main_sale_item_iv);
    mTitleText = (TextView) v.findViewById(R.id.shop_main_sale_item_title);
    mNumText = (TextView) v.findViewById(R.id.shop_main_sale_item_num);
    mPriceText = (TextView) v.findViewById(R.id.shop_main_sale_item_price);
    addView(v);
  }

  public SaleModel getData() {
    return mData;
  }

  /**
   * data must be non-null. The count goes through %s, so a bid count of 5 reads "5人出价", and the
   * price text is "￥" followed by what formatMoney returns for the start price.
   */
  public void setData(SaleModel data) {
    mData = data;
    GlideUtils.load(getContext(),mImageView,data.getCoverUrl(),R.mipmap.ic_image_placeholder);
    mTitleText.setText(data.getTitle());
    mNumText.setText(String.format("%s人出价",data.getBidCount()));
    mPriceText.setText("￥"+ PriceToolkit.formatMoney(data.getStartPrice()));
  }
}
