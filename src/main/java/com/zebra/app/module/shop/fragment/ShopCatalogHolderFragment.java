/*
 * Hosts a drawer with a filter menu, a search field and a child grid of goods. On mount it places
 * the goods fragment and a ShopCatalogMenuFragment as children. switchFragment rebuilds the
 * request params from the catalog passed in the arguments, the last menu selection and the search
 * text, then replaces the goods fragment with a new one. A menu choice closes the drawer and
 * searches again, and pressing the keyboard action with non-empty text does the same.
 */
package com.zebra.app.module.shop.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.zebra.app.R;
import com.zebra.app.http.ParamBuilder;
import com.zebra.app.module.shop.interfaces.OnMenuAction;
import com.zebra.app.module.shop.model.CatalogModel;
import com.zebra.app.shopping.basic.archmvp.IPresenter;
import com.zebra.app.shopping.basic.archmvp.PresenterSupportFragment;

import java.util.Map;

public class ShopCatalogHolderFragment extends PresenterSupportFragment implements  OnMenuAction {

    @BindView(R.id.shop_catalog_holder_drawer)
    DrawerLayout mDrawerLayout ;

    @BindView(R.id.shop_catalog_holder_edit)
    EditText mEditText ;


    private ParamBuilder mBuilder ;
    /**
     * Read from the "bean" argument in onCreate; may be null, in which case no category keys are
     * sent.
     */
    private CatalogModel mCatalogModel;
    /**
     * Last selection from the menu, kept so later text searches still include it.
     */
    private Map<String, String> mMap;
    ShopCatalogMenuFragment menuFragment;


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
        return R.layout.shop_catalog_holder;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null, so the fragment has to be created with an arguments
        // Bundle.
        mCatalogModel = (CatalogModel) getArguments().getSerializable("bean");
    }

    @Override
    protected void onComponentDidMount() {
        attachPresenter(presenter);
        switchFragment();
        bindMenu() ;
    }

    @OnClick(R.id.shop_catalog_holder_menu)
    public void menuAction(){
        mDrawerLayout.openDrawer(Gravity.END);
    }

    @OnEditorAction(R.id.shop_catalog_holder_edit)
    public boolean editorAction() {
        // Empty text does nothing, so the current results stay.
        if(!TextUtils.isEmpty(mEditText.getText())){
            hideKeyboard();
            switchFragment();
        }
        // Returning false leaves the event unconsumed, so the editor's default handling of the
        // action still runs.
        return false;
    }

    @OnClick(R.id.shop_catalog_holder_back)
    public void backAction(){
        closePage();
    }

    private void closePage() {
        if(getActivity() != null){
            getActivity().onBackPressed();
        }
    }

    private void switchFragment() {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        //1 )build request params
        mBuilder = new ParamBuilder();
        //2 )check catalog condition
        if(mCatalogModel != null){
            // For type 0 the id is the category. Otherwise the type itself is sent as categoryId,
            // and the id goes under materialId for type 1 or ornamentId for any other type; for
            // example, type 1 with id 7 gives categoryId 1 and materialId 7.
            if(mCatalogModel.getType() == 0){
                mBuilder.add("categoryId", mCatalogModel.getId());
            }else{
                mBuilder.add("categoryId", mCatalogModel.getType());
                String param = mCatalogModel.getType()==1? "materialId": "ornamentId";
                mBuilder.add(param,mCatalogModel.getId());
            }
        }
        //3 ) check menu conditon

        if(mMap!=null && mMap.size()>0){
            mBuilder.addAll(mMap);
        }

        //4 ) check editext conditon
        if(!TextUtils.isEmpty(mEditText.getText())){
            mBuilder.add("keyMark", mEditText.getText().toString());
        }
        // Replacing drops the previous goods fragment, so each search starts again from page 0
        // with a fresh adapter.
        transaction.replace(R.id.shop_catalog_holder_fragment, ShopCatalogGoodFragment.newInstance(mBuilder));
        // commitAllowingStateLoss lets the swap go through even after the state is saved, at the
        // cost of losing it if the activity is restored.
        transaction.commitAllowingStateLoss();
    }

    private void bindMenu(){
        menuFragment = new ShopCatalogMenuFragment();
        // The menu reports choices back through menuCall on this fragment.
        menuFragment.setMenuAction(ShopCatalogHolderFragment.this);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.shop_catalog_holder_menu_fragment, menuFragment);
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void menuCall(Map<String, String> map) {
        mMap = map;
        mDrawerLayout.closeDrawers();
        switchFragment();
    }


}
