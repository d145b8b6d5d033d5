/*
 * Horizontally scrolling tab strip. setTabItemsData stores the list, and once the bar has a width
 * updateViews rebuilds one TabItemView per item and sizes each one from the bar width divided by
 * visibleTabsNum. A click only passes the tapped view to onTabSelectedHandler. The cursor moves
 * when transitionTabCursor runs, which updateViews does itself after each rebuild. onceTabIndex
 * and previousLocation carry the selection and the direction of travel between calls, and
 * adjustTabsLocation reads on-screen positions, so it waits until the tabs have been laid out.
 */
package com.zebra.app.shopping.basic.controls.tabbar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zebra.app.R;
import com.zebra.app.shopping.basic.Action;

import java.util.ArrayList;
import java.util.List;

public class TabsBar extends RelativeLayout {

    /**
     * When set, each character after the second adds singleTextSize pixels to a tab's width.
     */
    public boolean   enableAutoTabItemWidth;//根据name自适应宽度
    public boolean   needLimitMaxItemWidth;//是否最大宽度为R.dimen.layout_toptab_width

    public TabsBar(Context context) {
        super(context);
        initialize();
    }

    /**
     * scrollPanel does the scrolling, and tabsPanel inside it holds the tab views and is cleared
     * on each rebuild.
     */
    private HorizontalScrollViewEx scrollPanel;
    private ViewGroup tabsPanel;

    /**
     * Only the cursor's width is set here, to itemWidth.
     */
    private View pageCursor;

    public TabsBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTheme(attrs, 0);
        initialize();
    }
    public TabsBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyTheme(attrs, defStyle);
        initialize();
    }

    private void applyTheme(AttributeSet attrs, int defStyle)
    {

    }

    /**
     * Set once, at the first layout with a non-zero width; until then updateViews returns at once.
     */
    private boolean hasLayoutOnce;
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if(!hasLayoutOnce && getWidth() > 0){
            hasLayoutOnce = true;
            // Posting moves the rebuild out of onLayout, so the views it adds are laid out in a
            // later pass.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    updateViews();
                }
            });
        }
    }

    /**
     * Tab width is the bar width divided by this value, so a 1080 px bar gives 240 px tabs with
     * half a tab showing at the edge.
     */
    public float visibleTabsNum = 4.5f;

    /**
     * Gets the selected TabItemView on each click and after each rebuild that raises events.
     */
    private Action<TabItemView> onTabSelectedHandler;
    public Action<TabItemView> getOnTabSelectedHandler() {
        return onTabSelectedHandler;
    }

    public void setOnTabSelectedHandler(Action<TabItemView> onTabSelectedHandler) {
        this.onTabSelectedHandler = onTabSelectedHandler;
    }

    private List<TabItemData<? extends Object>> itemsData;

    public void setTabItemsData(List<TabItemData<? extends Object>> itemsData){
        // The list is kept by reference, so later changes to it show only after the next
        // updateViews.
        this.itemsData = itemsData;
        updateViews();
    }

    public int getTabsNum(){
        return itemsData == null ? 0 : itemsData.size();
    }

    public int getPanelVisibleWidth(){
        return getWidth();
    }

    private int singleTextSize;//横向长度size
    private int textSize;//字体大小
    /**
     * Kept in the same order as itemsData, so index i in one list is the same tab as index i in
     * the other; transitionTabCursor depends on this.
     */
    private List<TabItemView> itemsViews;
    /**
     * Base tab width, also the unit adjustTabsLocation uses to judge the margins.
     */
    private int itemWidth;

    public void updateViews(){
        updateViews(true);
    }
    public void updateViews(boolean raiseEventNotify){

        // Before the first layout getWidth() is 0, which would make every tab 0 wide. Without data
        // the rebuild waits for setTabItemsData.
        if(!hasLayoutOnce || itemsData == null)
            return;

        // Each rebuild drops the old views and their click listeners instead of reusing them.
        itemsViews = new ArrayList<TabItemView>();
        tabsPanel.removeAllViews();
        // The cast drops the fraction, so 1000 / 4.5 = 222.2 becomes 222.
        itemWidth = (int)( getWidth() / visibleTabsNum);
        int maxItemWidth = getResources().getDimensionPixelSize(R.dimen.layout_toptab_width);
        // The cap applies only when needLimitMaxItemWidth is set.
        if(itemWidth > maxItemWidth && needLimitMaxItemWidth)
            itemWidth = maxItemWidth;

        ViewGroup.LayoutParams cursorLp = pageCursor.getLayoutParams();
        cursorLp.width = itemWidth;
        for(int i = 0; i < itemsData.size(); i++) {
            TabItemData itemData = itemsData.get(i);
            TabItemView itemView = new TabItemView(getContext());
            // A size of zero or less keeps the text size from the layout.
            if (textSize > 0)
                itemView.setTextSizeInPx(textSize);
            itemsViews.add(itemView);
            itemView.setTag(i);
            itemView.bindData(itemData);

            String name = itemData.getTabName();
            int increaseWidth = 0;
            if (enableAutoTabItemWidth) {
                // A four-character name with singleTextSize 30 gets (4 - 2) * 30 = 60 extra
                // pixels, and names of two characters or fewer keep itemWidth.
                if (name.length() <=2)
                    increaseWidth = 0;
                else
                    increaseWidth = (name.length() - 2) * singleTextSize;
            }
            LinearLayout.LayoutParams tabLayoutParam = new LinearLayout.LayoutParams(itemWidth + increaseWidth, LinearLayout.LayoutParams.MATCH_PARENT);
            tabsPanel.addView(itemView, tabLayoutParam);

            // A click only raises the handler and leaves the cursor where it is.
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View sender) {
                    onTabSelectedChanged((TabItemView) sender);
                }
            });

        }

        // An empty list selects nothing; an index past the new list's end falls back to the first
        // tab. The cursor moves even when no event is raised.
        if(itemsViews.isEmpty())
            return;
        if(onceTabIndex >= itemsViews.size())
            onceTabIndex = 0;
        if(raiseEventNotify)
            onTabSelectedChanged(itemsViews.get(onceTabIndex));
        // Passes the data object from the list, because transitionTabCursor matches tabs by
        // reference.
        transitionTabCursor(itemsData.get(onceTabIndex));
    }

    /**
     * Selected index, kept across rebuilds and updated by transitionTabCursor.
     */
    private int onceTabIndex = 0;

    /**
     * Only stores the index; nothing visible changes until the next updateViews.
     */
    public void setCurrentTabIndex(int tabIndex) {
        onceTabIndex = tabIndex;
    }

    /**
     * Protected so a subclass can react to selection; the handler may be null.
     */
    protected void onTabSelectedChanged(TabItemView itemView){
        if(onTabSelectedHandler != null)
            onTabSelectedHandler.execute(itemView);
    }

    private int previousLocation;//记录之前的位置
    /**
     * True when the latest selection is at or to the right of the one before; adjustTabsLocation
     * scrolls in that direction.
     */
    private boolean isSlideToRightDirection = true;

    /**
     * Matches itemData with == rather than equals, so it must be an object from the list given to
     * setTabItemsData; if nothing matches, every cursor is hidden and index 0 is stored and
     * scrolled to.
     */
    public void transitionTabCursor(TabItemData<? extends Object> itemData) {
        // Returns before the first rebuild, while there are no views.
        if(itemsViews == null)
            return;

        int currentLocation = 0;
        for (int i = 0; i < itemsViews.size(); i++) {
            TabItemView view = itemsViews.get(i);
            if (itemsData.get(i) == itemData) {
                currentLocation = i;
                // Moving from tab 3 to tab 1 sets the direction to left; selecting the same tab
                // again counts as right.
                isSlideToRightDirection = previousLocation <= currentLocation;
                previousLocation = currentLocation;
                view.setCursorBarVisibility(true);
            } else
                view.setCursorBarVisibility(false);
        }

        setCurrentTabIndex(currentLocation);
        adjustTabsLocation(currentLocation);
    }

    /**
     * 调整items位置
     */
    public void adjustTabsLocation(final int currentPosition) {

        final int step = isSlideToRightDirection ? 1 : -1;

        final TabItemView view = itemsViews.get(currentPosition);
        // Views of a rebuild are not laid out yet and have no place: adjust once they are.
        if (view.getWidth() == 0) {
            view.addOnLayoutChangeListener(new OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int l, int t, int r, int b, int oldl, int oldt, int oldr, int oldb) {
                    // Removing the listener first makes it run once, so later layouts do not
                    // adjust again.
                    v.removeOnLayoutChangeListener(this);
                    adjustTabsLocation(currentPosition);
                }
            });
            return;
        }
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);

        if (isSlideToRightDirection) {
            // Reads the screen width from the Activity's display, so the context must be an
            // Activity or the cast throws ClassCastException.
            DisplayMetrics displaymetrics = new DisplayMetrics();
            ((Activity) getContext()).getWindowManager().getDefaultDisplay()
                    .getMetrics(displaymetrics);
            final int width = displaymetrics.widthPixels;
            final int rightMarginLength = width - rect.right;
            // Integer division: with itemWidth 240, a right margin of 250 gives 1 and nothing
            // scrolls, while 200 gives 0 and the loop runs.
            if (rightMarginLength / itemWidth >= 1)
                return;
        } else {
            final int leftMarginLength = rect.left;
            // The same test on the left margin when the move is to the left.
            if (leftMarginLength / itemWidth >= 1)
                return;
        }

        // Walks from the selected tab toward the side it is moving to, scrolls at the first tab
        // that is cut off, then stops.
        for(int i = currentPosition; i < itemsViews.size() && i >= 0; i +=step) {
            TabItemView view1 = itemsViews.get(i);
            Rect rect1 = new Rect();
            view1.getGlobalVisibleRect(rect1);
            //哪怕最后一个键存在部分隐藏点，也显示
            final  int visibleWidth = getWidth() - (view1.getLeft() - scrollPanel.getScrollX());
            if (visibleWidth < view1.getWidth()) {
                // The hidden part, for example 240 - 180 = 60, with its sign set by step.
                int offset = view1.getWidth() - visibleWidth;
                moveTabsHorizontal(offset * step);
                break;
            }else{
                //向左移动
                if(view1.getLeft() - scrollPanel.getScrollX() < 0){
                    // The negative offset scrolls left just far enough to line the tab's left edge
                    // up with the bar's start.
                    moveTabsHorizontal(view1.getLeft() - scrollPanel.getScrollX());
                    break;
                }
            }

        }
    }

    private void moveTabsHorizontal(int offset){
        // Only the horizontal scroll changes, with animation.
        scrollPanel.smoothScrollBy(offset, 0);
    }

    /**
     * 可见宽度是否不小于单个tab宽度
     */
    protected boolean isTabFullyVisible(TabItemView view){
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        // Compares against itemWidth rather than the tab's own width, so a tab widened by its name
        // passes once itemWidth of it shows.
        return rect.right - rect.left >= itemWidth;
    }

    private void initialize(){
        // Passing this as the root attaches ctl_tabsbar, and these lookups must succeed before
        // updateViews or transitionTabCursor runs.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.ctl_tabsbar, this);
        scrollPanel = (HorizontalScrollViewEx)view.findViewById(R.id.scrollPanel);

        tabsPanel = (ViewGroup)view.findViewById(R.id.tabsPanel);
        pageCursor = findViewById(R.id.pageCursor);

        scrollPanel.setOnScrollChangedHandler(new HorizontalScrollViewEx.ScrollChangedEventHandler() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {

            }
        });
    }
}
