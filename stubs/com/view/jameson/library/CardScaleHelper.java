// Stand-in for the card-gallery library's CardScaleHelper (com.view.jameson.library, not served by
// any registry here): pages the attached horizontal RecyclerView one card at a time and keeps the
// position of the card that is showing.
package com.view.jameson.library;

import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class CardScaleHelper {

    private RecyclerView mRecyclerView;
    private final PagerSnapHelper mSnapHelper = new PagerSnapHelper();
    private int mCurrentItemPos;

    /**
     * Snaps the list to one card per fling, starts at the current position, and follows the card
     * that ends up in the middle. The caller has already set a horizontal LinearLayoutManager.
     */
    public void attachToRecyclerView(final RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        mSnapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dx != 0) {
                    updateCurrentItemPos();
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    updateCurrentItemPos();
                }
            }
        });
        recyclerView.scrollToPosition(mCurrentItemPos);
    }

    private void updateCurrentItemPos() {
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        View snapView = mSnapHelper.findSnapView(layoutManager);
        if (snapView != null) {
            int position = layoutManager.getPosition(snapView);
            if (position != RecyclerView.NO_POSITION) {
                mCurrentItemPos = position;
            }
        }
    }

    public void setCurrentItemPos(int currentItemPos) {
        this.mCurrentItemPos = currentItemPos;
    }

    public int getCurrentItemPos() {
        return mCurrentItemPos;
    }
}
