/*
 * Network response for a live-shop list, shaped like the goods response but holding ShopLiveModel
 * entries.
 */
package com.zebra.app.module.shop.model;

import com.zebra.app.shopping.domain.model.FakeSmiModelBase;
import com.zebra.app.shopping.domain.model.response.NetResponseModelBase;

import java.util.List;

public class ShopLiveResponse extends NetResponseModelBase {
	private GoodsRespData detail;

	public GoodsRespData getDetail() {
		return detail;
	}

	public void setDetail(GoodsRespData detail) {
		this.detail = detail;
	}

	/**
	 * Shares its simple name with GoodsResponse.GoodsRespData but is a separate nested type, so
	 * imports or qualified names must pick the right one; totalCount is independent of the list
	 * length.
	 */
	public static class GoodsRespData extends FakeSmiModelBase {
		private List<ShopLiveModel> list;
		private int totalCount;

		public List<ShopLiveModel> getList() {
			return list;
		}

		public void setList(List<ShopLiveModel> list) {
			this.list = list;
		}

		public int getTotalCount() {
			return totalCount;
		}

		public void setTotalCount(int totalCount) {
			this.totalCount = totalCount;
		}

	}
}
