/*
 * Sends the user's area, account, sex, nick name and an image path, using params from qtype_10066,
 * for SetActivity. A dialog is shown while the request runs, and the raw reply is reported through
 * uploadSuccess or uploadError.
 */
package com.example.hl95.my.presenter;

import com.example.hl95.been.delate;
import com.example.hl95.dialog.DialogUtils;
import com.example.hl95.my.view.SetActivity;
import com.example.hl95.net.Xutils;
import com.example.hl95.net.qtype_10066;

import org.xutils.http.RequestParams;

public class UploadUserMessage {
    /**
     * upload is the path of the image sent. compressed tells whether that file is a temporary copy
     * this method may delete after the reply.
     */
    public void upload(final SetActivity setActivity, String _area, String account, String _sex, String _nick_name, final String upload, final boolean compressed) {
        final DialogUtils mDialog = new DialogUtils(setActivity, "正在修改个人信息...");
        mDialog.showDialog();
        RequestParams params = qtype_10066.getParams(_area,account,_sex,_nick_name,upload);
        Xutils.getInstance().post(params, new Xutils.XCallBack() {
            @Override
            public void onResponse(String result) {//联网请求成功
                // The compressed copy is deleted after any response, before the result is reported.
                // On onError, and when compression gave back the picked file, it is kept.
                if (compressed) {
                    new delate().deleteFile(upload);
                }
                setActivity.uploadSuccess(result);
                if (mDialog != null) {
                    mDialog.dissDialog();
                }
            }

            @Override
            public void onError(String result) {
                // The error is reported to the activity before the dialog closes.
                setActivity.uploadError(result);
                if (mDialog != null) {
                    mDialog.dissDialog();
                }
            }
        });
    }
}
