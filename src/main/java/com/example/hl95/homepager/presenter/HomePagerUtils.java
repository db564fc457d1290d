/*
 * Sends home page requests through the shared Xutils singleton and hands the raw reply string back
 * to the calling screen. The first getData posts a qtype_10099 request for the home fragment and
 * only dismisses a dialog the caller has already shown. The second getData can show its own
 * dialog, kept in mDialog, and posts a qtype_10003 request after a 100 ms delay for the
 * recommended scenic spot activity. getJointlyCard shows a dialog, posts qtype_10054, parses the
 * reply with Gson and reports the outcome only through toasts. The times value is passed through
 * untouched so that each screen can tell which load a reply belongs to.
 */
package com.example.hl95.homepager.presenter;

import android.os.Handler;

import com.example.hl95.been.ToastUtil;
import com.example.hl95.dialog.DialogUtils;
import com.example.hl95.homepager.view.HomePagerFragment;
import com.example.hl95.homepager.view.RecommendedScenicSpotActivity;
import com.example.hl95.net.Xutils;
import com.example.hl95.net.qtype_10003;
import com.example.hl95.net.qtype_10054;
import com.example.hl95.net.qtype_10099;
import com.example.hl95.vip.model.JointlyCardModel;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.xutils.http.RequestParams;

public class HomePagerUtils {

    /**
     * Set only by the activity getData when isShowDialog is true. A later call with false does not
     * clear it, so the next reply dismisses whatever dialog an earlier call stored.
     */
    DialogUtils mDialog;

    /**
     * Builds the page parameter by string concatenation, so a page of 2 becomes "2". dialogUtils
     * may be null when the caller showed no dialog.
     */
    public void getData(final HomePagerFragment homePagerFragment, String qtype, int _currentPage, String _area, String mLongitude, String mLatitude, final int times, final DialogUtils dialogUtils) {

        RequestParams params = qtype_10099.getParaems(qtype, _currentPage + "", _area, mLongitude, mLatitude);

        Xutils.getInstance().post(params, new Xutils.XCallBack() {
            @Override
            public void onResponse(String result) {
                // The dialog is dismissed before the fragment is called, on both success and
                // error.
                if (dialogUtils != null) {
                    dialogUtils.dissDialog();
                }
                if (homePagerFragment != null) {
                    homePagerFragment.setDataOnSuccess(result, times);
                }
            }

            @Override
            public void onError(String errorResult) {
                if (dialogUtils != null) {
                    dialogUtils.dissDialog();
                }
                if (homePagerFragment != null) {
                    homePagerFragment.setDataOnError(errorResult);
                }
            }
        });

    }

    /**
     * Unlike the fragment overload, this one creates its own dialog instead of taking one from the
     * caller.
     */
    public void getData(final RecommendedScenicSpotActivity activity, final String keyWord, final int _currentPage, final String _area, final String mLongitude, final String mLatitude, final int times, boolean isShowDialog) {

        if (isShowDialog) {
            mDialog = new DialogUtils(activity, "正在加载...");
            mDialog.showDialog();
        }

        // new Handler() binds to the calling thread's Looper, so this must be called from a thread
        // that has one, such as the UI thread. The 100 ms delay lets the dialog appear before the
        // request starts.
        new Handler().postDelayed(
                new Runnable() {

                    @Override
                    public void run() {
                        RequestParams params = qtype_10003.getParaems(keyWord, _currentPage + "", _area, mLongitude, mLatitude);

                        Xutils.getInstance().post(params, new Xutils.XCallBack() {
                            @Override
                            public void onResponse(String result) {
                                // mDialog is read when the reply arrives, not when the call was
                                // made. If a second call replaces it in between, the newer dialog
                                // is the one dismissed.
                                if (mDialog != null) {
                                    mDialog.dissDialog();
                                }
                                if (activity != null) {
                                    activity.getDataSuccess(result, times);
                                }
                            }

                            @Override
                            public void onError(String errorResult) {
                                if (mDialog != null) {
                                    mDialog.dissDialog();
                                }
                                if (activity != null) {
                                    activity.getDataError(errorResult);
                                }
                            }
                        });
                    }
                }, 100
        );
    }

    /**
     * homePagerFragment must not be null, because getActivity() is called on it straight away to
     * build the dialog.
     */
    public void getJointlyCard(String card_type, final HomePagerFragment homePagerFragment) {

        final ArrayList<JointlyCardModel.ItemBean> jointlyList = new ArrayList<>();
        //联名卡
        final DialogUtils dialog_jointly = new DialogUtils(homePagerFragment.getActivity(), "正在加载数据...");
        dialog_jointly.showDialog();

        RequestParams params = qtype_10054.getParams(card_type);

        Xutils.getInstance().post(params, new Xutils.XCallBack() {
            @Override
            public void onResponse(String result) {
                // The same reply string is parsed again for each field read, three times in total
                // on the success path.
                int resultCode = new Gson().fromJson(result, JointlyCardModel.class).getResult();
                String desc = new Gson().fromJson(result, JointlyCardModel.class).getDesc();
                jointlyList.clear();
                // A result of 0 shows a fixed toast even though items were parsed. Any other code
                // shows the server's desc text instead.
                if (resultCode == 0) {

                    jointlyList.addAll(new Gson().fromJson(result, JointlyCardModel.class).get_item());
                    ToastUtil.showToast(homePagerFragment.getActivity(),"联名卡暂未开放");

                } else {
                    ToastUtil.showToast(homePagerFragment.getActivity(), desc);
                }
                // Runs only if parsing succeeded. A reply that Gson can't parse throws before this
                // line is reached.
                if (dialog_jointly != null) {
                    dialog_jointly.dissDialog();
                }

            }

            // On a network error the dialog is closed and nothing is shown to the user.
            @Override
            public void onError(String errorResult) {
                if (dialog_jointly != null) {
                    dialog_jointly.dissDialog();
                }
            }
        });
    }
}
