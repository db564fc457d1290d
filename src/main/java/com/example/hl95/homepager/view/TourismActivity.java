/*
 * Shows a searchable, paged list of tourism products for one city, where the city comes from a
 * single AMap location fix, an IP lookup fallback, or a city picker. A fine-location permission
 * request leads to gps(), and each city source sets mCityName and calls initData(1, 1) to load the
 * first page. initData asks the tourism presenter for a page, and the results come back through
 * onDataSuccess or onDataError, which post codes to mHandler to update the page counter, the
 * progress and reload overlays and the adapter. mDataItems is the list TourismAdapter shows, so it
 * is edited in place and never replaced.
 */
package com.example.hl95.homepager.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.example.hl95.R;
import com.example.hl95.address.AddressModel;
import com.example.hl95.address.AddressUtils;
import com.example.hl95.been.ContainsEmojiEditText;
import com.example.hl95.been.PermissionsUtils;
import com.example.hl95.been.ToastUtil;
import com.example.hl95.been.netUtils;
import com.example.hl95.homepager.model.TourismModel;
import com.example.hl95.homepager.presenter.tourism;
import com.example.hl95.homepager.utils.TourismAdapter;
import com.example.hl95.utils.ListViewUtils;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.pelmemex.locationselect.ActivitySelectCity;

import java.util.ArrayList;
import java.util.List;

public class TourismActivity extends AppCompatActivity {
    @Bind(R.id.mImBack)
    ImageView mImBack;
    @Bind(R.id.mEditText)
    ContainsEmojiEditText mEditText;
    @Bind(R.id.layhead)
    RelativeLayout layhead;
    @Bind(R.id.mTvLineParent)
    TextView mTvLineParent;
    @Bind(R.id.mTvCityName)
    TextView mTvCityName;
    @Bind(R.id.mTvSelected)
    TextView mTvSelected;
    @Bind(R.id.mListView)
    PullToRefreshListView mListView;
    @Bind(R.id.mRelProgressBarParent)
    RelativeLayout mRelProgressBarParent;
    @Bind(R.id.mTvReload)
    TextView mTvReload;
    @Bind(R.id.mLinReload)
    LinearLayout mLinReload;
    @Bind(R.id.mRelReload)
    RelativeLayout mRelReload;
    /**
     * Updated on every edit, so a search, a pull-down refresh or a pull-up load always uses the
     * current text, even if search was never pressed.
     */
    private String _keyword = "";//搜索 关键字
    /**
     * The handler is created while the activity is constructed, so its messages run on that
     * thread. Codes: 1 is a first page, 2 a next page, 4 a server failure with the text in obj, 5
     * a network failure that shows the reload overlay.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1: //第一次加载

                    // A first load replaced the whole list, so the counter starts over.
                    page = 1;
                    mRelProgressBarParent.setVisibility(View.GONE);
                    mRelReload.setVisibility(View.GONE);
                    mListView.onRefreshComplete();
                    mAdapter.notifyDataSetChanged();
                    break;
                case 2: //上拉加载更多

                    // The page counter only advances here, after a next page arrived: with page 3
                    // a pull-up requests 4 and page becomes 4; if that load fails, page stays 3
                    // and the next pull-up asks for 4 again.
                    page++;
                    mRelProgressBarParent.setVisibility(View.GONE);
                    mRelReload.setVisibility(View.GONE);
                    mListView.onRefreshComplete();
                    mAdapter.notifyDataSetChanged();

                    break;
                case 4://服务器返回失败 数据

                    mRelProgressBarParent.setVisibility(View.GONE);
                    mRelReload.setVisibility(View.GONE);
                    mListView.onRefreshComplete();
                    String desc = (String) msg.obj;
                    ToastUtil.showToast(TourismActivity.this, desc);
                    break;
                case 5://网络 加载数据错误
                    mListView.onRefreshComplete();
                    mRelProgressBarParent.setVisibility(View.GONE);
                    // Showing the reload overlay lets the user tap mLinReload to restart the
                    // permission and location chain.
                    mRelReload.setVisibility(View.VISIBLE);

                    break;
            }
        }
    };
    //默认当前第1页  上啦加载 增加1页
    private List<TourismModel.ItemsBean> mDataItems = new ArrayList<>();
    /**
     * Number of the last page that loaded successfully.
     */
    private int page = 1;
    /**
     * Replaced on each successful response and null until the first one; item clicks check it
     * before opening details.
     */
    private ArrayList<String> imgUrls; //图片地址
    //自定义适配器
    private TourismAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tourism_activity);
        // Binding has to come before initView, which uses the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    /**
     * 实例化View
     */
    private void initView() {

        // Another screen can close this one by broadcasting this action; the receiver registered
        // here is unregistered in onDestroy.
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("95hq_finish");
        myIntentFilter.setPriority(Integer.MAX_VALUE);
        //注册广播
        registerReceiver(myReceiver, myIntentFilter);

        mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handle = false;

                // Only the keyboard's search action is handled; other actions return false and
                // keep their default behaviour.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    handle = true;

                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

                    initData(1, 1);
                }
                return handle;
            }
        });
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                _keyword = s.toString();
            }
        });

        new ListViewUtils().initListView(mListView, true, true);
        // The request code ties the answer to the PERMISSIONS_REQUEST case of
        // onRequestPermissionsResult, which tries to locate whether the permission is granted or
        // denied.
        new PermissionsUtils().permissions(this, PERMISSIONS_REQUEST, "android.permission.ACCESS_FINE_LOCATION");

        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                initData(1, 1);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The requested page is one past the counter, but the counter itself is only
                // changed by handler code 2.
                initData(2, page + 1);
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (imgUrls != null) {
                    Intent intent = new Intent(TourismActivity.this, TourismDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    // Positions include the header row that the pull-to-refresh list adds, so
                    // subtracting one maps a tap to its entry in mDataItems.
                    String title = mDataItems.get(position - 1).get_title();//标题
                    String imageUrl = mDataItems.get(position - 1).get_imageUrl();//小图标
                    String totalPrice = mDataItems.get(position - 1).get_totalPrice();//总价
                    String productId = mDataItems.get(position - 1).get_productId();//产品id

                    bundle.putString("title", title);
                    bundle.putString("imageUrl", imageUrl);
                    bundle.putString("totalPrice", totalPrice);
                    bundle.putString("productId", productId);
                    bundle.putString("cityName", mCityName);
                    bundle.putStringArrayList("imgUrls", imgUrls);

                    intent.putExtra("tourism", bundle);
                    // Request code 11 is matched in onActivityResult, where result code 12 with
                    // data closes this screen as well.
                    startActivityForResult(intent, 11);
                } else {
                    ToastUtil.showToast(TourismActivity.this, "获取详情失败...");
                }
            }
        });
        mAdapter = new TourismAdapter(this, mDataItems);
        mListView.setAdapter(mAdapter);


    }

    /*确认是否返回数据*/
    public void onDataSuccess(String json, int loadTime) {
        // A result of 0 means success: the image URLs are replaced, the items are appended, and
        // code 1 or 2 is posted. Any other result posts code 4 with the server's description for a
        // toast.
        int result;
        String desc;
        Gson mGson = new Gson();
        result = mGson.fromJson(json, TourismModel.class).getResult();
        desc = mGson.fromJson(json, TourismModel.class).getDesc();


        if (result == 0) //返回数组
        {

            imgUrls = (ArrayList<String>) mGson.fromJson(json, TourismModel.class).getImgUrls();

            if (loadTime == 1) //第一次刷新  删除全部数据
            {
                // Clearing rather than assigning a new list keeps the instance the adapter already
                // holds.
                mDataItems.clear();

            }

            mDataItems.addAll(mGson.fromJson(json, TourismModel.class).getItems());
            Message msg = new Message();
            // For example, loadTime 2 posts code 2, which advances page by one; loadTime 1 posts
            // code 1, which sets page to 1.
            msg.what = loadTime == 1 ? 1 : 2;
            mHandler.sendMessage(msg);


        } else {
            Message msg = new Message();
            msg.what = 4;
            msg.obj = desc;
            mHandler.sendMessage(msg);
        }


    }


    /**
     * errorDesc is not shown; code 5 only ends the refresh and reveals the reload overlay.
     */
    public void onDataError(String errorDesc) {

        Message msg = new Message();
        msg.what = 5;
        mHandler.sendMessage(msg);

    }

    /*1 刷新   page 当前页 默认 1 */
    private void initData(int loadTime, int page) {

        boolean isConnected = new netUtils().isNetworkConnected(TourismActivity.this); //是否有链接网络

        if (isConnected) {
            new tourism().tourism(TourismActivity.this, mCityName, page, loadTime, _keyword);
        } else {
            mRelProgressBarParent.setVisibility(View.GONE);
            mRelReload.setVisibility(View.VISIBLE);

        }

    }

    /*开始定位*/
    public void gps() {

        boolean isConnected = new netUtils().isNetworkConnected(TourismActivity.this); //是否有链接网络
        if (isConnected) {
            initGps();
        } else {
            mRelProgressBarParent.setVisibility(View.GONE);
            mRelReload.setVisibility(View.VISIBLE);

        }
    }

    //获取当地城市名称
    public void getIpCity(AddressModel addressModel) {
        // The character class removes every 市 in the name, not only a trailing one, before the
        // city is shown and the first page loads.
        mCityName = addressModel.getCity().replaceAll("[市]", "");
        mTvCityName.setText(mCityName);
        initData(1, 1);

    }

    //定位失败  手动选择
    public void locationError() {
        mRelProgressBarParent.setVisibility(View.GONE);
        mRelReload.setVisibility(View.GONE);
        // Clearing the city and setting the label to the retry text makes a tap on mTvCityName
        // request the permission again, since onViewClicked checks for this text.
        mCityName = "";
        mTvCityName.setText("重新定位");
    }

    /**
     * Stays empty until the location fix, the IP lookup or the picker supplies a city, and is sent
     * with every data request.
     */
    private String mCityName = "";
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;

    //初始化定位
    private void initGps() {


        //声明mLocationOption对象
        //初始化定位参数
        //设置定位监听
        if (mLocationClient != null) {
            // A previous client is destroyed first, so repeated gps() calls leave only one client
            // running.
            mLocationClient.onDestroy();
        }
        mLocationClient = new AMapLocationClient(this);
        mLocationClient.setLocationListener(mLocationListener);
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // With once-location set, the listener receives a single fix per startLocation call.
        mLocationOption.setOnceLocation(true);//单次定位
        mLocationOption.setOnceLocationLatest(true);
        mLocationOption.setInterval(100000);
        mLocationOption.setNeedAddress(true); //设置是否返回地址信息（默认返回地址信息）
        mLocationOption.setMockEnable(true);
        // The location cache is turned off, so the fix is taken fresh rather than reused from an
        // earlier one.
        mLocationOption.setLocationCacheEnable(false);
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();


    }

    //定位
    public AMapLocationListener mLocationListener = new AMapLocationListener() {


        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {

            // An empty city after stripping means the fix gave no usable city, so the IP-based
            // lookup is tried next, or the reload overlay is shown when offline.
            mCityName = aMapLocation.getCity().replaceAll("[市]", "");
            if (!mCityName.equals("")) {


                mTvCityName.setText(mCityName);
                initData(1, 1);


            } else {
                boolean isConnected = new netUtils().isNetworkConnected(TourismActivity.this); //是否有链接网络
                if (isConnected) {
                    new AddressUtils().getLongLat(TourismActivity.this); //IP方式定位

                } else {
                    mRelProgressBarParent.setVisibility(View.GONE);
                    mRelReload.setVisibility(View.VISIBLE);
                }


            }
        }
    };


    public final int PERMISSIONS_REQUEST = 1210;

    /**
     * 权限提示后返回
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the first entry is read, because the request asks for a single permission. An
        // interrupted request gives no entry and counts as denied.
        int grantResult = grantResults.length > 0 ? grantResults[0] : PackageManager.PERMISSION_DENIED;
        // Only the code this activity requests with is handled; other codes are ignored.
        switch (requestCode) {
            case PERMISSIONS_REQUEST:
                if (grantResult == PackageManager.PERMISSION_GRANTED) {

                    gps();


                } else if (grantResult == PackageManager.PERMISSION_DENIED) {

                    // Both dialog buttons still call gps(), so location is attempted after a
                    // denial too; the positive button also opens this app's details page in system
                    // settings.
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage("未读取到定位权限,是否去设置中打开权限");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            gps();
                            //启动系统设置页面
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", "com.example.hl95", null);
                            intent.setData(uri);
                            startActivity(intent);

                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            gps();
                        }
                    });
                    builder.create().show();
                }

                break;

        }

    }

    /**
     * Passed as the request code when the city picker opens; onActivityResult compares this value
     * with the result code.
     */
    private final int SELECTOR_CITY = 99;

    /*选择城市返回*/
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // When the result code is 99 the picker's lngCityName extra is read, so data must be
        // present; the city is stripped of 市 and the first page reloads.
        switch (resultCode) {
            case SELECTOR_CITY://选择 省为节后的 地址

                String lngCityName = data.getStringExtra("lngCityName").replaceAll("[市]", "");
                mCityName = lngCityName;
                mTvCityName.setText(mCityName);
                initData(1, 1);
                break;

        }
        // Result code 12 with data from the details screen opened with request code 11 closes this
        // screen too.
        if (requestCode == 11 && resultCode == 12) {
            if (data != null) {
                finish();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);

    }

    @OnClick({R.id.mImBack, R.id.mTvSelected, R.id.mTvCityName, R.id.mLinReload})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mImBack:
                finish();
                break;

            case R.id.mLinReload:
                // The overlays are swapped to show progress, and the permission and location chain
                // runs again from the start.
                mRelReload.setVisibility(View.GONE);
                mRelProgressBarParent.setVisibility(View.VISIBLE);

                new PermissionsUtils().permissions(this, PERMISSIONS_REQUEST, "android.permission.ACCESS_FINE_LOCATION");

                break;
            case R.id.mTvCityName:
                String cityLabel = mTvCityName.getText().toString();

                // The label only works as a retry button while it shows the text set by
                // locationError; choosing a city goes through mTvSelected.
                if (cityLabel.equals("重新定位")) {

                    new PermissionsUtils().permissions(this, PERMISSIONS_REQUEST, "android.permission.ACCESS_FINE_LOCATION");

                }
                break;
            case R.id.mTvSelected:
                startActivityForResult(new Intent(TourismActivity.this, ActivitySelectCity.class), SELECTOR_CITY);
                break;

        }
    }

    /*关闭广播*/
    private BroadcastReceiver myReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("95hq_finish")) {

                finish();

            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // This unregisters the receiver added in initView and drops pending handler messages, so
        // no queued code can touch views after destruction. The location client is then released.
        unregisterReceiver(myReceiver);
        mHandler.removeCallbacksAndMessages(null);
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
    }
}
