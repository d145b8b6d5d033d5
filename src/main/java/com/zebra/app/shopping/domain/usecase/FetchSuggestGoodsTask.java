/*
 * Use case that passes its request values and the callback set by UseCaseHandler.execute straight
 * to a new Repository's suggestionGoods call.
 */
package com.zebra.app.shopping.domain.usecase;

import com.zebra.app.shopping.basic.archmvp.UseCase;
import com.zebra.app.shopping.domain.model.response.GoodsSuggestionResponse;
import com.zebra.app.shopping.screens.main.Repository;

/**
 * 取推荐商品列表（请求参数 index、pageSize）
 */
public class FetchSuggestGoodsTask extends UseCase<UseCase.RequestValues, GoodsSuggestionResponse> {
    @Override
    protected void executeUseCase(RequestValues requestValues) {
        new Repository().suggestionGoods(requestValues, getUseCaseCallback());
    }
}
