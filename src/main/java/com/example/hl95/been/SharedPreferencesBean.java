/*
 * Each kind of data goes in its own private preferences file. The city and both coordinates share
 * one file. The login bean and the history list are stored as Gson JSON strings, and each write is
 * committed synchronously.
 */
package com.example.hl95.been;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.hl95.login.model.LoginModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地保存: the stored login, the chosen city with its longitude/latitude, the search history and
 * the app's start count per version.
 */
public class SharedPreferencesBean {

    private static final String LOGIN = "loginModel";
    private static final String CITY = "city";
    private static final String HISTORY = "historySelector";
    // MainActivity clears this file after an update.
    private static final String APP_TIMES = "appTimes";

    // 保存登录信息
    public static void saveLoginModel(Context context, LoginModel.ItemBean itemBean) {
        // The whole bean is replaced by its JSON form. commit() writes to disk before it returns.
        context.getSharedPreferences(LOGIN, Context.MODE_PRIVATE).edit()
                .putString("itemBean", new Gson().toJson(itemBean)).commit();
    }

    // 读取登录信息; null when nothing is stored
    public static LoginModel.ItemBean readLoginModel(Context context) {
        String json = context.getSharedPreferences(LOGIN, Context.MODE_PRIVATE).getString("itemBean", null);
        // Returns null when nothing has been saved.
        return json == null ? null : new Gson().fromJson(json, LoginModel.ItemBean.class);
    }

    public void inPutCity(String city, Context context) {
        prefs(context, CITY).edit().putString("city", city).commit();
    }

    public String outCity(Context context) {
        // Returns "" until a city has been stored.
        return prefs(context, CITY).getString("city", "");
    }

    // 经纬度
    public void inPutLoLa(String longitude, String latitude, Context context) {
        // Both values are written in one commit, so they are saved together.
        prefs(context, CITY).edit().putString("longitude", longitude).putString("latitude", latitude).commit();
    }

    public String outLo(Context context) {
        return prefs(context, CITY).getString("longitude", "");
    }

    public String outLa(Context context) {
        return prefs(context, CITY).getString("latitude", "");
    }

    // 搜索历史, oldest first; the caller keeps it to 10 entries
    public void inPutHistorySelector(Context context, List<String> history) {
        prefs(context, HISTORY).edit().putString("history", new Gson().toJson(history)).commit();
    }

    public List<String> outHistorySelector(Context context) {
        String json = prefs(context, HISTORY).getString("history", null);
        // Gives null when nothing is stored, and also when the stored JSON is "null".
        List<String> history = json == null ? null
                : new Gson().<List<String>>fromJson(json, new TypeToken<List<String>>() {}.getType());
        // Always returns a fresh, changeable ArrayList, empty when nothing is stored. The caller
        // can add and remove without touching the stored data until it writes again.
        return history == null ? new ArrayList<String>() : new ArrayList<>(history);
    }

    public void deleteHistorySelector(Context context) {
        // Clears the whole history file, not just the list key.
        prefs(context, HISTORY).edit().clear().commit();
    }

    // app 启动次数, counted per version name
    public void inputAppTime(Context context, String versionName) {
        SharedPreferences sp = prefs(context, APP_TIMES);
        // Reads the count, adds one and writes it back. The first start of "1.2" stores 1 and the
        // next stores 2. Each version name has its own counter.
        sp.edit().putInt(versionName, sp.getInt(versionName, 0) + 1).commit();
    }

    private SharedPreferences prefs(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
