/*
 * Network response for a sale list, wrapping a SaleRespData that pairs a SaleModel list with a
 * count.
 */
package com.zebra.app.module.shop.model;

import com.zebra.app.shopping.domain.model.FakeSmiModelBase;
import com.zebra.app.shopping.domain.model.response.NetResponseModelBase;

import java.util.List;

public class SaleResponse extends NetResponseModelBase {
	private SaleRespData detail;

	public SaleRespData getDetail() {
		return detail;
	}

	public void setDetail(SaleRespData detail) {
		this.detail = detail;
	}
	
	/**
	 * totalCount is its own field with no tie to list, so it need not equal list.size(); an unset
	 * list stays null and an unset count stays 0.
	 */
	public static class SaleRespData extends FakeSmiModelBase {
		private List<SaleModel> list;
		private int totalCount;
		
		public List<SaleModel> getList() {
			return list;
		}
		
		public void setList(List<SaleModel> list) {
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
