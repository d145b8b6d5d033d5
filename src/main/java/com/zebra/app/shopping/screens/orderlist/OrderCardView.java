/*
 * A card view that shows one order: seller avatar and name, goods cover and title, unit price,
 * quantity and price totals. Its layout and bound views come from CustomControlBase and the
 * generated OrderCardView_ViewBinding.
 */
package com.zebra.app.shopping.screens.orderlist;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zebra.app.R;
import com.zebra.app.shopping.basic.controls.CustomControlBase;
import com.zebra.app.shopping.domain.model.OrderData;
import com.zebra.app.shopping.domain.model.SellerInfo;
import com.zebra.app.thirdparty.utils.GlideUtils;

public class OrderCardView extends CustomControlBase {
  public  OrderCardView(Context context) {
    super(context);
  }

  public OrderCardView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public OrderCardView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override protected int getLayoutResId() { return R.layout.shopping_item_order; }
  @BindView(R.id.tvProviderAvatar) public ImageView tvProviderAvatar;
  @BindView(R.id.tvProviderName) public TextView tvProviderName;
  @BindView(R.id.ivGoodCover) public ImageView ivGoodCover;
  @BindView(R.id.tvGoodName) public TextView tvGoodName;
  @BindView(R.id.tvOrderNo) public TextView tvOrderNo;
  @BindView(R.id.tvPrice) public TextView tvPrice;
  @BindView(R.id.tvBookingNum) public TextView tvBookingNum;
  @BindView(R.id.tvPriceOverview1) public TextView tvPriceOverview1;
  @BindView(R.id.tvPriceOverview2) public TextView tvPriceOverview2;
  @BindView(R.id.tvPriceOverview3) public TextView tvPriceOverview3;
  @BindView(R.id.orderCountDownInfo) public TextView orderCountDownInfo;
  @BindView(R.id.btnActionGray) public TextView btnActionGray;
  @BindView(R.id.btnActionTheme) public TextView btnActionTheme;


  /**
   * Writes one order into the bound views. Seller avatar and name are set only when seller info
   * exists; otherwise they keep their earlier content. tvOrderNo, orderCountDownInfo and the two
   * action buttons are not touched here.
   */
  public void bindDataContext(OrderData itemData) {
      SellerInfo sellerInfo = itemData.getSellerInfo();
      if (sellerInfo != null) {
          // Both image loads go through GlideUtils with the same placeholder image.
          GlideUtils.load(getContext(), tvProviderAvatar, sellerInfo.getHeadImage(), R.mipmap.ic_image_placeholder);
          tvProviderName.setText(sellerInfo.getNickName());
      }
      GlideUtils.load(getContext(), ivGoodCover, itemData.getCoverUrl(), R.mipmap.ic_image_placeholder);
      tvGoodName.setText(itemData.getTitle());
      tvPrice.setText(itemData.getUnitPriceValue());
      // Quantity appears twice. A quantity of 3 gives "共3件商品 合计: ￥" here and "x3" in tvBookingNum.
      tvPriceOverview1.setText("共"+itemData.getQuantity()+"件商品 合计: ￥");
      tvBookingNum.setText("x"+ itemData.getQuantity());
      // The order total follows the prefix set in tvPriceOverview1, and the freight note follows
      // in tvPriceOverview3.
      tvPriceOverview2.setText(itemData.getOrderPriceValue());
      tvPriceOverview3.setText(" (含运费￥"+ itemData.getFreightValue() + "）");
  }

}
