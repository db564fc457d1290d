/*
 * Fetches hot city names from a server and passes them to the city-selection activity, with a
 * loading dialog shown while the request runs. If the parsed result code is 0, the names come from
 * the response items. If the code is anything else, or the request fails, a fixed list of nine
 * city names is passed instead, so the activity still gets a list.
 */
package com.pelmemex.locationselect;

import com.example.hl95.dialog.DialogUtils;
import com.example.hl95.net.Xutils;
import com.example.hl95.net.qtype_10010;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

public class HotCity {

    public void city(final ActivitySelectCity activitySelectCity) {
        RequestParams params = qtype_10010.getParams();
        final DialogUtils mDialog = new DialogUtils(activitySelectCity, "正在加载...");
        // The dialog is shown before the post and dismissed first thing in both callbacks, so it
        // closes whether the request succeeds or fails.
        mDialog.showDialog();

        Xutils.getInstance().post(params, new Xutils.XCallBack() {
            @Override
            public void onResponse(String result) {
                if (mDialog != null) {
                    mDialog.dissDialog();
                }
                Gson mGson = new Gson();
                // The same JSON is parsed into HotCityModel here and again below for its items;
                // only code 0 uses the server's cities.
                int result_num = mGson.fromJson(result, HotCityModel.class).getResult();
                if (result_num == 0) {
                    List<String> city = new ArrayList<>();
                    List<HotCityModel.ItemsBean> items = mGson.fromJson(result, HotCityModel.class).getItems();
                    // An empty items list passes an empty city list to the activity, not the
                    // fallback names.
                    for (int i = 0; i < items.size(); i++) {
                        city.add(items.get(i).get_city());
                    }
                    activitySelectCity.getHotCity(city);
                } else {
                    List<String> city = new ArrayList<>();
                    city.add("北京");
                    city.add("上海");
                    city.add("广州");
                    city.add("武汉");
                    city.add("天津");
                    city.add("沈阳");
                    city.add("西安");
                    city.add("南京");
                    city.add("杭州");
                    activitySelectCity.getHotCity(city);
                }
            }

            @Override
            public void onError(String errorResult) {
                if (mDialog != null) {
                    mDialog.dissDialog();
                }
                // This is the same fallback list used for a nonzero result code.
                List<String> city = new ArrayList<>();
                city.add("北京");
                city.add("上海");
                city.add("广州");
                city.add("武汉");
                city.add("天津");
                city.add("沈阳");
                city.add("西安");
                city.add("南京");
                city.add("杭州");
                activitySelectCity.getHotCity(city);
            }
        });
    }
}
