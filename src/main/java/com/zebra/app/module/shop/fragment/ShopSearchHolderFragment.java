/*
 * Hosts the search screen: a text field, search and back buttons, and a child container holding a
 * ShopSearchGoodFragment for the current text. On mount it attaches a presenter whose lifecycle
 * callbacks do nothing, then shows results for whatever the field holds. Each non-empty search
 * replaces the child with a new result fragment.
 */
package com.zebra.app.module.shop.fragment;

import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.zebra.app.R;
import com.zebra.app.shopping.basic.archmvp.IPresenter;
import com.zebra.app.shopping.basic.archmvp.PresenterSupportFragment;
import com.zebra.app.utils.ToastUtils;

public class ShopSearchHolderFragment extends PresenterSupportFragment {

    @BindView(R.id.shop_search_holder_edit)
    EditText mEditText;

    IPresenter presenter = new IPresenter() {
        @Override
        public void onStart() {

        }

        @Override
        public void onResume() {

        }

        @Override
        public void onPause() {

        }

        @Override
        public void onStop() {

        }

        @Override
        public void onDestroy() {

        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.shop_search_holder;
    }

    @Override
    protected void onComponentDidMount() {
        attachPresenter(presenter);
        switchFragment();
    }

    @OnClick(R.id.shop_search_holder_search)
    public void searchAction() {
        search();
    }

    @OnEditorAction(R.id.shop_search_holder_edit)
    public boolean editorAction() {
        search();
        // Returning false leaves the editor action unconsumed, so the platform's default handling
        // still runs.
        return false;
    }

    private void search() {
        // Empty text only shows a toast and keeps the current results.
        if (!TextUtils.isEmpty(mEditText.getText())) {
            hideKeyboard();
            switchFragment();
        } else {
            ToastUtils.showToast(getContext(), "请输入搜索关键字");
        }
    }

    @OnClick(R.id.shop_search_holder_back)
    public void backAction() {
        closePage();
    }

    private void closePage() {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    private void switchFragment() {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.shop_search_holder_fragment, ShopSearchGoodFragment.newInstance(mEditText.getText().toString()));
        // Commits even after state is saved, accepting that this change may be lost on restore.
        transaction.commitAllowingStateLoss();
    }
}
