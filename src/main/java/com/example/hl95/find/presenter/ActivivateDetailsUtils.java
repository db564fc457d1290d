/*
 * Fetches the details for one uid. Parameters are built at once, the post is deferred 100 ms
 * through a Handler on the calling thread, and the response or error text goes unchanged to
 * ActivivateDetailsActivity, which does all parsing.
 */
package com.example.hl95.find.presenter;

import android.os.Handler;

import com.example.hl95.find.view.ActivivateDetailsActivity;
import com.example.hl95.net.Xutils;
import com.example.hl95.net.qtype_10074;

import org.xutils.http.RequestParams;

public class ActivivateDetailsUtils {
    public void activivateDetails(final ActivivateDetailsActivity activivateDetailsActivity,String uid){
        // The uid is handed straight to the parameter builder with no check in this method.
        final RequestParams params = qtype_10074.getParams(uid);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Xutils.getInstance().post(params, new Xutils.XCallBack() {
                    @Override
                    public void onResponse(String json) {
                        activivateDetailsActivity.getDataSuccess(json);
                    }

                    @Override
                    public void onError(String errorResult) {
                        activivateDetailsActivity.getDataError(errorResult);
                    }
                });
            }
        },100);
    }
}
