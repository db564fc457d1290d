/*
 * Sends the same POST request for two kinds of screen. It builds request parameters from a type
 * string, waits 100 ms on a Handler, posts through the shared Xutils instance, and routes the
 * response text or error message back to the caller's getDataSuccess or getDataError. No state is
 * kept between calls.
 */
package com.example.hl95.service.presenter;

import android.os.Handler;

import com.example.hl95.net.Xutils;
import com.example.hl95.net.qtype_10078;
import com.example.hl95.service.view.CustomServiceFragment;
import com.example.hl95.service.view.ProblemActivity;

import org.xutils.http.RequestParams;

public class ServicePresenter {

    public void getData(final CustomServiceFragment fragment, String type) {
        final RequestParams params = qtype_10078.getParams(type);
        // new Handler() binds to the Looper of the thread that calls getData, so that thread must
        // have one, such as the main thread; the callbacks to the screen are issued from inside
        // the runnable it runs.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Xutils.getInstance().post(params, new Xutils.XCallBack() {
                    @Override
                    public void onResponse(String result) {
                        fragment.getDataSuccess(result);
                    }

                    @Override
                    public void onError(String ex) {
                        fragment.getDataError(ex);
                    }
                });
            }
        }, 100);
    }
    public void getData(final ProblemActivity problemActivity, String type) {
        final RequestParams params = qtype_10078.getParams(type);
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Xutils.getInstance().post(params, new Xutils.XCallBack() {
                    @Override
                    public void onResponse(String result) {
                        problemActivity.getDataSuccess(result);
                    }

                    @Override
                    public void onError(String ex) {
                        problemActivity.getDataError(ex);
                    }
                });
            }
        }, 100);
    }
}
