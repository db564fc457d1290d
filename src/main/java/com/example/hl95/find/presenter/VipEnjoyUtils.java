/*
 * Builds the parameters for the given page at once and posts them 100 ms later from a Handler on
 * the calling thread. JSON goes to VipEnjoyFragment along with loadTime, while an error goes
 * without it, so the fragment's error path cannot tell which kind of load failed.
 */
package com.example.hl95.find.presenter;

import android.os.Handler;

import com.example.hl95.find.view.VipEnjoyFragment;
import com.example.hl95.net.Xutils;
import com.example.hl95.net.qtype_10073;

import org.xutils.http.RequestParams;

public class VipEnjoyUtils {
    public void vipEnjoy(final VipEnjoyFragment vipEnjoyFragment,final int loadTime,final int page){
        final RequestParams params = qtype_10073.getParams(page);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Xutils.getInstance().post(params, new Xutils.XCallBack() {
                    @Override
                    public void onResponse(String json) {
                        vipEnjoyFragment.getDataSuccess(json,loadTime);
                    }

                    @Override
                    public void onError(String errorResult) {
                        vipEnjoyFragment.getDataError(errorResult);
                    }
                });
            }
        },100);
    }
}
