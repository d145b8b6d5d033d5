/*
 * Single tab cell that inflates ctl_tabitem into itself, showing a title and a cursor bar. The
 * constructor finds both child views, bindData sets the title from the bound data, and
 * setCursorBarVisibility marks the cell as selected or not. TabsBar creates one cell per item,
 * binds its data and switches the cursors to show which tab is selected.
 */
package com.zebra.app.shopping.basic.controls.tabbar;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zebra.app.R;

public class TabItemView extends RelativeLayout {

    private TextView tvTabTitle;
    private View pageCursor;

    private TabItemData<? extends Object> itemData;

    public TabItemView(Context context) {
        super(context);
        initialize();
    }

    /**
     * Click handlers get the view, so this is how they reach the data behind it.
     */
    public TabItemData<? extends Object> getItemData() {
        return itemData;
    }

    public void bindData(TabItemData<? extends Object> itemData){
        this.itemData = itemData;
        // Throws NullPointerException when itemData is null.
        tvTabTitle.setText(itemData.getTabName());
    }

    public void setCursorBarVisibility(boolean isVisible){
        // INVISIBLE keeps the cursor's space, so the title does not move when the selection
        // changes.
        pageCursor.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
        if(isVisible){
            tvTabTitle.setTextColor(getContext().getResources().getColor(R.color.color_green_light));
        }else{
            tvTabTitle.setTextColor(getContext().getResources().getColor(R.color.color_black));
        }
    }

    public void setTextSizeInPx(int textSize){
        // The size is in raw pixels, so it is not scaled by the user's font setting.
        tvTabTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }


    private void initialize() {
        // Passing this as the root attaches the layout, so the lookups below search its children;
        // both must finish before bindData or setCursorBarVisibility.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.ctl_tabitem, this);

        tvTabTitle = (TextView)view.findViewById(R.id.tvTabTitle);
        pageCursor = view.findViewById(R.id.pageCursor);
    }
}
