/*
 * Order-list screen with a title bar, a bar of five order-status tabs and a view pager holding one
 * lazily created page per tab. The back button closes the page. Picking a tab moves the pager to
 * the matching index, and a pager page change moves the tab cursor and records the tab in
 * currentTabPosition. Tab order and page order must match, because both directions convert by list
 * index into mainTabsItemsData.
 */
package com.zebra.app.shopping.screens.orderlist;

import android.os.Handler;
import android.support.annotation.CallSuper;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.zebra.app.R;
import com.zebra.app.shopping.basic.Action;
import com.zebra.app.shopping.basic.ResultAction;
import com.zebra.app.shopping.basic.archmvp.EffecitiveWorkFragment;
import com.zebra.app.shopping.basic.controls.TitlebarView;
import com.zebra.app.shopping.basic.controls.tabbar.BarTabItem;
import com.zebra.app.shopping.basic.controls.tabbar.TabItemData;
import com.zebra.app.shopping.basic.controls.tabbar.TabItemView;
import com.zebra.app.shopping.basic.controls.tabbar.TabsBar;

import java.util.ArrayList;
import java.util.List;

public class Fragment extends EffecitiveWorkFragment {
	protected int getLayoutId() {
		return R.layout.shopping_page_orderslist;
	}
	@BindView(R.id.ctlTitleBar) public TitlebarView ctlTitleBar;
	@BindView(R.id.ctlTabs) public TabsBar ctlTabs;
	@BindView(R.id.ctlViewPager) public ViewPager ctlViewPager;
	/**
	 * Index of the selected tab. It is 0 on first mount, and it is what the delayed call in
	 * initializeSubPagers moves the pager to.
	 */
	private int currentTabPosition;
	private ArrayList<TabItemData<? extends Object>> mainTabsItemsData;
	@Override
	@CallSuper
	protected void onComponentDidMount() {
		super.onComponentDidMount();
		this.ctlTitleBar.setTitle("我的订单");
		this.ctlTitleBar.setupBackButton(R.mipmap.back_btn_dark, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				closePage();
			}
		});
		ctlTabs.visibleTabsNum = 4;
		ctlTabs.setOnTabSelectedHandler(new Action<TabItemView>() {
			@Override
			public void execute(TabItemView tabItemView) {
				TabItemData<BarTabItem> itemData = (TabItemData<BarTabItem>) tabItemView.getItemData();
				// indexOf looks the tapped tab's data up in mainTabsItemsData, and that index is
				// used directly as the pager page.
				ctlViewPager.setCurrentItem(mainTabsItemsData.indexOf(itemData));
			}
		});
		ctlViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
			@Override public void onPageSelected(int position) {
				// Wraps the pager position onto the tab list. With five pages and five tabs,
				// positions 0 to 4 map to themselves.
				int _position = position % mainTabsItemsData.size();
				TabItemData<BarTabItem> itemData = (TabItemData<BarTabItem>) mainTabsItemsData.get(_position);
				ctlTabs.transitionTabCursor(itemData);
				currentTabPosition = _position;
			}
			@Override public void onPageScrollStateChanged(int state) {}
		});
        // The listeners above only read this list when events fire. It is filled here, before
        // initializeSubPagers sets the adapter and tab data that depend on it.
        mainTabsItemsData = new ArrayList<TabItemData<? extends Object>>();
        // Each tab holds a label and a status code. Its BarTabItem is later handed to that tab's
        // page through preparePageArguments.
        mainTabsItemsData.add(new TabItemData<BarTabItem>(BarTabItem.create("待付款","1")) );
        mainTabsItemsData.add(new TabItemData<BarTabItem>(BarTabItem.create("待发货","6")) );
        mainTabsItemsData.add(new TabItemData<BarTabItem>(BarTabItem.create("待收货","7")) );
        mainTabsItemsData.add(new TabItemData<BarTabItem>(BarTabItem.create("待评价","8")) );
        mainTabsItemsData.add(new TabItemData<BarTabItem>(BarTabItem.create("已完成", "10")) );
        initializeSubPagers();
	}
	/**
	 * Makes one creation action per tab, all for OrderListFragment and each keyed by its tab's
	 * BarTabItem. These go to a BarsPagerAdapter, so a page's fragment is built only when the
	 * pager first asks for it.
	 */
	private void initializeSubPagers() {
		ArrayList<ResultAction<SquareSubFragmentBase>> delayCreateActions = new ArrayList<>();
		for (int i = 0 ; i < mainTabsItemsData.size() ; i++) {
			Class fragType = OrderListFragment.class;
			BarTabItem tabItemData = (BarTabItem) mainTabsItemsData.get(i).getUserData();
			delayCreateActions.add(new BarlistFragmentCreateAction(fragType, tabItemData));
		}
		BarsPagerAdapter fragmentsPagerAdapter = new BarsPagerAdapter(getChildFragmentManager(), delayCreateActions, mainTabsItemsData.size());
		ctlTabs.setTabItemsData(mainTabsItemsData);
		ctlViewPager.setAdapter(fragmentsPagerAdapter);
		// With an offscreen limit of 5, every page of this five-page pager stays alive once it has
		// been created.
		ctlViewPager.setOffscreenPageLimit(5);
		// currentTabPosition is set on the tab bar before updateViews draws the tabs.
		ctlTabs.setCurrentTabIndex(currentTabPosition);
		ctlTabs.updateViews(false);
		// will trigger the page change event to update the tabs cursor:
		ctlViewPager.setEnabled(false);
		// The pager is disabled until this posted runnable runs 100 ms later on the current
		// thread's looper. It then selects the page for currentTabPosition and re-enables the
		// pager.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				ctlViewPager.setCurrentItem(currentTabPosition);
				ctlViewPager.setEnabled(true);
			}
		}, 100);
	}

	/**
	 * Deferred page factory. execute creates a new instance of fragType through its no-argument
	 * constructor, gives it the tab's BarTabItem, and rethrows any reflective failure as a
	 * RuntimeException.
	 */
	public class BarlistFragmentCreateAction implements ResultAction<SquareSubFragmentBase> {
		private final Class<? extends SquareSubFragmentBase> fragType;
		private final BarTabItem barTabItem;

		public BarlistFragmentCreateAction(Class<? extends SquareSubFragmentBase> fragType, BarTabItem barTabItem) {
			this.fragType = fragType;
			this.barTabItem = barTabItem;
		}

		@Override
		public SquareSubFragmentBase execute() {
			try {
				SquareSubFragmentBase fragInstance = fragType.newInstance();
				fragInstance.preparePageArguments(barTabItem);
				return fragInstance;
			} catch (Exception ex) {
				throw new RuntimeException(ex);
			}
		}
	}
}
