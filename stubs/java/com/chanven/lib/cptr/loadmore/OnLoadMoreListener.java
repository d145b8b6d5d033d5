package com.chanven.lib.cptr.loadmore;

/**
 * Stand-in for com.chanven.lib:cptr (not served): asked for the next page when the list reaches
 * its end.
 */
public interface OnLoadMoreListener {
    void loadMore();
}
