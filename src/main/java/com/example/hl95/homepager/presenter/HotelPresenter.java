/*
 * Loads hotel list and hotel details for two activities. Each method builds its request, waits 100
 * ms on a Handler, posts the request through Xutils and passes the raw reply or error text
 * straight to the activity. Neither method shows a dialog or parses the reply.
 */
package com.example.hl95.homepager.presenter;

import android.os.Handler;

import com.example.hl95.homepager.view.HotelActivity;
import com.example.hl95.homepager.view.HotelDetailsActivity;
import com.example.hl95.net.Xutils;
import com.example.hl95.net.qtype_10004;
import com.example.hl95.net.qtype_10005;

import org.xutils.http.RequestParams;

public class HotelPresenter {
    /**
     * Both callbacks call hotelActivity without a null check, so it must not be null. loadTime is
     * echoed back unchanged alongside the reply.
     */
    public void hotel(final HotelActivity hotelActivity, String area, String mLatitude, String mLongitude, final int page, final int loadTime) {

        // Passes "JD" in the slot that ScenicSpotUtils uses for categoryType, with empty strings
        // for the home type and the keyword. The parameters are built before the delay and
        // captured by the Runnable.
        RequestParams params = qtype_10004.getparams("", "JD", area, mLatitude, mLongitude, "", page);

        // The Handler uses the calling thread's Looper, so this must run on a thread that has one.
        new Handler().postDelayed(
                new Runnable() {

                    @Override
                    public void run() {

                        Xutils.getInstance().post(params, new Xutils.XCallBack() {
                            @Override
                            public void onResponse(String result) {
                                hotelActivity.getDataSuccess(result, loadTime);
                            }

                            @Override
                            public void onError(String errorResult) {
                                hotelActivity.getDataError(errorResult);
                            }
                        });


                    }
                }, 100
        );

    }

    /**
     * Both callbacks call activity without a null check, so it must not be null.
     */
    public void hotelDetails(final HotelDetailsActivity activity, String uid) {

        // Unlike the list request, the qtype "10005" is passed in explicitly along with the uid
        // and "JD".
        RequestParams params = qtype_10005.getparams("10005", uid, "JD", "");

        new Handler().postDelayed(
                new Runnable() {

                    @Override
                    public void run() {

                        Xutils.getInstance().post(params, new Xutils.XCallBack() {
                            @Override
                            public void onResponse(String result) {
                                activity.getDataSuccess(result);
                            }

                            @Override
                            public void onError(String errorResult) {
                                activity.getDataError(errorResult);
                            }
                        });


                    }
                }, 100
        );


    }
}
