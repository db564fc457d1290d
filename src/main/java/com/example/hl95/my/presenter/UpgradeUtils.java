/*
 * Asks the server about a card upgrade after 100 ms, with params from qtype_10077 built from the
 * card type and account. On any response it opens UpgradeActivity with the chosen card item; the
 * reply body is never read. Only a network error stops the navigation, and in that case the error
 * text is shown as a toast.
 */
package com.example.hl95.my.presenter;

import android.content.Intent;
import android.os.Handler;

import com.example.hl95.been.ToastUtil;
import com.example.hl95.dialog.DialogUtils;
import com.example.hl95.my.model.CardActivityModel;
import com.example.hl95.my.view.CardActivity;
import com.example.hl95.my.view.UpgradeActivity;
import com.example.hl95.net.Xutils;
import com.example.hl95.net.qtype_10077;

import org.xutils.http.RequestParams;

public class UpgradeUtils {
    public void upgrade(final CardActivity cardActivity, String cardType, String account, final CardActivityModel.ItemsBean itemsBean) {
        final DialogUtils mDialog = new DialogUtils(cardActivity, "正在加载...");
        mDialog.showDialog();
        final RequestParams params = qtype_10077.getParams(cardType,account);

        new Handler().postDelayed(new Runnable() {
            public void run() {
                Xutils.getInstance().post(params, new Xutils.XCallBack() {
                    @Override
                    public void onResponse(String result) {//联网请求成功
                        if (mDialog != null) {
                            mDialog.dissDialog();
                        }
                        Intent intent=new Intent(cardActivity,UpgradeActivity.class);
                        // The ItemsBean is put as an extra under the key "upgrade"; putExtra
                        // accepts it only if its type is Serializable or Parcelable.
                        intent.putExtra("upgrade",itemsBean);
                        cardActivity.startActivity(intent);
                    }

                    @Override
                    public void onError(String result) {
                        ToastUtil.showToast(cardActivity, result);
                        if (mDialog != null) {
                            mDialog.dissDialog();
                        }
                    }
                });
            }

        }, 100);
    }
}
