/*
 * Asks the user whether to call customer service and, on yes, fetches the service phone number
 * with request type 10029 and passes it to the screen that asked. call and getPhone each take five
 * screen references; the caller sets one and leaves the rest null. In every if chain the first
 * non-null reference picks the dialog context, the network check and the callback. call builds the
 * yes/no dialog, and its yes button checks connectivity before running getPhone, except for the
 * hotel screen, which dials its stored number at once. check reports whether the app package holds
 * the CALL_PHONE permission.
 */
package com.example.hl95.my.presenter;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.support.v7.app.AlertDialog;

import com.example.hl95.been.DateUtils;
import com.example.hl95.been.MD5;
import com.example.hl95.been.ToastUtil;
import com.example.hl95.been.netUtils;
import com.example.hl95.been.net_2;
import com.example.hl95.call.call;
import com.example.hl95.dialog.DialogUtils;
import com.example.hl95.find.view.ActivivateDetailsActivity;
import com.example.hl95.homepager.view.HotelDetailsActivity;
import com.example.hl95.json.MeFragmentCusPhoneTools;
import com.example.hl95.my.view.MyFragment;
import com.example.hl95.net.Xutils;
import com.example.hl95.scenicspot.view.ScenicSpotDetailsActivity;
import com.example.hl95.service.view.CustomServiceFragment;
import com.google.gson.Gson;

import org.xutils.http.RequestParams;

public class GetPhoneUtils {
    /**
     * Set by getPhone and read later by its callbacks when they close the dialog.
     */
    DialogUtils mDialog;
    /**
     * Holds only the most recent connectivity result taken by the yes button.
     */
    boolean networkConnected;
    /**
     * Rebuilt on each call, using the first non-null screen as its context.
     */
    AlertDialog.Builder builder;

    /**
     * message is the question shown in the dialog. The negative button only dismisses it; the
     * positive button does the work.
     */
    public void call(final MyFragment myFragment, final ActivivateDetailsActivity activivateDetailsActivity, final ScenicSpotDetailsActivity scenicSpotDetailsActivity, final CustomServiceFragment customServiceFragment, final HotelDetailsActivity hotelDetailsActivity, String message) {

        // This chain checks hotelDetailsActivity before customServiceFragment, while getPhone
        // checks the fragment first.
        if (myFragment != null) {
            builder = new AlertDialog.Builder(myFragment.getActivity());
        } else if (activivateDetailsActivity != null) {
            builder = new AlertDialog.Builder(activivateDetailsActivity);
        } else if (scenicSpotDetailsActivity != null) {
            builder = new AlertDialog.Builder(scenicSpotDetailsActivity);
        } else if(hotelDetailsActivity!=null){
            builder = new AlertDialog.Builder(hotelDetailsActivity);
        }else if (customServiceFragment != null) {
            builder = new AlertDialog.Builder(customServiceFragment.getActivity());
        }
        builder.setMessage(message);
        builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int arg1) {
                dialog.dismiss();
            }

        });
        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // This branch order matches the builder chain, so the screen that supplied the
                // dialog context is the one served.
                if (myFragment != null) {
                    //判断网络
                    networkConnected = new netUtils().isNetworkConnected(myFragment.getActivity());
                    if (networkConnected) {
                        // getPhone gets only this screen set, so every one of its chains takes the
                        // same branch.
                        getPhone(myFragment, null, null, null, null);
                    } else {
                        ToastUtil.showToast(myFragment.getActivity(), "网络连接失败...");
                    }
                } else if (activivateDetailsActivity != null) {
                    //判断网络
                    networkConnected = new netUtils().isNetworkConnected(activivateDetailsActivity);
                    if (networkConnected) {
                        getPhone(null, activivateDetailsActivity, null, null, null);
                    } else {
                        ToastUtil.showToast(activivateDetailsActivity, "网络连接失败...");
                    }
                } else if (scenicSpotDetailsActivity != null) {
                    //判断网络
                    networkConnected = new netUtils().isNetworkConnected(scenicSpotDetailsActivity);
                    if (networkConnected) {
                        getPhone(null, null, scenicSpotDetailsActivity, null, null);
                    } else {
                        ToastUtil.showToast(scenicSpotDetailsActivity, "网络连接失败...");
                    }
                }else if(hotelDetailsActivity!=null){
                    // The hotel screen skips the network check and the request and dials
                    // hotelDetailsActivity._cus_phones directly. The two other activity arguments
                    // are null here, since their branches were not taken.
                    new call().onCall(activivateDetailsActivity,scenicSpotDetailsActivity,hotelDetailsActivity,hotelDetailsActivity._cus_phones);
                }else if (customServiceFragment != null) {
                    //判断网络
                    networkConnected = new netUtils().isNetworkConnected(customServiceFragment.getActivity());
                    if (networkConnected) {
                        getPhone(null, null, null, customServiceFragment, null);
                    } else {
                        ToastUtil.showToast(customServiceFragment.getActivity(), "网络连接失败...");
                    }
                }
            }
        });
        builder.create().show();
    }

    /**
     * Shows a progress dialog on the first non-null screen, then posts request 10029 with a
     * timestamp and its MD5 key. The returned number is routed back to that same screen.
     */
    public void getPhone(final MyFragment myFragment, final ActivivateDetailsActivity activivateDetailsActivity, final ScenicSpotDetailsActivity scenicSpotDetailsActivity, final CustomServiceFragment customServiceFragment, final HotelDetailsActivity hotelDetailsActivity) {
        if (myFragment != null) {
            mDialog = new DialogUtils(myFragment.getActivity(), "正在获取客服电话...");
        } else if (activivateDetailsActivity != null) {
            mDialog = new DialogUtils(activivateDetailsActivity, "正在获取客服电话...");
        } else if (scenicSpotDetailsActivity != null) {
            mDialog = new DialogUtils(scenicSpotDetailsActivity, "正在获取客服电话...");
        } else if (customServiceFragment != null) {
            mDialog = new DialogUtils(customServiceFragment.getActivity(), "正在获取客服电话...");
        }else if(hotelDetailsActivity!=null){
            mDialog = new DialogUtils(hotelDetailsActivity, "正在获取客服电话...");
        }
        mDialog.showDialog();
        // 提示信息所用的上下文
        final Context context = myFragment != null ? myFragment.getActivity()
                : activivateDetailsActivity != null ? activivateDetailsActivity
                : scenicSpotDetailsActivity != null ? scenicSpotDetailsActivity
                : customServiceFragment != null ? customServiceFragment.getActivity()
                : hotelDetailsActivity;
        RequestParams params = new RequestParams(net_2.BaseUrl);//请求地址

        String _time = new DateUtils().getDates();//请求时间
        // _keystr is the MD5 of a fixed key string with _time appended, so it changes with every
        // request time; both values are sent together.
        String _keystr = MD5.md5("YOUR_API_KEY" + _time);//minkey

        params.addBodyParameter("qtype", "10029");
        params.addBodyParameter("_time", _time);
        params.addBodyParameter("_keystr", _keystr);

        Xutils.getInstance().post(params, new Xutils.XCallBack() {
            @Override
            public void onResponse(String result) {//联网请求成功
                // result, desc and the phone are each read by a separate parse of the same reply.
                // 0 means success; any other value shows desc.
                int _result = new Gson().fromJson(result, MeFragmentCusPhoneTools.class).getResult();
                String desc = new Gson().fromJson(result, MeFragmentCusPhoneTools.class).getDesc();
                if (mDialog != null) {
                    mDialog.dissDialog();
                }

                if (_result == 0) {
                    String _cus_phone = new Gson().fromJson(result, MeFragmentCusPhoneTools.class).get_cus_phone().toString();
                    if (myFragment != null) {
                        myFragment.onCall(myFragment, _cus_phone);
                    } else if (activivateDetailsActivity != null) {
                        // The activity screens store the number in their _cus_phones field and
                        // then dial through call.onCall. The two fragments receive the number
                        // through their own onCall instead.
                        activivateDetailsActivity._cus_phones = _cus_phone;
                        new call().onCall(activivateDetailsActivity,scenicSpotDetailsActivity,hotelDetailsActivity,_cus_phone);
                    } else if (scenicSpotDetailsActivity!=null) {
                        scenicSpotDetailsActivity._cus_phones = _cus_phone;
                        new call().onCall(activivateDetailsActivity,scenicSpotDetailsActivity,hotelDetailsActivity,_cus_phone);
                    } else if (customServiceFragment != null) {
                        customServiceFragment.onCall(customServiceFragment, _cus_phone);
                    }
                } else {
                    ToastUtil.showToast(context, desc);
                }

            }

            @Override
            public void onError(String result) {
                if (mDialog != null) {
                    mDialog.dissDialog();
                }
                // Every network failure shows the same fixed toast; the error text is not shown.
                ToastUtil.showToast(context, "网络连接失败...");
            }
        });
    }

    /**
     * Asks the PackageManager whether the package com.example.hl95 holds CALL_PHONE. myFragment
     * must be attached, because its activity supplies the PackageManager.
     */
    public boolean check(MyFragment myFragment) {
        return myFragment.getActivity().getPackageManager().checkPermission(Manifest.permission.CALL_PHONE,
                "com.example.hl95") == PackageManager.PERMISSION_GRANTED;//为true表示有权限
    }
}
