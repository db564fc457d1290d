/*
 * Finds the city for the device's most recent known position. getAddress runs lookUp on a new
 * thread and posts the result back to the main looper. A non-null AddressModel goes to onAddress
 * and null goes to onError. Each public getLongLat wraps that callback for one screen and checks
 * the screen is still alive before calling it, because the answer arrives later.
 */
package com.example.hl95.address;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.example.hl95.dialog.DialogUtils;
import com.example.hl95.homepager.view.HomePagerFragment;
import com.example.hl95.homepager.view.TourismActivity;

import java.util.List;
import java.util.Locale;

/**
 * 定位没有得到城市时的补充定位：取系统最近一次的位置，用系统的 Geocoder 查出所在城市
 */
public class AddressUtils {

    /**
     * Every call to it runs on the main thread, because getAddress posts both outcomes through a
     * main-looper Handler.
     */
    private interface AddressCallBack {
        void onAddress(AddressModel addressModel);

        void onError();
    }

    /**
     * 首页：成功回调 getIpCity，失败关闭定位提示框
     */
    public void getLongLat(final HomePagerFragment homePagerFragment, final DialogUtils dialogUtils) {
        // getActivity() is called at once, on the caller's thread, so the fragment must be
        // attached when this method is called.
        getAddress(homePagerFragment.getActivity().getApplicationContext(), new AddressCallBack() {
            @Override
            public void onAddress(AddressModel addressModel) {
                // The lookup can finish after the fragment is detached, so the result is dropped
                // unless it is still added.
                if (homePagerFragment.isAdded()) {
                    homePagerFragment.getIpCity(addressModel);
                }
            }

            @Override
            public void onError() {
                // A null dialog is allowed; then a failed lookup does nothing.
                if (dialogUtils != null) {
                    dialogUtils.dissDialog();
                }
            }
        });
    }

    /**
     * 城市旅游：成功回调 getIpCity，失败回调 locationError
     */
    public void getLongLat(final TourismActivity tourismActivity) {
        getAddress(tourismActivity.getApplicationContext(), new AddressCallBack() {
            @Override
            public void onAddress(AddressModel addressModel) {
                // Both outcomes are dropped once the activity is finishing, so a closed screen
                // gets no call.
                if (!tourismActivity.isFinishing()) {
                    tourismActivity.getIpCity(addressModel);
                }
            }

            @Override
            public void onError() {
                if (!tourismActivity.isFinishing()) {
                    tourismActivity.locationError();
                }
            }
        });
    }

    /**
     * 在后台线程查询，结果回到主线程
     */
    private void getAddress(final Context context, final AddressCallBack callBack) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // One new thread per call, because Geocoder and the system calls must not block the main
        // thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final AddressModel addressModel = lookUp(context);
                // The result is always posted, even null, so exactly one callback runs for each
                // call.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (addressModel != null) {
                            callBack.onAddress(addressModel);
                        } else {
                            callBack.onError();
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * 最近一次的位置（任一定位方式中最新的）及其城市；取不到时返回 null
     */
    private AddressModel lookUp(Context context) {
        try {
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            Location location = null;
            // Goes through every provider, enabled or not, and keeps the fix with the largest
            // getTime. For example, a network fix at time 2000 beats a GPS fix at time 1000.
            // Providers with no fix return null and are skipped.
            for (String provider : locationManager.getAllProviders()) {
                Location last = locationManager.getLastKnownLocation(provider);
                if (last != null && (location == null || last.getTime() > location.getTime())) {
                    location = last;
                }
            }
            if (location == null) {
                return null;
            }
            // Asks for at most one address, with Chinese locale names.
            List<Address> addresses = new Geocoder(context, Locale.CHINA)
                    .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses == null || addresses.isEmpty()) {
                return null;
            }
            String city = addresses.get(0).getLocality();
            // A missing or empty locality counts as a failure, the same as no address.
            if (city == null || city.equals("")) {
                return null;
            }
            AddressModel addressModel = new AddressModel();
            addressModel.setCity(city);
            // String concatenation gives the double's decimal text for the model.
            addressModel.setLatitude("" + location.getLatitude());
            addressModel.setLongitude("" + location.getLongitude());
            return addressModel;
        } catch (Exception e) {
            // 没有定位权限、没有网络或 Geocoder 不可用
            return null;
        }
    }
}
