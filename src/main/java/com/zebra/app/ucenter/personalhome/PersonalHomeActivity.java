/*
 * Shows one user's personal home page. launch puts the user id into the intent, and setupView
 * reads it back before anything touches the presenter. setupView then registers the presenter,
 * binds this activity as both its view and its data listener, and starts the user-info request.
 * The loaded profile comes back through onUserInfoLoaded.
 */
package com.zebra.app.ucenter.personalhome;

import android.content.Context;
import android.content.Intent;

import com.zebra.app.R;
import com.zebra.app.mvp.BaseMvpActivity;
import com.zebra.app.ucenter.UserDataModel;

public class PersonalHomeActivity extends BaseMvpActivity implements PersonalHomePresenter.OnRenderData {

    public static final String EXTRA_KEY_PARAMS_USERID = "user_id";

    private String mUserId;

    private PersonalHomePresenter presenter;

    /**
     * Builds the presenter on the first call and returns that same instance afterwards. mUserId is
     * copied in only at that moment, so a later change to mUserId never reaches the presenter.
     */
    public PersonalHomePresenter getPresenter() {
        if (presenter == null) {
            presenter = new PersonalHomePresenter(mUserId);
        }
        return presenter;
    }

    /**
     * The uid is stored under EXTRA_KEY_PARAMS_USERID, which is the key setupView reads. Without
     * an intent the id stays null and the request is sent with a null uid.
     */
    public static void launch(Context context, String uid) {
        Intent intent = createIntent(context, PersonalHomeActivity.class);
        intent.putExtra(EXTRA_KEY_PARAMS_USERID, uid);
        context.startActivity(intent);
    }

    @Override
    protected void setupView() {
        // The user id must be known before the presenter is created
        if (getIntent()!= null) {
            mUserId = getIntent().getStringExtra(EXTRA_KEY_PARAMS_USERID);
        }
        addPresenter(getPresenter());
        getPresenter().bindView(this);
        // The presenter's success handler drops results when no listener is set, so setListener
        // must come before getUserInfo.
        getPresenter().setListener(this);
        getPresenter().getUserInfo();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_personal_home;
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void showProgressDialog(boolean canCancel) {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void showInnerFrameLoadLoading() {

    }

    @Override
    public void showInnerFrameLoadContent() {

    }

    @Override
    public void showInnerFrameLoadEmpty(String message) {

    }

    @Override
    public void showInnerFrameLoadError(String error) {

    }

    @Override
    public void onUserInfoLoaded(UserDataModel userInfo) {

    }
}
