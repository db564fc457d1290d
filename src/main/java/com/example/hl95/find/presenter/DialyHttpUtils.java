/*
 * Loads one page of entries for DialyFragment from the page string and account. An optional dialog
 * is shown, and after a 100 ms delay the post's result or error goes to the fragment together with
 * the caller's time value. The fragment therefore receives the same time value on success and on
 * failure.
 */
package com.example.hl95.find.presenter;

import android.os.Handler;

import com.example.hl95.dialog.DialogUtils;
import com.example.hl95.find.view.DialyFragment;
import com.example.hl95.net.Xutils;
import com.example.hl95.net.qtype_10063;

import org.xutils.http.RequestParams;

public class DialyHttpUtils {

    public void  getData(final DialyFragment dialyFragment,String _currentPage,
                         String account, final int time, boolean isShowDialog){
        // The dialog takes the host activity as returned by getActivity() when getData is called,
        // not when the response arrives.
        final DialogUtils mDialog = new DialogUtils(dialyFragment.getActivity(),"正在加载...");
        if(isShowDialog){
            mDialog.showDialog();
        }
        final RequestParams params = qtype_10063.getParams(_currentPage,account);
        new Handler().postDelayed(new Runnable() {//延时加载
            @Override
            public void run() {
                Xutils.getInstance().post(params, new Xutils.XCallBack() {
                    @Override
                    public void onResponse(String json) {
                        if(mDialog!=null){
                            mDialog.dissDialog();
                        }
                        // The fragment reference was captured when the call started, and each
                        // callback checks it before forwarding the result.
                        if(dialyFragment!=null){
                            dialyFragment.onSuccessData(json,time);
                        }
                    }

                    @Override
                    public void onError(String errorResult) {
                        if(mDialog!=null){
                            mDialog.dissDialog();
                        }
                        if(dialyFragment!=null){
                            dialyFragment.onErrorData(errorResult,time);
                        }
                    }
                });
            }
        },100);
    }

}
