/*
 * Drives the two server steps of ActivivateActivity. query looks up a card by card number and
 * account, using params from qtype_10044. activivate sends the holder's name, activation code,
 * identity type and number, card number, account and photo url. Each method shows its own dialog.
 * Success is reported through onSuccessData with the tag "query" or "activivate", so the activity
 * can tell the replies apart; errors go through onErrorData.
 */
package com.example.hl95.my.presenter;

import com.example.hl95.dialog.DialogUtils;
import com.example.hl95.my.view.ActivivateActivity;
import com.example.hl95.net.Xutils;
import com.example.hl95.net.qtype_10025;
import com.example.hl95.net.qtype_10044;

import org.xutils.http.RequestParams;

public class QueryUtils {
    public void query(final ActivivateActivity activity, String _cardno, String _account) {
        final RequestParams params = qtype_10044.getParams(_cardno,_account);
        final DialogUtils mActivDialog = new DialogUtils(activity, "正在查询卡信息...");
        mActivDialog.showDialog();

        Xutils.getInstance().post(params, new Xutils.XCallBack() {
            @Override
            public void onResponse(String result) {//联网请求成功
                // On query success the activity receives the reply before the dialog closes.
                // activivate closes its dialog first.
                if (activity != null) {
                    activity.onSuccessData("query", result);
                }

                if (mActivDialog != null) {
                    mActivDialog.dissDialog();
                }
            }

            @Override
            public void onError(String result) {
                if (mActivDialog != null) {
                    mActivDialog.dissDialog();
                }
                if (activity != null) {
                    activity.onErrorData(result);
                }
            }
        });
    }

    public void activivate(final ActivivateActivity activity, String qtype, String _name, String _activeCode, String _identity_type, String identity_id, String _cardno, String _account, String image_photo_url) {
        final DialogUtils mActivDialog = new DialogUtils(activity, "正在激活...");
        mActivDialog.showDialog();

        // qtype comes from the caller rather than being fixed, and the activity itself is also
        // passed in to build the params.
        final RequestParams params = qtype_10025.getParams(qtype, _name, _activeCode, _identity_type, identity_id, _cardno, _account, image_photo_url, activity);

        Xutils.getInstance().post(params, new Xutils.XCallBack() {
            @Override
            public void onResponse(String result) {//联网请求成功
                if (mActivDialog != null) {
                    mActivDialog.dissDialog();
                }
                activity.onSuccessData("activivate", result);
            }

            @Override
            public void onError(String result) {
                if (mActivDialog != null) {
                    mActivDialog.dissDialog();
                }
                if (activity != null) {
                    activity.onErrorData(result);
                }
            }
        });
    }
}
