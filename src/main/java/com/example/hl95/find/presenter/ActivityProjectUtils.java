/*
 * Builds the request parameters for the given page and waits 100 ms. It then posts them through
 * the shared Xutils instance and hands the raw JSON, or the error text, to
 * ActivityProjectFragment. loadTime is not read here; it is only passed through to the success
 * callback.
 */
package com.example.hl95.find.presenter;

import android.os.Handler;

import com.example.hl95.find.view.ActivityProjectFragment;
import com.example.hl95.net.Xutils;
import com.example.hl95.net.qtype_10071;

import org.xutils.http.RequestParams;

public class ActivityProjectUtils {
    public void activityProject(final ActivityProjectFragment activityProjectFragment,final int loadTime,final int page){
        final RequestParams params = qtype_10071.getParams(page);
        // A Handler made with no arguments binds to the calling thread's Looper, so the Runnable
        // runs on the thread that called activityProject.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Xutils.getInstance().post(params, new Xutils.XCallBack() {
                    @Override
                    public void onResponse(String json) {
                        activityProjectFragment.getDataSuccess(json,loadTime);
                    }

                    @Override
                    public void onError(String errorResult) {
                        activityProjectFragment.getDataError(errorResult);
                    }
                });
            }
        },100);
    }

}
