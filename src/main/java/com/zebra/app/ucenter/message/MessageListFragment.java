/*
 * Configures the shared list fragment for messages, with pull-to-refresh and load-more turned on.
 * MessageListPresenter supplies the data and MessageListAdapter draws the rows. The dialog and
 * inner loading, content, empty and error hooks have empty bodies, so only the swipe refresh
 * indicator shows progress. Tapping a message opens the moment it belongs to.
 */
package com.zebra.app.ucenter.message;

import android.view.View;
import android.widget.ImageView;

import com.zebra.app.R;
import com.zebra.app.baselist.BaseListFragment;
import com.zebra.app.baselist.BaseListPresenter;
import com.zebra.app.baselist.SimpleAdapter;
import com.zebra.app.moment.momenttab.MomentListModel.MomentSimpleDetailActivity;
import com.zebra.app.utils.ActionBarHelper;

/**
 * 消息列表
 *
 */

public class MessageListFragment extends BaseListFragment {

    @Override
    public void showProgressDialog() {
    	//重写dialog方法,只要swiperefreshlayout
    }

    @Override
    public void showProgressDialog(boolean cancel) {
    }

    @Override
    public void hideProgressDialog() {
    }
    
	@Override
	public void showInnerFrameLoadLoading() {
    	//重写dialog方法,只要swiperefreshlayout
	}

	@Override
	public void showInnerFrameLoadContent() {
	}

	@Override
	public void showInnerFrameLoadEmpty(String errorMsg) {
	}

	@Override
	public void showInnerFrameLoadError(String errorMsg) {
	}

    @Override
    protected boolean isCanPullToRefresh() {
        return true;
    }

    @Override
    protected boolean isCanLoadMore() {
        return true;
    }

    @Override
    protected BaseListPresenter initPresenter() {
        return new MessageListPresenter();
    }

    @Override
    protected SimpleAdapter initAdapter() {
        return new MessageListAdapter();
    }

    /**
     * Besides returning true, this sets up the title bar as a side effect: the title text, the
     * back arrow with the dark icon, and a click handler that closes the host activity. It
     * dereferences getView(), so it relies on being called once the fragment view exists.
     */
    @Override
    protected boolean isHasTitleBar() {
        actionBarHelper = new ActionBarHelper(getView());
        actionBarHelper.setTitle("我的消息");
        actionBarHelper.showTitlebarBack();
        ((ImageView) getView().findViewById(R.id.back_btn)).setImageResource(R.mipmap.back_btn_dark);
        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getActivity().finish();
			}
		});
        return true;
    }
    
    @Override
    protected void onCellClicked(Object data) {
    	// Null items and items of other types are ignored. The moment id is turned into a string
    	// by concatenation, so 42 becomes "42".
    	if (data != null && data instanceof MessageListModel.DetailBean.ListBean) {
    		MessageListModel.DetailBean.ListBean entity = (MessageListModel.DetailBean.ListBean) data;
			MomentSimpleDetailActivity.launch(getActivity(), entity.getMomentId() + "");
		}
    }
}
