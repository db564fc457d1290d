/*
 * Fetches filter data for a category type with a qtype_10070 request. On success it either opens
 * HomePagerScenicSpotActivity from the home fragment, passing the parsed ScreenModel as an Intent
 * extra, or stores the model directly in the given activity's screenModel field. The fragment
 * takes precedence when both are given. A dialog is shown before the request and dismissed on both
 * outcomes, while a nonzero result code or a network error is shown as a toast.
 */
package com.example.hl95.homepager.presenter;

import android.content.Intent;
import android.os.Handler;

import com.example.hl95.been.ToastUtil;
import com.example.hl95.dialog.DialogUtils;
import com.example.hl95.homepager.model.ScreenModel;
import com.example.hl95.homepager.view.HomePagerFragment;
import com.example.hl95.homepager.view.HomePagerScenicSpotActivity;
import com.example.hl95.net.Xutils;
import com.example.hl95.net.qtype_10070;
import com.google.gson.Gson;

import org.xutils.http.RequestParams;

public class ScreenUtils {


    /**
     * Reassigned on every call that passes a fragment or an activity.
     */
    DialogUtils mDialog;

    /**
     * If both arguments are null and no earlier call set mDialog, showDialog below throws a
     * NullPointerException.
     */
    public void screen(final HomePagerFragment homePagerFragment, final HomePagerScenicSpotActivity activity, String categoryType) {

        //正在加载Dialog
        if (homePagerFragment != null) {
            mDialog = new DialogUtils(homePagerFragment.getActivity(), "正在加载...");
        } else if (activity != null) {
            mDialog = new DialogUtils(activity, "正在加载...");
        }
        //显示Dialog
        mDialog.showDialog();

        RequestParams params = qtype_10070.getParams(categoryType);

        // The Handler uses the calling thread's Looper, and the request is posted after a 100 ms
        // delay.
        new Handler().postDelayed(
                new Runnable() {

                    @Override
                    public void run() {
                        Xutils.getInstance().post(params, new Xutils.XCallBack() {
                            @Override
                            public void onResponse(String result) {
                                // The dialog is dismissed first, so it closes even if parsing
                                // below throws.
                                if (mDialog != null) {
                                    mDialog.dissDialog();
                                }
                                Gson mGson = new Gson();
                                // The reply is parsed again for each value read here and in the
                                // branches below.
                                int resultCode = mGson.fromJson(result, ScreenModel.class).getResult();
                                String desc = mGson.fromJson(result, ScreenModel.class).getDesc();

                                if (resultCode == 0) {
                                    if (homePagerFragment != null) {
                                        ScreenModel screenModel = mGson.fromJson(result, ScreenModel.class);
                                        // putExtra accepts the model only because ScreenModel is
                                        // Serializable or Parcelable. The new activity reads it
                                        // under the key "screenModel".
                                        homePagerFragment.getActivity().startActivity(new Intent(homePagerFragment.getActivity(), HomePagerScenicSpotActivity.class).putExtra("screenModel", screenModel));
                                    } else if (activity != null) {
                                        ScreenModel screenModel = mGson.fromJson(result, ScreenModel.class);
                                        // Only the field is set and the activity is not notified,
                                        // so it sees the new model only when it next reads
                                        // screenModel.
                                        activity.screenModel = screenModel;
                                    }
                                } else {
                                    // Picks the toast's Context with the same precedence as above:
                                    // the fragment's activity first, otherwise the activity.
                                    ToastUtil.showToast(homePagerFragment != null ? homePagerFragment.getActivity() : activity, desc);
                                }
                            }

                            @Override
                            public void onError(String errorResult) {
                                if (mDialog != null) {
                                    mDialog.dissDialog();
                                }
                                // Any exception thrown while showing the error toast is dropped,
                                // so the error callback never throws.
                                try {
                                    ToastUtil.showToast(homePagerFragment != null ? homePagerFragment.getActivity() : activity, errorResult);
                                } catch (Exception e) {

                                }
                            }
                        });
                    }
                }, 100
        );


    }
}
