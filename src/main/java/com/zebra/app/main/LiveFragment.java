/*
 * Shows a paged list of live rooms followed by replays, in two phases tracked by isRequestLive and
 * pageIndex. setUpView and pull-to-refresh reset to page 0 of the live phase and ask the presenter
 * for data. onDataLoaded appends each page and decides from its size whether to advance, switch to
 * replays or stop, and load-more repeats the current request. Tapping a row opens a live room or
 * its first replay. The title bar's button either starts the cover-photo camera flow or sends the
 * user to verification, judged by user data that is refreshed on each resume.
 */
package com.zebra.app.main;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.zebra.app.R;
import com.zebra.app.base.ConstantsUrl;
import com.zebra.app.baselist.BaseListFragment;
import com.zebra.app.baselist.SimpleAdapter;
import com.zebra.app.http.HttpErrorEvent;
import com.zebra.app.http.HttpEvent;
import com.zebra.app.http.HttpFailedEvent;
import com.zebra.app.http.HttpStartEvent;
import com.zebra.app.http.HttpUtils;
import com.zebra.app.http.IHttpCallBack;
import com.zebra.app.http.ParamBuilder;
import com.zebra.app.live.LiveListAdapter;
import com.zebra.app.live.living.LiveItemModel;
import com.zebra.app.live.living.LivingActivity;
import com.zebra.app.live.living.model.CurLiveInfo;
import com.zebra.app.live.presenter.LiveListPresenter;
import com.zebra.app.live.replay.ActivityReplay;
import com.zebra.app.manager.UCenterManager;
import com.zebra.app.thirdparty.dialog.CircleDialog;
import com.zebra.app.thirdparty.utils.EasyPermissionUtils;
import com.zebra.app.ucenter.UserDataModel;
import com.zebra.app.ucenter.VerifiedActivity;
import com.zebra.app.utils.ActionBarHelper;
import com.zebra.app.utils.ToastUtils;
import com.zebra.app.utils.ZebraSharedPrefsUtils;
import com.zebra.app.view.CropImage;

import in.srain.cube.views.loadmore.LoadMoreContainer;
import in.srain.cube.views.loadmore.LoadMoreHandler;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class LiveFragment extends BaseListFragment implements LiveListPresenter.LoadListener,
        EasyPermissions.PermissionCallbacks {

    private LiveListAdapter liveListAdapter;
    private LiveListPresenter liveListPresenter;
    private ListView mListView;
    /**
     * Next page to request within the current phase; reset to 0 on refresh and when the live phase
     * ends.
     */
    private int pageIndex = 0;
    /**
     * True while live rooms are being paged, false once paging has moved on to replays.
     */
    private boolean isRequestLive = true;
    /**
     * Latest user data from getUserInfo; null until the first response, which makes the title
     * button open verification.
     */
    UserDataModel model;
    private String AVATAR_DIR;

    /**
     * Set only through newInstance; the camera it opens reports back to the hosting activity.
     */
    private CropImage cropImage = null;

    public static LiveFragment newInstance(CropImage cropImage) {
        LiveFragment liveFragment = new LiveFragment();
        liveFragment.cropImage = cropImage;
        return liveFragment;
    }


    @Override
    public int getFragmentLayoutId() {
        return R.layout.live_fragment;
    }

    @Override
    public void setUpView() {
        super.setUpView();
        // Asks for camera permission as soon as the view is set up, if it is not already held.
        if (!EasyPermissionUtils.hasPermissions(getActivity(), EasyPermissionUtils.CAMERA_PERMISSION)) {
            EasyPermissionUtils
                    .requestPermissionForCamera(this);
        }
        AVATAR_DIR = getActivity().getCacheDir().getAbsolutePath();

        mListView = getListView();
        liveListAdapter = new LiveListAdapter();
        // Set once: the pages are appended to it, so the list keeps its place as they come.
        mListView.setAdapter(liveListAdapter);
        // The listener is set before the first getData so that the response reaches onDataLoaded.
        getPresenter().setLoadListener(this);

        // Same reset as a pull-to-refresh: live phase, page 0, empty adapter, then the first
        // request.
        isRequestLive = true;
        pageIndex = 0;
        if (liveListAdapter != null) {
            liveListAdapter.clearData();
        }
        getPresenter().getData(pageIndex, isRequestLive);
        ptrClassicFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content,
                    View header) {
                // Refresh is allowed only when the ptr library's default check finds mListView
                // scrolled to its top.
                return isCanPullToRefresh()
                        && PtrDefaultHandler.checkContentCanBePulledDown(frame, mListView,
                        header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                isRequestLive = true;
                pageIndex = 0;
                if (liveListAdapter != null) {
                    liveListAdapter.clearData();
                }
                getPresenter().getData(pageIndex, isRequestLive);
            }
        });

        if (loadMoreListViewContainer != null) {
            loadMoreListViewContainer.useDefaultHeader();
            loadMoreListViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
                @Override
                public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                    // Repeats the request for whatever phase and page onDataLoaded left in place.
                    getPresenter().getData(pageIndex, isRequestLive);
                }
            });
            if (!isCanLoadMore()) {
                loadMoreListViewContainer.loadMoreFinish(true, false);
            }
        }
    }

    @Override
    public void onDataLoaded(List<LiveItemModel.DataEntity.ItemData> list) {
        if (isRequestLive) {
            if (pageIndex == 0) {
                if (liveListAdapter != null) {
                    liveListAdapter.clearData();
                }
            }
            // Example: 45 live rooms come as 20, 20, 5; the first two pages raise pageIndex to 2,
            // and the 5 switches to replays and requests replay page 0 in the same call.
            if (list.size() < 20) {
                isRequestLive = false;
                pageIndex = 0;
                // The replay request goes out before the last live rows are appended; its response
                // lands in the replay branch below.
                getPresenter().getData(pageIndex, isRequestLive);
                liveListAdapter.appendMoreData(list);
            } else {
                pageIndex++;
                liveListAdapter.appendMoreData(list);
                // A full page keeps load-more open for the next page.
                loadMoreListViewContainer.loadMoreFinish(false, true);
            }
        } else {
            // Replay phase: a short page is appended and ends load-more, while a full page
            // advances pageIndex and keeps it open; for example, 25 replays arrive as 20 then 5.
            if (list.size() < 20) {
                liveListAdapter.appendMoreData(list);
                loadMoreListViewContainer.loadMoreFinish(true, false);
            } else {
                pageIndex++;
                liveListAdapter.appendMoreData(list);
                loadMoreListViewContainer.loadMoreFinish(false, true);
            }

        }
    }

    @Override
    public void showInnerFrameLoadLoading() {

    }

    @Override
    public void showInnerFrameLoadContent() {

    }

    @Override
    public void showInnerFrameLoadEmpty(String emptyMessage) {

    }

    @Override
    public void showInnerFrameLoadError(String errorMessage) {

    }

    @Override
    protected boolean isCanPullToRefresh() {
        return true;
    }

    @Override
    protected boolean isCanLoadMore() {
        return true;
    }

    /**
     * Returns the same lazily made presenter as getPresenter, so the base class and this fragment
     * share one instance.
     */
    @Override
    protected LiveListPresenter initPresenter() {
        return getPresenter();
    }

    @Override
    public LiveListPresenter getPresenter() {
        // Lazy creation lets setUpView use the presenter whether or not initPresenter ran first.
        if (liveListPresenter == null) {
            liveListPresenter = new LiveListPresenter();
        }
        return liveListPresenter;
    }

    @Override
    protected SimpleAdapter initAdapter() {
        return liveListAdapter;
    }


    @Override
    protected boolean isHasTitleBar() {
        // Builds the title bar on the fragment's view and wires its right image as the start-live
        // button; returning true tells the base class a title bar is present.
        actionBarHelper = new ActionBarHelper(getView());
        actionBarHelper.setTitle("直播");
        actionBarHelper.setMenuImg(R.mipmap.start_live);

        findViewById(R.id.right_image_menu)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A non-empty real name in the cached user detail counts as verified;
                        // otherwise the user goes to VerifiedActivity.
                        if (model != null && model.getDetail() != null && !TextUtils
                                .isEmpty(model.getDetail().getRealname())) {
                            showDialog();
                        } else {
                            VerifiedActivity.launch(getActivity());
                        }

                    }
                });

        return true;
    }

    @Override
    protected void setupTitleBar() {
        // The live tab is a main tab: no back arrow.
        findViewById(R.id.back_btn).setVisibility(View.GONE);
    }

    @Override
    protected void initPageData() {
        // setUpView asks for the first page itself, with the replays after the lives.
    }


    public void getUserInfo() {
        // Posts the current uid; on success the result is stored in model and saved to shared
        // preferences, and any other outcome leaves model as it was.
        HttpUtils.post("userInfo",
                ConstantsUrl.getUserInfoByUserId(),
                ParamBuilder.create().add("uid", UCenterManager.getInstance().getUId() + "")
                        .generate(), UserDataModel.class, new IHttpCallBack() {
                    @Override
                    public void onHttpEventStart(HttpStartEvent event) {

                    }

                    @Override
                    public void onHttpEventSuccess(HttpEvent event) {
                        if (event != null) {
                            model = (UserDataModel) event.getResult();
                            ZebraSharedPrefsUtils.saveUserData(model);
                        }

                    }

                    @Override
                    public void onHttpEventFailed(HttpFailedEvent event) {

                    }

                    @Override
                    public void onHttpEventError(HttpErrorEvent event) {

                    }
                });
    }

    /**
     * Asks for a cover photo. Confirming opens the shared camera only if permission is held,
     * otherwise it requests permission; granting only shows a toast, so the user must confirm
     * again.
     */
    private void showDialog() {
        new CircleDialog.Builder(getActivity())
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .setText("请拍摄一张直播封面")

                .setNegative("取消", null)
                .setPositive("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (EasyPermissionUtils
                                .hasPermissions(getActivity(),
                                        EasyPermissionUtils.CAMERA_PERMISSION)) {
                            cropImage.openCamera();
                        } else {
                            EasyPermissionUtils.requestPermissionForCamera(getActivity());
                        }
                    }
                })
                .show();
    }

    @Override
    protected void onCellClicked(Object object) {
        // Rows of any other type are ignored.
        if (object != null && object instanceof LiveItemModel.DataEntity.ItemData) {
            LiveItemModel.DataEntity.ItemData itemData = (LiveItemModel.DataEntity.ItemData) object;
            //是否处于正在直播
            boolean is_live = itemData.isLive();
            if (is_live) { //直播
                // CurLiveInfo is static state and must be filled before LivingActivity launches.
                // The host's name and the theme come from the row, the avatar is left blank, and
                // members come from the view count.
                CurLiveInfo.setHostID(itemData.getUid() + "");
                CurLiveInfo.setHostName(itemData.getNickName());
                CurLiveInfo.setLiveThemeTitle(itemData.getProfile());
                CurLiveInfo.setHostAvator("");
                // The row id is narrowed to int for both the room number and the launch, and the
                // uid is passed as a string.
                CurLiveInfo.setRoomNum((int) itemData.getId());
                CurLiveInfo.setMembers(itemData.getViewCount());
                CurLiveInfo.setIdStatus(0);
                CurLiveInfo.setJoinRoomWay(false);
                LivingActivity
                        .launch(getActivity(), (int) itemData.getId(),
                                itemData.getUid() + "");
            } else {
                // 回放
                List<LiveItemModel.DataEntity.PlaybackInfo> playBackInfo = itemData
                        .getPlaybackInfo();
                // Only the first playback entry is played; a null or empty list shows a toast
                // instead.
                if (playBackInfo != null && playBackInfo.size() > 0) {
                    ActivityReplay.launch(getActivity(), playBackInfo.get(0).getVideoSetUrl());
                } else {
                    ToastUtils.showToast(getActivity(), "回放信息获取失败");
                }
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume keeps model, and so the verification check, up to date with
        // changes made while the fragment was away.
        getUserInfo();
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void showProgressDialog(boolean flag) {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied below.
        EasyPermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults, this);

    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        Toast.makeText(getActivity(), "onPermissionsGranted", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        Toast.makeText(getActivity(),
                "onPermissionsDenied", Toast.LENGTH_SHORT).show();
        // Once a denial is permanent the system prompt no longer appears, so the user is sent to
        // the app settings screen instead.
        if (EasyPermissions
                .somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(getActivity(), "去设置页面打开")
                    .build().show();
        }
    }
}
