/*
 * A view pager adapter that builds each page fragment on demand by running one of the creation
 * actions it is given.
 */
package com.zebra.app.shopping.screens.orderlist;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.zebra.app.shopping.basic.ResultAction;

import java.util.List;

class BarsPagerAdapter extends FragmentStatePagerAdapter {
	private final List<ResultAction<SquareSubFragmentBase>> fragCreateRules;
	private final int pageCount;

	public BarsPagerAdapter(FragmentManager fm, List<ResultAction<SquareSubFragmentBase>> fragCreateRules, int pageCount) {
		super(fm);
		this.fragCreateRules = fragCreateRules;
		this.pageCount = pageCount;
	}

	@Override
	public android.support.v4.app.Fragment getItem(int position) {
		// The position is wrapped onto the action list, so with five actions position 7 runs
		// action 2. An empty list makes the modulo throw ArithmeticException.
		int _position = position % fragCreateRules.size();
		ResultAction<SquareSubFragmentBase> action = fragCreateRules.get(_position);
		return action.execute();
	}

	@Override
	public int getCount() {
		// Reports a fixed count of five pages.
		return 5;
	}
}
