/*
 * Shows hot cities in a grid and returns the tapped city with its coordinates. The list starts
 * empty and fills when getHotCity receives the cities HotCity loads. A tap disables the grid and
 * looks up the name with Geocoder on a worker thread, falling back to the saved latitude and
 * longitude when that gives nothing; the answer is posted to the main thread, set with result code
 * 99, and the screen finishes.
 */
package com.pelmemex.locationselect;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.hl95.R;
import com.example.hl95.been.SharedPreferencesBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 选择城市：列出热门城市，选中后以结果码 99 返回城市名（lngCityName）和经纬度（latitude、longitude）
 */
public class ActivitySelectCity extends AppCompatActivity {
    /**
     * Sent as the result code itself, not RESULT_OK, so the caller must compare against 99.
     */
    public static final int SELECTOR_CITY = 99;

    private GridView mGridViewSelectCity;
    /**
     * Shared by the adapter and the click listener, so a tapped position indexes the same list the
     * grid shows.
     */
    private List<String> mCityList = new ArrayList<>();
    private CityAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_city_activity);
        ImageView mImIncludeFinish = (ImageView) findViewById(R.id.mImIncludeFinish);
        TextView mTvIncludeTitle = (TextView) findViewById(R.id.mTvIncludeTitle);
        mGridViewSelectCity = (GridView) findViewById(R.id.mGridViewSelectCity);

        mTvIncludeTitle.setText("选择城市");
        mImIncludeFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mAdapter = new CityAdapter();
        mGridViewSelectCity.setAdapter(mAdapter);
        mGridViewSelectCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectCity(mCityList.get(position));
            }
        });

        new HotCity().city(this);
    }

    /**
     * 热门城市（HotCity 回调）
     */
    public void getHotCity(List<String> city) {
        // The old cities are replaced, not added to, and notifyDataSetChanged makes the grid
        // redraw; an empty list leaves an empty grid.
        mCityList.clear();
        mCityList.addAll(city);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 查出城市的经纬度后返回；查不到时用保存的经纬度
     */
    private void selectCity(final String cityName) {
        // Stops a second tap from starting another lookup while this one runs; the grid stays
        // disabled because the screen finishes afterwards.
        mGridViewSelectCity.setEnabled(false);
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                String latitude = null;
                String longitude = null;
                try {
                    // Geocoder may go to the network, so it runs off the main thread; at most one
                    // match is asked for.
                    List<Address> addresses = new Geocoder(getApplicationContext(), Locale.CHINA)
                            .getFromLocationName(cityName, 1);
                    // Coordinates are used only when the first match has both values, and are
                    // turned to text by concatenation, so 39.9042 becomes "39.9042".
                    if (addresses != null && !addresses.isEmpty()
                            && addresses.get(0).hasLatitude() && addresses.get(0).hasLongitude()) {
                        latitude = "" + addresses.get(0).getLatitude();
                        longitude = "" + addresses.get(0).getLongitude();
                    }
                } catch (Exception e) {
                    // 没有网络或 Geocoder 不可用：用保存的经纬度
                }
                // Checking latitude alone is enough because both are set together or not at all;
                // an exception or an empty match leads here, and both values then come from saved
                // preferences.
                if (latitude == null) {
                    latitude = new SharedPreferencesBean().outLa(ActivitySelectCity.this);
                    longitude = new SharedPreferencesBean().outLo(ActivitySelectCity.this);
                }
                final String lat = latitude;
                final String lng = longitude;
                // setResult and finish run on the main thread through the handler.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent();
                        intent.putExtra("lngCityName", cityName);
                        intent.putExtra("latitude", lat);
                        intent.putExtra("longitude", lng);
                        setResult(SELECTOR_CITY, intent);
                        finish();
                    }
                });
            }
        }).start();
    }

    private class CityAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mCityList.size();
        }

        @Override
        public Object getItem(int position) {
            return mCityList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Inflating with the parent and false gives the row the grid's layout params
                // without attaching it; a recycled view is reused with only its text changed.
                convertView = LayoutInflater.from(ActivitySelectCity.this).inflate(R.layout.select_city_item, parent, false);
            }
            TextView mTvHotCity = (TextView) convertView.findViewById(R.id.mTvHotCity);
            mTvHotCity.setText(mCityList.get(position));
            return convertView;
        }
    }
}
