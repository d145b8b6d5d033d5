/*
 * Use case that passes its request values and the callback set by UseCaseHandler.execute straight
 * to a new Repository's banners call.
 */
package com.zebra.app.shopping.domain.usecase;

import com.zebra.app.shopping.basic.archmvp.UseCase;
import com.zebra.app.shopping.domain.model.response.BannersResponse;
import com.zebra.app.shopping.screens.main.Repository;

/**
 * 取首页广告（轮播）列表
 */
public class FetchSuggestBannersTask extends UseCase<UseCase.RequestValues, BannersResponse> {
    @Override
    protected void executeUseCase(RequestValues requestValues) {
        new Repository().banners(requestValues, getUseCaseCallback());
    }
}
