/*
 * Posts a feedback text as request 10026, together with the phone OS, its version, the area and
 * the account. A submitting dialog is shown while the request runs; both callbacks close it before
 * passing the raw reply to FeedBackActivity.onSuccessData or onErrorData.
 */
package com.example.hl95.my.presenter;

import com.example.hl95.dialog.DialogUtils;
import com.example.hl95.my.view.FeedBackActivity;
import com.example.hl95.net.Xutils;
import com.example.hl95.net.qtype_10026;

import org.xutils.http.RequestParams;

public class FeedBackUtils {
    public void getData(final FeedBackActivity feedBackActivity,final String _phoneOS, final String _phoneVer, String _account, String _area, String mFeedBack) {
        final DialogUtils mDialog = new DialogUtils(feedBackActivity, "正在提交...");
        mDialog.showDialog();
        // The argument order here differs from this method's: the type string comes first, then
        // the feedback text, OS, version and area, with the account last.
        RequestParams params=qtype_10026.getParams("10026",mFeedBack,_phoneOS,_phoneVer,_area,_account );

        Xutils.getInstance().post(params, new Xutils.XCallBack() {
            @Override
            public void onResponse(String result) {//联网请求成功
                if (mDialog != null) {
                    mDialog.dissDialog();
                }
                feedBackActivity.onSuccessData(result);
            }

            @Override
            public void onError(String result) {
                if (mDialog != null) {
                    mDialog.dissDialog();
                }
                feedBackActivity.onErrorData(result);
            }
        });
    }
}
