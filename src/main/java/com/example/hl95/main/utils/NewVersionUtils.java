/*
 * Asks the server for the newest app version and reports the outcome to MainActivity. NewVersion
 * checks connectivity, then posts the "10030" request through the Xutils singleton and parses the
 * JSON reply into UpdateModel. When result is 0 it calls NewVersionSuccess with the version,
 * download URL and file name; otherwise it calls NewVersionError. When the device is offline,
 * neither callback fires.
 */
package com.example.hl95.main.utils;

import com.example.hl95.been.netUtils;
import com.example.hl95.main.model.UpdateModel;
import com.example.hl95.main.view.MainActivity;
import com.example.hl95.net.Xutils;
import com.example.hl95.net.qtype_10030;
import com.google.gson.Gson;

import org.xutils.http.RequestParams;

public class NewVersionUtils {



    public void NewVersion(final MainActivity mainActivity){
        //判断网络
        netUtils nutils=new netUtils();
        boolean isConnected=nutils.isNetworkConnected(mainActivity);
        if(isConnected){
        RequestParams requestParams= qtype_10030.getParams("10030");
        Xutils.getInstance().post(requestParams, new Xutils.XCallBack() {
            @Override
            public void onResponse(String result) {
                //判断返回数据
                Gson mGson =new Gson();

                int code=mGson.fromJson(result, UpdateModel.class).getResult();
                String desc=mGson.fromJson(result, UpdateModel.class).getDesc();
                // Only code 0 counts as success; for example, a reply with result 1 forwards its
                // desc text as the error.
                if(code==0){
                    UpdateModel updateBean =new Gson().fromJson(result, UpdateModel.class);
                    String serverVersionName =updateBean.get_app_version();
                    String downloadUrl=updateBean.get_app_url();
                    String apkname=updateBean.get_update_name();
                    mainActivity.NewVersionSuccess(serverVersionName,downloadUrl,apkname);
                } else {
                    mainActivity.NewVersionError(desc);
                }

            }

            @Override
            public void onError(String ex) {
                // Transport failures share the same error callback as server-side failures.
                mainActivity.NewVersionError(ex);
            }
        });
    }
    }
}
