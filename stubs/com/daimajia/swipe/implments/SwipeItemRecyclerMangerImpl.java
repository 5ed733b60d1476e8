package com.daimajia.swipe.implments;

import android.view.View;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;

/**
 * Stand-in for the swipe row library's item manager: a row that is bound again starts closed, so
 * a recycled row never keeps another row's open state.
 */
public class SwipeItemRecyclerMangerImpl {
    private final RecyclerSwipeAdapter<?> mAdapter;

    public SwipeItemRecyclerMangerImpl(RecyclerSwipeAdapter<?> adapter) {
        mAdapter = adapter;
    }

    public void bindView(View view, int position) {
        SwipeLayout swipeLayout = view.findViewById(mAdapter.getSwipeLayoutResourceId(position));
        swipeLayout.close(false);
    }
}
