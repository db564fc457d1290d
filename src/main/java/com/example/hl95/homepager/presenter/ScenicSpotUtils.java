/*
 * Loads scenic spot lists for either the VIP fragment or the normal fragment. Exactly one of the
 * two must be non-null, and the same test chooses the target during setup and in both callbacks.
 * Coordinates from SharedPreferencesBean are sent only when the saved city equals the requested
 * area; otherwise they are sent as empty strings. A loadTime of 3 shows a dialog stored in
 * mDialog, which is dismissed after the reply has been delivered.
 */
package com.example.hl95.homepager.presenter;

import android.os.Handler;

import com.example.hl95.been.SharedPreferencesBean;
import com.example.hl95.dialog.DialogUtils;
import com.example.hl95.homepager.view.NormalScenicSpotFragment;
import com.example.hl95.homepager.view.VipScenicSpotFragment;
import com.example.hl95.net.Xutils;
import com.example.hl95.net.qtype_10004;

import org.xutils.http.RequestParams;

public class ScenicSpotUtils {

    /**
     * Assigned only when loadTime is 3. On other calls it keeps the dialog from an earlier call on
     * the same instance.
     */
    DialogUtils mDialog;

    /**
     * If both fragments are null, or both are non-null, neither branch runs: no coordinates or
     * dialog are set, and the reply is delivered to no one.
     */
    public void scenicSpot(final VipScenicSpotFragment vipScenicSpotFragment, final NormalScenicSpotFragment normalScenicSpotFragment, final int loadTime,
                           String homeType, String categoryType, String area, String _keyword, final int page) {

        String mLatitude = "";
        String mLongitude = "";
        //如果是联名卡
        if (vipScenicSpotFragment != null && normalScenicSpotFragment == null) {

            // Example: if the saved city and area are both the same name, the stored latitude and
            // longitude are sent. If area names another city, both stay empty. city must not be
            // null or equals throws.
            String city = new SharedPreferencesBean().outCity(vipScenicSpotFragment.getActivity());
            if (city.equals(area)) {
                mLatitude = new SharedPreferencesBean().outLa(vipScenicSpotFragment.getActivity());
                mLongitude = new SharedPreferencesBean().outLo(vipScenicSpotFragment.getActivity());
            } else {
                mLatitude = "";
                mLongitude = "";
            }
            // Only a loadTime of exactly 3 creates and shows a dialog. Any other value loads
            // without one.
            if (loadTime == 3) {
                //正在加载Dialog
                mDialog = new DialogUtils(vipScenicSpotFragment.getActivity(), "正在加载...");
                //显示Dialog
                mDialog.showDialog();
            }

        } else if (normalScenicSpotFragment != null && vipScenicSpotFragment == null) {

            String city = new SharedPreferencesBean().outCity(normalScenicSpotFragment.getActivity());
            if (city.equals(area)) {
                mLatitude = new SharedPreferencesBean().outLa(normalScenicSpotFragment.getActivity());
                mLongitude = new SharedPreferencesBean().outLo(normalScenicSpotFragment.getActivity());
            } else {
                mLatitude = "";
                mLongitude = "";
            }
            // Same rule as the VIP branch, but the dialog is attached to the normal fragment's
            // activity.
            if (loadTime == 3) {
                //正在加载Dialog
                mDialog = new DialogUtils(normalScenicSpotFragment.getActivity(), "正在加载...");
                //显示Dialog
                mDialog.showDialog();
            }
        }

        // Latitude comes before longitude in this argument list. The parameters are built before
        // the delay and captured by the Runnable.
        RequestParams params = qtype_10004.getparams(homeType, categoryType, area, mLatitude, mLongitude, _keyword, page);

        // The Handler uses the calling thread's Looper, and the 100 ms delay lets the dialog show
        // before the request starts.
        new Handler().postDelayed(
                new Runnable() {

                    @Override
                    public void run() {

                        Xutils.getInstance().post(params, new Xutils.XCallBack() {
                            @Override
                            public void onResponse(String result) {
                                // The fragment gets the reply before the dialog is dismissed, so
                                // UI work in getDataSuccess runs while the dialog is still up.
                                if (vipScenicSpotFragment != null && normalScenicSpotFragment == null) {
                                    vipScenicSpotFragment.getDataSuccess(result, loadTime);
                                } else if (normalScenicSpotFragment != null && vipScenicSpotFragment == null) {
                                    normalScenicSpotFragment.getDataSuccess(result, loadTime);
                                }
                                // Because mDialog may remain from an earlier call, this can
                                // dismiss a dialog that the current call did not show.
                                if (mDialog != null) {
                                    mDialog.dissDialog();
                                }
                            }

                            @Override
                            public void onError(String errorResult) {
                                // Errors are routed with the same one-of-two test as successes.
                                if (vipScenicSpotFragment != null && normalScenicSpotFragment == null) {
                                    vipScenicSpotFragment.getDataError(errorResult);
                                } else if (normalScenicSpotFragment != null && vipScenicSpotFragment == null) {
                                    normalScenicSpotFragment.getDataError(errorResult);
                                }
                                if (mDialog != null) {
                                    mDialog.dissDialog();
                                }
                            }
                        });


                    }
                }, 100
        );


    }
}
