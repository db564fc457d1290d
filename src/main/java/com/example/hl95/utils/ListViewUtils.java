/*
 * Sets how pull-to-refresh lists may be pulled and sizes a list to the full height of its rows.
 * The height methods build and measure each row off screen, for lists placed inside a scrolling
 * parent.
 */
package com.example.hl95.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * 列表的拉动方式和高度.
 */
public class ListViewUtils {

    // true: pull both ways (refresh and load more); false: pull down to refresh only
    public void initListView(PullToRefreshListView listView, boolean both) {
        initListView(listView, both, true);
    }

    /**
     * Both flags give BOTH, pull up alone gives PULL_FROM_END, pull down alone gives
     * PULL_FROM_START, and neither gives DISABLED; the two-argument call with both = false arrives
     * here as (false, true) and becomes PULL_FROM_START.
     */
    public void initListView(PullToRefreshListView listView, boolean pullUp, boolean pullDown) {
        PullToRefreshBase.Mode mode;
        if (pullUp && pullDown) {
            mode = PullToRefreshBase.Mode.BOTH;
        } else if (pullUp) {
            mode = PullToRefreshBase.Mode.PULL_FROM_END;
        } else if (pullDown) {
            mode = PullToRefreshBase.Mode.PULL_FROM_START;
        } else {
            mode = PullToRefreshBase.Mode.DISABLED;
        }
        listView.setMode(mode);
    }

    // Sets the list's height to the sum of its rows (for a list inside a scrolling parent).
    public void measureListViewWrongHeight(ListView listView) {
        int height = rowsHeight(listView);
        if (height < 0) {
            return;
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = height;
        listView.setLayoutParams(params);
    }

    public void measureListViewWrongHeight(PullToRefreshListView listView) {
        // Rows are measured on the inner ListView the wrapper holds, but the height is written to
        // the wrapper's own layout params.
        int height = rowsHeight(listView.getRefreshableView());
        if (height < 0) {
            return;
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = height;
        listView.setLayoutParams(params);
    }

    // -1 when the list has no adapter
    private int rowsHeight(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return -1;
        }
        // Each row is built fresh with no recycled view and measured without limits, so its
        // natural height counts; dividers sit only between rows, so three rows of 100 px with a 2
        // px divider give 300 + 2 × 2 = 304, and an empty adapter gives 0, which is applied rather
        // than skipped.
        int total = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            item.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            total += item.getMeasuredHeight();
        }
        return total + listView.getDividerHeight() * Math.max(adapter.getCount() - 1, 0);
    }
}
