/*
 * Adapts a list of OrderData to RecyclerView rows, each row a new OrderCardView bound to its
 * order. The view holder keeps a typed reference to the card, so binding needs no view lookup. The
 * click action is only stored through its setter.
 */
package com.zebra.app.shopping.screens.orderlist;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.zebra.app.shopping.basic.Action;
import com.zebra.app.shopping.basic.FlatListArrayAdapter;
import com.zebra.app.shopping.domain.model.OrderData;

import java.util.List;

public class OrdersAdapter extends FlatListArrayAdapter<OrderData,RecyclerView.ViewHolder> {

    private Action<String> onOrderItemClicked;

    public OrdersAdapter(Context context, List<OrderData> dataSource) {
        super(context, dataSource);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Every view type gets the same card view; viewType is not consulted.
        View itemView = new OrderCardView(getContext());

        ViewHolder vh = new ViewHolder(itemView);
        vh.view = (OrderCardView) itemView;

        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // This cast holds because onCreateViewHolder only returns this ViewHolder type.
        ViewHolder vh = (ViewHolder) holder;

        OrderData itemData = getItemData(position);
        OrderCardView view = vh.view;

        // Binding targets vh.view, the OrderCardView that is the row's view.
        view.bindDataContext(itemData);
    }

    public void setOnOrderItemClicked(Action<String> onOrderItemClicked) {
        this.onOrderItemClicked = onOrderItemClicked;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        public OrderCardView view;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
