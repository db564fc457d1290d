/*
 * Loads a page of tourism results for an area and keyword through Xutils, with no delay and no
 * dialog, and passes the raw reply or error text straight to TourismActivity.
 */
package com.example.hl95.homepager.presenter;

import com.example.hl95.homepager.view.TourismActivity;
import com.example.hl95.net.Xutils;
import com.example.hl95.net.qtype_10080;

import org.xutils.http.RequestParams;

public class tourism {

    /**
     * This is a method, not a constructor, because it declares void. The page is sent as text, and
     * tourismActivity must not be null.
     */
    public void tourism(final TourismActivity tourismActivity, String _area, final int page, final int loadTime, String _keyword) {

        RequestParams params = qtype_10080.getParams(_area, page + "", _keyword);

        Xutils.getInstance().post(params, new Xutils.XCallBack() {
            @Override
            public void onResponse(String result) {
                tourismActivity.onDataSuccess(result, loadTime);

            }

            @Override
            public void onError(String errorResult) {
                tourismActivity.onDataError(errorResult);

            }
        });


    }

}
