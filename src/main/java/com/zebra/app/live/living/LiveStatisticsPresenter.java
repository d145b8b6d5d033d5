/*
 * Loads one broadcast's details for the statistics screen. getLiveDetails posts the live id and,
 * on success, passes the parsed LiveDetailModel to the renderingView registered through
 * setRenderCallBack. Without a registered view the result is dropped.
 */
package com.zebra.app.live.living;

import com.zebra.app.base.ConstantsUrl;
import com.zebra.app.http.HttpUtils;
import com.zebra.app.http.ParamBuilder;
import com.zebra.app.live.model.LiveDetailModel;
import com.zebra.app.mvp.BasePresenter;
import com.zebra.app.mvp.IBaseView;
import com.zebra.app.mvp.httputils.SimpleCallback;

import java.util.Map;

public class LiveStatisticsPresenter extends BasePresenter {

    private LiveStatisticsPresenter.renderingView renderCallBack;

    /**
     * Extends the base view contract with a single hook that receives the loaded details.
     */
    public interface renderingView extends IBaseView {
        void onRenderData(LiveDetailModel model);
    }

    public void setRenderCallBack(LiveStatisticsPresenter.renderingView renderCallBack) {
        this.renderCallBack = renderCallBack;
    }

    public void getLiveDetails(String id) {
        Map<String, String> params = ParamBuilder.create().add("id",id).generate();
        // The presenter itself is the request tag, and the inherited view goes to SimpleCallback,
        // which handles every outcome except success.
        HttpUtils.post(this, ConstantsUrl.getLiveDetail(),params, LiveDetailModel.class, new SimpleCallback<LiveDetailModel>(view) {

            @Override
            public void onSuccess(LiveDetailModel result) {
                if (renderCallBack != null) {
                    renderCallBack.onRenderData(result);
                }
            }
        });
    }
}
