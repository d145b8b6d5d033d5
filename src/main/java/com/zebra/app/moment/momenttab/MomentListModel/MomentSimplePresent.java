/*
 * Loads a moment's detail and its comments with two HTTP POST requests. The results go to a
 * HandleDetailData listener that is set through setHandleDetailData. Each request builds its
 * parameters with ParamBuilder, names the response model class, and uses a SimpleCallback built
 * with the presenter's view. The two requests are independent, so their results can arrive in
 * either order. A success that arrives while no listener is set is discarded.
 */
package com.zebra.app.moment.momenttab.MomentListModel;

import com.zebra.app.base.ConstantsUrl;
import com.zebra.app.http.HttpUtils;
import com.zebra.app.http.ParamBuilder;
import com.zebra.app.mvp.BasePresenter;
import com.zebra.app.mvp.httputils.SimpleCallback;

import java.util.Map;

public class MomentSimplePresent extends BasePresenter{

    /**
     * Receives the success results of both requests. It is read when the response arrives, not
     * when the request is made, so setting it late still works.
     */
    public HandleDetailData handleDetailData;

    public HandleDetailData getHandleDetailData() {
        return handleDetailData;
    }

    public void setHandleDetailData(HandleDetailData handleDetailData) {
        this.handleDetailData = handleDetailData;
    }

    public void getDetailById(String id){
        HttpUtils.post(this, ConstantsUrl.getDetailById(), ParamBuilder.create()
                .add("id",id)
                .generate(), MomentDetailDataModel.class, new SimpleCallback<MomentDetailDataModel>(view){

            @Override
            public void onSuccess(MomentDetailDataModel momentDetailDataModel) {
                if (handleDetailData != null){
                    handleDetailData.onDataLoaded(momentDetailDataModel);
                }
            }
        });
    }

    public void getCommentListById(String momentId){
        // Requests only page 0 with up to 100 comments. No later page is ever requested, so
        // comments beyond that count are not fetched here.
        Map<String ,String > params =  ParamBuilder.create()
                .add("momentId",momentId)
                .add("size",100)
                .add("pageNo",0)
                .generate();
        HttpUtils.post(this, ConstantsUrl.getCommentBiMomentId(), params,
                CommentDataModel.class, new SimpleCallback<CommentDataModel>(view){

                    @Override
                    public void onSuccess(CommentDataModel commentDataModel) {
                        if (handleDetailData != null){
                            handleDetailData.onCommentDataLoaded(commentDataModel);
                        }
                    }
                });
    }


    /**
     * Called from the success callbacks, once for the detail and once for the comment list.
     */
    public interface HandleDetailData{
        void onDataLoaded(MomentDetailDataModel momentDetailDataModel);

        void onCommentDataLoaded(CommentDataModel model);
    }

}
