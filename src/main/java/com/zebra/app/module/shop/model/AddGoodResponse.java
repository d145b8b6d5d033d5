/*
 * Network response whose detail field carries an AddGoodModel alongside whatever fields
 * NetResponseModelBase supplies.
 */
package com.zebra.app.module.shop.model;

import com.zebra.app.shopping.domain.model.response.NetResponseModelBase;

public class AddGoodResponse extends NetResponseModelBase {
	private AddGoodModel detail;
	
	public AddGoodModel getDetail() {
		return detail;
	}

	public void setDetail(AddGoodModel detail) {
		this.detail = detail;
	}
}
