/*
 * Sends the main screen's network requests. Each method turns the ParamBuilder into request
 * parameters and calls HttpUtils with a tag, an endpoint and a response class. It wraps the
 * use-case callback in NetworkUnderlayCallback so results reach the use case.
 */
package com.zebra.app.shopping.screens.main;

import com.zebra.app.base.ConstantsUrlForShopping;
import com.zebra.app.http.HttpUtils;
import com.zebra.app.http.ParamBuilder;
import com.zebra.app.shopping.basic.NetworkUnderlayCallback;
import com.zebra.app.shopping.basic.archmvp.UseCase;
import com.zebra.app.shopping.domain.model.response.BannersResponse;
import com.zebra.app.shopping.domain.model.response.GoodsSuggestionResponse;

public class Repository {

    public void suggestionGoods(ParamBuilder pb, UseCase.UseCaseCallback<GoodsSuggestionResponse> callback) {
        HttpUtils.post("suggestionList", ConstantsUrlForShopping.suggestionList(), pb.generate(), GoodsSuggestionResponse.class, new NetworkUnderlayCallback<>(callback));
    }

    public void banners(ParamBuilder pb, UseCase.UseCaseCallback<BannersResponse> callback) {
        HttpUtils.post("suggestionBanners", ConstantsUrlForShopping.mainBanners(), pb.generate(), BannersResponse.class, new NetworkUnderlayCallback<>(callback));
    }

    static int idSeq = 0;

    /**
     * Uses the same endpoint, tag and response type as suggestionGoods, but sends the request as
     * GET rather than POST.
     */
    public void echo(ParamBuilder pb, UseCase.UseCaseCallback<GoodsSuggestionResponse> callback) {
        HttpUtils.get("suggestionList", ConstantsUrlForShopping.suggestionList(), pb.generate(), GoodsSuggestionResponse.class, new NetworkUnderlayCallback<>(callback));
    }
}
