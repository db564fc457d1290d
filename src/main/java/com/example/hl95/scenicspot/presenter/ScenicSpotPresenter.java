/*
 * Sends two requests on behalf of ScenicSpotDetailsActivity, detail loading and collection, and
 * reports each outcome back to it. Each method builds RequestParams through a qtype helper, waits
 * 100 ms on a Handler, then posts through the Xutils singleton and calls the activity's success or
 * error method with the result string. Only the collection call shows a loading dialog, which is
 * dismissed before the activity is notified.
 */
package com.example.hl95.scenicspot.presenter;

import android.os.Handler;
import android.util.Log;

import com.example.hl95.dialog.DialogUtils;
import com.example.hl95.net.Xutils;
import com.example.hl95.net.qtype_10005;
import com.example.hl95.net.qtype_10077;
import com.example.hl95.scenicspot.view.ScenicSpotDetailsActivity;

import org.xutils.http.RequestParams;

public class ScenicSpotPresenter {
    /**
     * 获取景点详情
     */
    public void  scenicSpotDetails(final ScenicSpotDetailsActivity detailsActivity, String qtype, String uid, String categoryType, String account){
       // Params are built at once on the calling thread; only the network post is deferred.
       final RequestParams params = qtype_10005.getparams ( qtype,uid,categoryType,account );
        //延迟发起请求
        new Handler().postDelayed ( new Runnable () {
            // Runs on the Looper of the thread that called this method; new Handler() with no
            // argument throws if that thread has no Looper, so call it from the main thread.
            @Override
            public void run() {
                //处理数据
                Xutils.getInstance ().post ( params, new Xutils.XCallBack () {
                    @Override
                    public void onResponse(final String result) {
                        //提交成功 处理数据
                        Log.i ( "95hq","qtype_10005= "+result );
                        // The raw response string is passed on unparsed.
                        detailsActivity.getDataSuccess ( result );
                    }

                    @Override
                    public void onError(String result) {
                        //提交失败 处理
                        detailsActivity.getDataError ( result );
                    }
                } );
            }
        },100L );
    }

    /**
     * 收藏
     *
     */
    public void collection(String account, String uid, final ScenicSpotDetailsActivity detailsActivity){
      final   RequestParams params = qtype_10077.getParams ( uid,account );
        //加载框
        final DialogUtils mDialog = new DialogUtils ( detailsActivity, "正在加载..." );
        // Shown before the 100 ms delay, so the dialog stays up through both the wait and the
        // request.
        mDialog.showDialog ();
        //延迟发起请求
        new Handler().postDelayed ( new Runnable () {
            @Override
            public void run() {
                //处理数据
                Xutils.getInstance ().post ( params, new Xutils.XCallBack () {
                    @Override
                    public void onResponse(final String result) {
                        //提交成功 处理数据
                        if (mDialog!=null){
                            // Dismissed in both branches, so the dialog closes whether the request
                            // succeeds or fails.
                            mDialog.dissDialog ();
                        }
                        //通知数据
                        detailsActivity.collectionCallSuccess ( result );
                    }

                    @Override
                    public void onError(String result) {
                        //提交失败
                        if (mDialog!=null){
                            mDialog.dissDialog ();
                        }
                        //通知错误
                        detailsActivity.collectionCallError ( result );
                    }
                } );
            }
        },100L );
    }
}
