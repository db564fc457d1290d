/*
 * Drives a home screen that finds the user's city, offers to switch to it, then loads a banner, a
 * horizontal card strip, five service slots and a recommendation list for that area. Start-up runs
 * as a chain. The permission result calls gps, and a one-shot AMap fix or an address fallback
 * reaches getCity. getCity settles the coordinates and calls initData, which stores a base URL in
 * net_2.BaseUrl before getData asks HomePagerUtils for the page. setDataOnSuccess and
 * setDataOnError refill the shared item lists and post a code to mHandler, which refreshes the
 * views; area and coordinates persist through SharedPreferencesBean.
 */
package com.example.hl95.homepager.view;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.example.hl95.AutoLogin;
import com.example.hl95.R;
import com.example.hl95.activity.HomePagerSelectorActivity;
import com.example.hl95.address.AddressModel;
import com.example.hl95.address.AddressUtils;
import com.example.hl95.been.PermissionsUtils;
import com.example.hl95.been.SharedPreferencesBean;
import com.example.hl95.been.ToastUtil;
import com.example.hl95.been.getPhoneMsg;
import com.example.hl95.been.netUtils;
import com.example.hl95.been.net_2;
import com.example.hl95.dialog.DialogUtils;
import com.example.hl95.find.view.ActivivateDetailsActivity;
import com.example.hl95.homepager.model.HomePagerModelBean;
import com.example.hl95.homepager.presenter.HomePagerUtils;
import com.example.hl95.homepager.presenter.ScreenUtils;
import com.example.hl95.homepager.utils.CardAdapter;
import com.example.hl95.homepager.utils.HomePagerBannerIntentUtils;
import com.example.hl95.homepager.utils.HomePagerListViewAdapter;
import com.example.hl95.homepager.utils.LmCardIntereface;
import com.example.hl95.json.getBaseUrlJson;
import com.example.hl95.login.view.LoginActivity;
import com.example.hl95.net.Xutils;
import com.example.hl95.net.qtype_10060;
import com.example.hl95.scenicspot.bean.IntentScenicSpotDetailsUtils;
import com.example.hl95.utils.ListViewUtils;
import com.example.hl95.vip.presenter.LmCardUtils;
import com.example.hl95.vip.view.AirMedicineDetailsActivity;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.view.jameson.library.CardScaleHelper;
import com.view.jameson.library.SpeedRecyclerView;
import com.pelmemex.locationselect.ActivitySelectCity;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

/**
 * Implements View.OnClickListener itself, so one switch in onClick serves the header buttons, the
 * search box, the location row and the reload layer; list rows, banner pages and cards use their
 * own listeners.
 */
public class HomePagerFragment extends Fragment implements View.OnClickListener {
    private PullToRefreshListView mListViewhomePager;
    private TextView mTvLocation;
    private ImageView mImHomePagerLocationRight;
    private RelativeLayout mRelMessageHomePager;
    private LinearLayout mLinLocation;
    private TextView mTvSelectorHomePager;
    private LinearLayout mLinHomePagerSelector;
    private TextView mTvReload;
    private LinearLayout mLinReload;
    private RelativeLayout mRelReload;
    private HomePagerListViewAdapter mAdapter;
    private SpeedRecyclerView mRecyclerViewHomePager;
    private LinearLayout mLinActivityHomePager;
    private BGABanner mBannerHomePagerHead;
    private LinearLayout mLinHotRecommendationHomePager;
    private LinearLayout mLinHomePagerScenicSpot;
    private LinearLayout mLinHomePagerHotel;
    private LinearLayout mLinHomePagerEat;
    private LinearLayout mLinHomePagerTourism;
    private LinearLayout mLinHomePagerTheCarService;
    private TextView mTvScenicSpotHomePager;
    private TextView mTvHotelHomePager;
    private TextView mTvEatHomePager;
    private TextView mTvTourismHomePager;
    private TextView mTvTheCarServiceHomePager;
    private DialogUtils mDialog;
    private DialogUtils mLocationDialog;
    /**
     * Latitude string sent with page requests; it has no initializer, so it stays null until
     * getCity, the saved-coordinate path or the city picker result assigns it.
     */
    private String mLatitude;
    private String mLongitude = "";
    /**
     * City name from the last AMap fix with every 市 character removed; an empty value is treated
     * as a fix without a city.
     */
    private String mCityName = "";
    /**
     * Area name sent with each page request and shown in mTvLocation; seeded from the saved city
     * in initView and replaced when the user confirms a detected city or picks one.
     */
    private String _area = "";
    /**
     * Request type code passed through getData to HomePagerUtils on every page load.
     */
    private String homePagerQtype = "10099";
    /**
     * Message codes for mHandler; getData's times argument comes back as msg.what, so FIRST_TIME
     * selects the full view setup and NOT_FIRST_TIME the lighter refresh.
     */
    private final int FIRST_TIME = 0;
    private final int NOT_FIRST_TIME = 1;
    private final int ON_DATA_ERROR = 2;
    private final int ON_ERROR = 3;
    /**
     * Used as the request code when opening the city picker and compared with the result code in
     * onActivityResult, so the picker must finish with 99 for its choice to be applied.
     */
    private final int SELECTOR_CITY = 99;
    private CardAdapter mCardAdapter;
    private TextView mTvTitleActivityHomePager;
    private ImageView mImScenicSpotHomePager;
    private ImageView mImHotelHomePager;
    private ImageView mImEatHomePager;
    private ImageView mImTourismHomePager;
    private ImageView mImTheCarServiceHomePager;
    private LinearLayout mLinHeadViewHomePager;
    /**
     * Page number sent with each request; the shown code only ever assigns it 1.
     */
    private int _currentPage = 1;
    /**
     * These lists are cleared and refilled in place by setDataOnSuccess, never reassigned;
     * mRecommendItem is the list given to HomePagerListViewAdapter and mActivityItem the one given
     * to CardAdapter.
     */
    private List<HomePagerModelBean.Items1Bean> mBannerItem = new ArrayList<>();
    private List<HomePagerModelBean.Items2Bean> mActivityItem = new ArrayList<>();
    private List<HomePagerModelBean.Items3Bean> mRecommendItem = new ArrayList<>();
    private List<HomePagerModelBean.Items4Bean.DataBean> mServiceItem = new ArrayList<>();
    /**
     * Heading for the service slots, taken from items4 and written by onBindService.
     */
    private String serviceTitle = "";
    /**
     * The five service slots in fixed order: scenic spot, hotel, eat, tourism, car service; slot i
     * shows service item i.
     */
    private List<TextView> mTvServiceList = new ArrayList<>();
    private List<ImageView> mImServiceList = new ArrayList<>();
    /**
     * Holds banner image URL strings; cleared in setDataOnSuccess and rebuilt from mBannerItem in
     * mHandler before each banner setData.
     */
    List<String> imageViewList = new ArrayList<>();
    private View headView;
    /**
     * Created when FIRST_TIME is handled; notifyBackgroundChange reads it, so that method must not
     * run before the first FIRST_TIME message.
     */
    private CardScaleHelper mCardScaleHelper = null;
    /**
     * Last card position seen by notifyBackgroundChange; starting at -1 means the first call never
     * matches a real position of 0 or more.
     */
    private int mLastPos = -1;
    /**
     * Request code for the location permission requested in initView and checked in
     * onRequestPermissionsResult.
     */
    public final int PERMISSIONS_REQUEST = 1210;

    //高德地图
    public AMapLocationClient mLocationClient = null;
    /**
     * Rebuilt on each initGps call with one-shot, high-accuracy settings.
     */
    public AMapLocationClientOption mLocationOption = null;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates without a parent; initView then binds the views and starts the permission
        // request that begins the location flow.
        View view = inflater.inflate(R.layout.fragment_homepager, null);
        initView(view);
        return view;
    }

    /**
     * 转变城市名称
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {

        // Handles each AMap fix: a non-empty city closes the location dialog and goes to getCity
        // with the fix's coordinates as strings; an empty city hands the fragment and the
        // still-open dialog to AddressUtils.getLongLat instead.
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // Removing 市 gives the same stripped form that onActivityResult stores, so a detected
            // city can compare equal to a picked one.
            mCityName = aMapLocation.getCity().replaceAll("[市]", "");
            // Coordinates become text by concatenation, e.g. latitude 39.9 gives "39.9".
            String latitude = "" + aMapLocation.getLatitude();
            String longitude = "" + aMapLocation.getLongitude();
            String cityNull = "";
            /**
             * 判断是否有获取到数据
             */
            boolean equals = mCityName.equals(cityNull);
            if (!equals) {
                if (mLocationDialog != null) {
                    mLocationDialog.dissDialog();
                }
                // The city check and any data reload continue in getCity.
                getCity(mCityName, longitude, latitude);

            } else {
                // The dialog is passed along so the fallback path can close it; getIpCity also
                // dismisses it.
                new AddressUtils().getLongLat(HomePagerFragment.this, mLocationDialog);
            }
        }
    };
    /**
     * Runs the view updates for the codes posted by setDataOnSuccess and setDataOnError; the
     * no-argument Handler binds to the Looper of the thread that creates the fragment, so
     * handleMessage runs there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case FIRST_TIME:
                    // Data arrived, so the reload layer is hidden.
                    mRelReload.setVisibility(View.GONE);
                    // Appends banner URLs; imageViewList was cleared in setDataOnSuccess, so the
                    // banner shows only this response's images.
                    for (int i = 0; i < mBannerItem.size(); i++) {
                        imageViewList.add(mBannerItem.get(i).get_image_url());
                    }
                    // Each banner page loads through Glide, with the same placeholder image shown
                    // while loading and on failure.
                    mBannerHomePagerHead.setAdapter(new BGABanner.Adapter<ImageView, String>() {
                        @Override
                        public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
                            Glide.with(getActivity()).load(model).placeholder(R.mipmap.icon_occupied).error(R.mipmap.icon_occupied).
                                    centerCrop().dontAnimate().into(itemView);
                        }
                    });
                    mBannerHomePagerHead.setData(imageViewList, null);
                    // mAdapter wraps mRecommendItem, which setDataOnSuccess already refilled, so a
                    // notify is enough.
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                    // Builds the card strip: a horizontal layout, a CardAdapter over mActivityItem
                    // that calls back into this fragment, and a CardScaleHelper starting at item
                    // 1. Handling FIRST_TIME again, as the reload button can cause through
                    // initData, repeats this setup with new objects.
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                    mRecyclerViewHomePager.setLayoutManager(linearLayoutManager);

                    mCardAdapter = new CardAdapter(mActivityItem, HomePagerFragment.this);
                    mRecyclerViewHomePager.setAdapter(mCardAdapter);

                    mCardScaleHelper = new CardScaleHelper();
                    mCardScaleHelper.setCurrentItemPos(1);
                    mCardScaleHelper.attachToRecyclerView(mRecyclerViewHomePager);
                    // Fills the service slots and shows the header block.
                    onBindService();

                    break;
                // Refresh path used by pull-to-refresh and by a picked city; it ends the pull
                // indicator and reuses the card adapter when one exists.
                case NOT_FIRST_TIME:
                    mRelReload.setVisibility(View.GONE);
                    //数据加载成功
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                        mListViewhomePager.onRefreshComplete();
                    }
                    for (int i = 0; i < mBannerItem.size(); i++) {
                        imageViewList.add(mBannerItem.get(i).get_image_url());
                    }
                    mBannerHomePagerHead.setData(imageViewList, null);

                    // mCardAdapter is null when no FIRST_TIME message has been handled yet, for
                    // instance a city picked before the first load completed; the adapter is then
                    // created here.
                    if (mCardAdapter == null) {
                        mCardAdapter = new CardAdapter(mActivityItem, HomePagerFragment.this);
                        mRecyclerViewHomePager.setAdapter(mCardAdapter);

                    } else {
                        mCardAdapter.notifyDataSetChanged();
                    }

                    onBindService();


                    break;
                // setDataOnSuccess cleared every list before seeing the failed result, so these
                // notifies and the banner setData with the emptied imageViewList blank out the
                // previous content.
                case ON_DATA_ERROR:
                    mRelReload.setVisibility(View.GONE);
                    //数据加载失败,已清空的列表通知到各自的视图
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                        mListViewhomePager.onRefreshComplete();
                    }
                    mBannerHomePagerHead.setData(imageViewList, null);
                    if (mCardAdapter != null) {
                        mCardAdapter.notifyDataSetChanged();
                    }
                    break;
                // Request failure: the error text is shown in a toast and the header block is
                // revealed, while the lists keep whatever they held.
                case ON_ERROR:
                    ToastUtil.showToast(getActivity(), (String) msg.obj);
                    //数据加载失败
                    mLinHeadViewHomePager.setVisibility(View.VISIBLE);
                    if (mAdapter != null) {
                        mListViewhomePager.onRefreshComplete();
                    }
                    break;

            }
        }
    };

    /**
     * Binds the fragment views and the list header, wires every listener and starts the location
     * flow by requesting ACCESS_FINE_LOCATION; no page data is fetched here, that waits for the
     * permission result.
     */
    private void initView(View view) {
        // Seeds the area with the saved city so the label and any early request use it before
        // location finishes.
        _area = new SharedPreferencesBean().outCity(getActivity());
        mListViewhomePager = (PullToRefreshListView) view.findViewById(R.id.mListViewhomePager);
        mTvLocation = (TextView) view.findViewById(R.id.mTvLocation);
        mImHomePagerLocationRight = (ImageView) view.findViewById(R.id.mImHomePagerLocationRight);
        mRelMessageHomePager = (RelativeLayout) view.findViewById(R.id.mRelMessageHomePager);
        mLinLocation = (LinearLayout) view.findViewById(R.id.mLinLocation);
        mTvSelectorHomePager = (TextView) view.findViewById(R.id.mTvSelectorHomePager);
        mLinHomePagerSelector = (LinearLayout) view.findViewById(R.id.mLinHomePagerSelector);
        mTvReload = (TextView) view.findViewById(R.id.mTvReload);
        mLinReload = (LinearLayout) view.findViewById(R.id.mLinReload);
        mRelReload = (RelativeLayout) view.findViewById(R.id.mRelReload);

        mTvSelectorHomePager.setOnClickListener(this);
        mRelMessageHomePager.setOnClickListener(this);
        mLinReload.setOnClickListener(this);
        new ListViewUtils().initListView(mListViewhomePager, false, true);

        /**
         *
         *         头列表
         */
        headView = LayoutInflater.from(getActivity()).inflate(R.layout.homepager_headview, null);
        // The header holds the banner, the card strip and the service slots, and is added to the
        // list as a header row further down.
        mRecyclerViewHomePager = (SpeedRecyclerView) headView.findViewById(R.id.mRecyclerViewHomePager);
        mLinActivityHomePager = (LinearLayout) headView.findViewById(R.id.mLinActivityHomePager);

        mLinHotRecommendationHomePager = (LinearLayout) headView.findViewById(R.id.mLinHotRecommendationHomePager);
        mLinHomePagerScenicSpot = (LinearLayout) headView.findViewById(R.id.mLinHomePagerScenicSpot);
        mLinHomePagerHotel = (LinearLayout) headView.findViewById(R.id.mLinHomePagerHotel);
        mLinHomePagerEat = (LinearLayout) headView.findViewById(R.id.mLinHomePagerEat);
        mLinHomePagerTourism = (LinearLayout) headView.findViewById(R.id.mLinHomePagerTourism);
        mLinHomePagerTheCarService = (LinearLayout) headView.findViewById(R.id.mLinHomePagerTheCarService);
        mLinHeadViewHomePager = (LinearLayout) headView.findViewById(R.id.mLinHeadViewHomePager);
        mTvScenicSpotHomePager = (TextView) headView.findViewById(R.id.mTvScenicSpotHomePager);
        mTvHotelHomePager = (TextView) headView.findViewById(R.id.mTvHotelHomePager);
        mTvEatHomePager = (TextView) headView.findViewById(R.id.mTvEatHomePager);
        mTvTourismHomePager = (TextView) headView.findViewById(R.id.mTvTourismHomePager);
        mTvTheCarServiceHomePager = (TextView) headView.findViewById(R.id.mTvTheCarServiceHomePager);
        mTvTitleActivityHomePager = (TextView) headView.findViewById(R.id.mTvTitleActivityHomePager);
        mImScenicSpotHomePager = (ImageView) headView.findViewById(R.id.mImScenicSpotHomePager);
        mImHotelHomePager = (ImageView) headView.findViewById(R.id.mImHotelHomePager);
        mImEatHomePager = (ImageView) headView.findViewById(R.id.mImEatHomePager);
        mImTourismHomePager = (ImageView) headView.findViewById(R.id.mImTourismHomePager);
        mImTheCarServiceHomePager = (ImageView) headView.findViewById(R.id.mImTheCarServiceHomePager);


        //权限检查
        new PermissionsUtils().permissions(this, PERMISSIONS_REQUEST, Manifest.permission.ACCESS_FINE_LOCATION);



        // Slot order must match the order of service items in the response, since onBindService
        // pairs them by index.
        mTvServiceList.add(mTvScenicSpotHomePager);
        mTvServiceList.add(mTvHotelHomePager);
        mTvServiceList.add(mTvEatHomePager);
        mTvServiceList.add(mTvTourismHomePager);
        mTvServiceList.add(mTvTheCarServiceHomePager);

        mImServiceList.add(mImScenicSpotHomePager);
        mImServiceList.add(mImHotelHomePager);
        mImServiceList.add(mImEatHomePager);
        mImServiceList.add(mImTourismHomePager);
        mImServiceList.add(mImTheCarServiceHomePager);

        mLinHotRecommendationHomePager.setOnClickListener(this);
        mLinHomePagerScenicSpot.setOnClickListener(this);
        mLinHomePagerHotel.setOnClickListener(this);
        mLinHomePagerEat.setOnClickListener(this);
        mLinHomePagerTourism.setOnClickListener(this);
        mLinHomePagerTheCarService.setOnClickListener(this);
        mBannerHomePagerHead = (BGABanner) headView.findViewById(R.id.mBannerHomePagerHead);
        //banner点击事件
        mBannerHomePagerHead.setDelegate(new BGABanner.Delegate<ImageView, String>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {
                // A banner item without an action is ignored; otherwise HomePagerBannerIntentUtils
                // picks the destination from the item list, position and current area.
                if (mBannerItem.get(position).get_action() != null) {
                    new HomePagerBannerIntentUtils().intent(mBannerItem, position, _area, getActivity());
                }

            }
        });
        // Shows the saved area before any location result.
        mTvLocation.setText(_area);
        // The header is added before setAdapter, the order ListView needs on older platform
        // versions.
        mListViewhomePager.getRefreshableView().addHeaderView(headView);
        mAdapter = new HomePagerListViewAdapter(mRecommendItem, getActivity());
        mListViewhomePager.setAdapter(mAdapter);
        // Pull-to-refresh reloads page _currentPage for the current area with NOT_FIRST_TIME,
        // posted 100 ms later on a new Handler so onRefresh returns before the request is made.
        mListViewhomePager.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getData(homePagerQtype, _currentPage, _area, NOT_FIRST_TIME);
                    }
                }, 100);

            }
        });
        mLinLocation.setOnClickListener(this);
        mListViewhomePager.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows below position 2 carry no recommendation; row p maps to mRecommendItem
                // index p - 2, e.g. row 5 opens item 3. Items without a category type are ignored.
                if (position >= 2 && mRecommendItem.get(position - 2).get_category_type() != null) {
                    String categoryType = mRecommendItem.get(position - 2).get_category_type();
                    int uid = mRecommendItem.get(position - 2).get_category_id();
                    String mType = "JD";
                    // Category JD opens the hotel screen without any id; every other type goes to
                    // scenic spot details with the category id as a string.
                    if (categoryType.equals(mType)) {
                        startActivity(new Intent(getActivity(), HotelActivity.class));

                    } else {
                        new IntentScenicSpotDetailsUtils().intent(getActivity(), uid + "", categoryType);

                    }
                }
            }
        });
        /**
         *contraller上划变色pagername
         */
        mListViewhomePager.getRefreshableView().setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Recomputes the search bar tint on every scroll callback; the returned offset is
                // not used here.
                getScrollY();

            }
        });
    }

    /**
     * 初始化位置数据
     */
    public void gps() {

        // Location starts only with a network connection; otherwise the reload layer appears, and
        // its button calls initData directly, skipping location.
        Boolean isNet = new netUtils().isNetworkConnected(getActivity());
        if (isNet) {

            //开启地图定位
            initGps();
        } else {
            mRelReload.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // Opens the city picker; the choice arrives in onActivityResult.
            case R.id.mLinLocation:
                startActivityForResult(new Intent(getActivity(), ActivitySelectCity.class), SELECTOR_CITY);

                break;
            // Passes the area to search, or a fixed default city name when _area is null.
            case R.id.mTvSelectorHomePager:
                //跳转到搜索
                if (_area != null) {
                    startActivity(new Intent(getActivity(), HomePagerSelectorActivity.class).putExtra("_area", _area));
                } else {

                    startActivity(new Intent(getActivity(), HomePagerSelectorActivity.class).putExtra("_area", "北京"));
                }
                break;
            // Scenic spot filtering is handed to ScreenUtils with this fragment and type JQ1.
            case R.id.mLinHomePagerScenicSpot:
                //景点筛选
                new ScreenUtils().screen(this, null, "JQ1");
                break;
            case R.id.mLinHomePagerHotel:
                //酒店
                startActivity(new Intent(getActivity(), HotelActivity.class));
                break;
            // Eat and car service only show a toast.
            case R.id.mLinHomePagerEat:
                ToastUtil.showToast(getActivity(), "即将上市，尽请期待");
                break;
            case R.id.mLinHomePagerTourism:
                /**
                 * 判断登录状态，已登录走h5，未登录跳转登录
                 */

                boolean login = AutoLogin.isLogin(getActivity());
                // Tourism needs a login: logged-in users get H5Activity, others the login screen.
                if (login) {
                    //已登录状态
                    //跳转到旅游专车

                    startActivity(new Intent(getActivity(), H5Activity.class));

                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    //未登录状态
                }

                break;
            case R.id.mLinHomePagerTheCarService:
                //车务
                ToastUtil.showToast(getActivity(), "即将上市，尽请期待");

                break;
            case R.id.mLinHotRecommendationHomePager:
                startActivity(new Intent(getActivity(), RecommendedScenicSpotActivity.class));
                //热门推荐
                break;
            // The reload layer retries from initData, using the coordinates already held rather
            // than locating again.
            case R.id.mLinReload:
                initData();
                break;

        }
    }

    /**
     * Resolves the server base URL, then loads the first page with FIRST_TIME. mDialog is replaced
     * here and is the dialog every later getData hands to HomePagerUtils.
     */
    private void initData() {
        //请求数据网络连接
        Boolean isNet = new netUtils().isNetworkConnected(getActivity());
        if (isNet) {
            mDialog = new DialogUtils(getActivity(), "正在加载数据...");
            mDialog.showDialog();
            /**
             * 获取baseUrl
             */
            String _ver = new getPhoneMsg(getActivity()).getVersionName();
            String phoneType = "aphone";


            // The base URL request carries the app version name and the fixed phone type aphone.
            RequestParams params = qtype_10060.getParams(_ver, phoneType);
            Xutils.getInstance().get(params, new Xutils.XCallBack() {
                @Override
                public void onResponse(String json) {
                    // The response is parsed once per field; result 0 means the returned infurl
                    // becomes net_2.BaseUrl.
                    int result = new Gson().fromJson(json, getBaseUrlJson.class).getResult();
                    String desc = new Gson().fromJson(json, getBaseUrlJson.class).getDesc();
                    if (result == 0) {
                        net_2.BaseUrl = new Gson().fromJson(json, getBaseUrlJson.class).getInfurl();
                        getData(homePagerQtype, _currentPage, _area, FIRST_TIME);

                    } else {
                        // A nonzero result and a request error both fall back to a fixed URL, and
                        // the page load follows on each of the three outcomes.
                        net_2.BaseUrl = "https://mobile.example:8099/inf/mobile.inf";
                        getData(homePagerQtype, _currentPage, _area, FIRST_TIME);

                    }
                }

                @Override
                public void onError(String errorResult) {
                    net_2.BaseUrl = "https://mobile.example:8099/inf/mobile.inf";
                    getData(homePagerQtype, _currentPage, _area, FIRST_TIME);
                }
            });

        } else {
            // Without a network the reload layer is shown and nothing is requested.
            mRelReload.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 网络请求成功的时候自动传值
     *
     * @param json
     */
    public void setDataOnSuccess(String json, int times) {

        // All lists are cleared before the result is checked, so a failed result leaves them empty
        // and ON_DATA_ERROR blanks the views; imageViewList is cleared inside the activity-list
        // check.
        if (mRecommendItem != null) {
            mRecommendItem.clear();
        }
        if (mActivityItem != null) {
            mActivityItem.clear();
            imageViewList.clear();
        }

        if (mBannerItem != null) {
            mBannerItem.clear();
        }
        if (mServiceItem != null) {
            mServiceItem.clear();
        }

        Gson mGson = new Gson();
        // Each field is read from a fresh parse of the same JSON; result 0 means success.
        int result = mGson.fromJson(json, HomePagerModelBean.class).getResult();
        String desc = mGson.fromJson(json, HomePagerModelBean.class).getDesc();
        if (result == 0) {

            // items4 supplies both the slot heading and the slot data.
            serviceTitle = mGson.fromJson(json, HomePagerModelBean.class).getItems4().getTitle();

            mBannerItem.addAll(mGson.fromJson(json, HomePagerModelBean.class).getItems1());
            mActivityItem.addAll(mGson.fromJson(json, HomePagerModelBean.class).getItems2());
            mRecommendItem.addAll(mGson.fromJson(json, HomePagerModelBean.class).getItems3());
            mServiceItem.addAll(mGson.fromJson(json, HomePagerModelBean.class).getItems4().getData());
            Message msg = new Message();
            // The caller's times code becomes the message, choosing FIRST_TIME or NOT_FIRST_TIME
            // handling.
            msg.what = times;
            mHandler.sendMessage(msg);

        } else {
            // Shows the server's desc text before the views are blanked.
            ToastUtil.showToast(getActivity(), desc);
            Message msg = new Message();
            msg.what = ON_DATA_ERROR;
            mHandler.sendMessage(msg);

        }

    }


    /**
     * Writes the service heading and the service slots, then shows the header block. Item i fills
     * slot i, so at most five service items fit the slot lists; slots beyond the item count keep
     * their earlier text and image. Images load through Glide with a placeholder.
     */
    public void onBindService() {
        mTvTitleActivityHomePager.setText(serviceTitle);
        for (int i = 0; i < mServiceItem.size(); i++) {
            mTvServiceList.get(i).setText(mServiceItem.get(i).getName());
            // The slot view is null-checked before its image is loaded.
            if (mImServiceList.get(i) != null) {
                Glide.with(getActivity()).load(mServiceItem.get(i).getImage_url()).
                        placeholder(R.mipmap.icon_occupied).into(mImServiceList.get(i));
            }
        }
        mLinHeadViewHomePager.setVisibility(View.VISIBLE);

    }


    /**
     * 网络请求失败的时候自动传值
     *
     * @param error
     */
    public void setDataOnError(String error) {
        // Only forwards the error text to mHandler as ON_ERROR; the item lists are left untouched.
        Message msg = new Message();
        msg.what = ON_ERROR;
        msg.obj = error;

        mHandler.sendMessage(msg);

    }

    /**
     * 加载数据
     */
    private void getData(String qtype, int _currentPage, String _area, int times) {

        // Sends mLongitude, mLatitude and mDialog as they stand at call time, so a city change
        // must assign them before this runs.
        new HomePagerUtils().getData(this, qtype, _currentPage, _area, mLongitude, mLatitude, times, mDialog);

    }

    /**
     * Handles a tap on a card by its index in mActivityItem, using the item's image position field
     * as the category code. LM goes through LmCardUtils, KZJJ needs a login for air medicine
     * details, JD opens hotels, HD opens activity details with the category id as uid. Any other
     * code goes to scenic spot details. position must be a valid index into mActivityItem.
     */
    public void setOnActivityClick(int position) {
        String categoryType = mActivityItem.get(position).get_image_position();


        String uid = mActivityItem.get(position).get_category_id();
        String lm = "LM";
        String kzjj = "KZJJ";
        String jd = "JD";
        if (categoryType.equals(lm)) {
            //自主开卡LM
            Boolean isNet = new netUtils().isNetworkConnected(getActivity());
            // The LM check runs only with a network; the LmCardUtils callback then chooses between
            // requesting the card through HomePagerUtils and a toast.
            if (isNet) {
                // Captures the fragment in a local because inside the anonymous callback this
                // refers to the callback, and getJointlyCard needs the fragment.
                HomePagerFragment homePagerFragment = this;
                LmCardUtils lmCardUtils = new LmCardUtils(getActivity(), new LmCardIntereface() {
                    @Override
                    public void isSelected(boolean selected) {
                        if (selected) {
                            //为true的时候可以进行联通卡包的领取
                            new HomePagerUtils().getJointlyCard("lm", homePagerFragment);

                        } else {
                            //为false的时候不可以进行联通卡包的领取
                            ToastUtil.showToast(getActivity(), "即将上市,敬请期待");

                        }

                    }
                });

            } else {

                ToastUtil.showToast(getActivity(), "网络连接失败...");
            }

        } else if (categoryType.equals(kzjj)) {
            //空中急救

            boolean login = AutoLogin.isLogin(getActivity());
            if (login) {
                //已登录状态
                startActivity(new Intent(getActivity(), AirMedicineDetailsActivity.class));

            } else {
                startActivity(new Intent(getActivity(), LoginActivity.class));
                //未登录状态
            }
        } else if (categoryType.equals(jd)) {
            //酒店
            startActivity(new Intent(getActivity(), HotelActivity.class));

        } else if (categoryType.equals("HD")) {
            //活动条转至活动详情
            String categoryId = mActivityItem.get(position).get_category_id();

            startActivity(new Intent(getActivity(), ActivivateDetailsActivity.class).putExtra("uid", categoryId));

        } else {
            //默认
            new IntentScenicSpotDetailsUtils().intent(getActivity(), uid, categoryType);

        }
    }


    /**
     * 开启定位
     */
    private void initGps() {

        //初始化client
        if (mLocationClient != null) {
            // An earlier client is destroyed before the new one replaces it, so each gps call
            // leaves at most one client.
            mLocationClient.onDestroy();
        }
        mLocationClient = new AMapLocationClient(getActivity());
        //设置定位监听
        mLocationClient.setLocationListener(mLocationListener);
        //设置定位模式为高精度模式
        // 可选，设置定位模式，可选的模式有高精度、仅设备、仅网络。默认为高精度模式
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        /**
         * 可以实现定位一次
         */
        // 设置为单次定位
        mLocationOption.setOnceLocation(true);

        // 设置是否等待设备wifi刷新，如果设置为true,会自动变为单次定位，持续定位时不要使用
        mLocationOption.setOnceLocationLatest(true);

        //设置发送定位请求的时间间隔,最小值为1000，如果小于1000，按照1000算
        mLocationOption.setInterval(100000);

        //设置定位参数
        //可选，设置是否返回逆地理地址信息。默认是true
        mLocationOption.setNeedAddress(true);
        //设置是否允许模拟位置
        mLocationOption.setMockEnable(true);
        //可选，设置是否使用缓存定位，默认为true
        mLocationOption.setLocationCacheEnable(false);

        // Options are set before startLocation; with once-location on, a single result reaches
        // mLocationListener.
        mLocationClient.setLocationOption(mLocationOption);
        // The location dialog stays open until the listener or getIpCity dismisses it.
        mLocationDialog = new DialogUtils(getActivity(), "正在获取位置信息...");
        mLocationDialog.showDialog();
        mLocationClient.startLocation();

    }

    /**
     * 使用定位信息获取城市名称
     */
    public void getIpCity(AddressModel addressModel) {
        // Fallback entry with an AddressModel: closes the location dialog and sends the model's
        // city and coordinates through getCity, the same path as a fix with a city.
        if (mLocationDialog != null) {
            mLocationDialog.dissDialog();
        }
        String latitude = addressModel.getLatitude();
        String longitude = addressModel.getLongitude();
        String city = addressModel.getCity();

        getCity(city, longitude, latitude);


    }

    /**
     * Compares a detected city with the saved one. A different, non-empty city opens a
     * non-cancelable dialog. Confirming saves the city and new coordinates and reloads if online;
     * cancelling reloads with the saved coordinates and area. The same city adopts the new
     * coordinates and reloads. A different but empty city shows nothing and loads nothing.
     * cityName must not be null, since equals is called on it first.
     */
    private void getCity(final String cityName, final String longitude, final String latitude) {
        final String savedCity = new SharedPreferencesBean().outCity(getActivity());
        boolean sameCity = cityName.equals(savedCity);
        if (!sameCity) {

            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            if (cityName != null && !cityName.equals("")) {

                builder.setMessage("检测到您的所在地是\"" + cityName + "\"是否需要切换归属地");
                builder.setCancelable(false);

                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                        //读取已保存的经纬度
                        mLatitude = new SharedPreferencesBean().outLa(getActivity());
                        // Cancel keeps _area at the saved city and reads the saved coordinates
                        // back before writing them again.
                        mLongitude = new SharedPreferencesBean().outLo(getActivity());

                        //经纬度不用重新赋值了
                        new SharedPreferencesBean().inPutLoLa(mLongitude + "", mLatitude + "", getActivity());

                        initData();

                    }
                });
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Confirm stores the city, updates the label and area, and saves the fix's
                        // coordinates before reloading.
                        new SharedPreferencesBean().inPutCity(cityName, getActivity());
                        mTvLocation.setText(cityName);
                        _area = cityName;
                        mLatitude = latitude;
                        mLongitude = longitude;
                        new SharedPreferencesBean().inPutLoLa(mLongitude + "", mLatitude + "", getActivity());

                        Boolean isNet = new netUtils().isNetworkConnected(getActivity());
                        if (isNet) {

                            initData();

                        } else {
                            ToastUtil.showToast(getActivity(), "网络无连接");
                        }

                    }
                });
                builder.create().show();
            }
        } else {

            // Same city: the fresh coordinates are used for the request but not saved.
            mLatitude = latitude;
            mLongitude = longitude;

            initData();

        }
    }

    /**
     * 城市获取成功回调
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The switch reads resultCode; a picker finishing with 99 triggers the update, and data
        // must then be non-null since its extras are read directly.
        switch (resultCode) {
            case SELECTOR_CITY:
                // The picked name loses every 市 character, matching the form the location listener
                // produces.
                String address = data.getStringExtra("lngCityName").replaceAll("[市]", "");
                mLatitude = data.getStringExtra("latitude");
                mLongitude = data.getStringExtra("longitude");
                mTvLocation.setText(address);
                _area = address;
                // Coordinates are saved as text; a missing extra is null and is stored as the text
                // null.
                new SharedPreferencesBean().inPutLoLa(mLongitude + "", mLatitude + "", getActivity());
                new SharedPreferencesBean().inPutCity(address, getActivity());
                Boolean isNet = new netUtils().isNetworkConnected(getActivity());
                if (isNet) {

                    // A new city restarts at page 1 and uses the refresh path, so an existing card
                    // adapter is notified rather than rebuilt.
                    _currentPage = 1;
                    getData(homePagerQtype, _currentPage, _area, NOT_FIRST_TIME);

                } else {
                    ToastUtil.showToast(getActivity(), "网络无连接");
                }

                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Background配置
     **/
    private void initBlurBackground() {

        // Re-checks the centred card each time the strip stops scrolling, plus once at setup; it
        // needs mCardScaleHelper, which FIRST_TIME handling creates.
        mRecyclerViewHomePager.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE)
                    notifyBackgroundChange();
            }
        });
        notifyBackgroundChange();
    }

    private void notifyBackgroundChange() {
        // Skips work when the centred card is unchanged; otherwise records the position and reads
        // that card's image URL from mActivityItem, so the position must be a valid index.
        if (mLastPos == mCardScaleHelper.getCurrentItemPos())
            return;
        mLastPos = mCardScaleHelper.getCurrentItemPos();
        String imgUrl = mActivityItem.get(mCardScaleHelper.getCurrentItemPos()).get_image_url();

    }

    /**
     * contraller上划变色pagername
     */
    public int getScrollY() {
        /**
         * 这一段用于计算高度
         */

        View c = mListViewhomePager.getRefreshableView().getChildAt(0);
        // No first child means no rows are laid out, so the offset is 0 and the tint is left as it
        // was.
        if (c == null) {
            return 0;
        } else {
            int firstVisiblePosition = mListViewhomePager.getRefreshableView().getFirstVisiblePosition();
            int top = c.getTop();

            // Offset estimate assumes every row has the first child's height, e.g. position 1 with
            // top -30 and height 400 gives 430.
            int y = -top + firstVisiblePosition * c.getHeight();


            // Scroll step in units of 5 pixels of the first child's top, by integer division, e.g.
            // top -120 gives 24 and top -4 gives 0.
            int _p = -top / 5;


            // The tint changes only while position 0 or 1 is first visible; further down the last
            // colour stays.
            if (firstVisiblePosition < 2) {

                // Steps of 10 raise the bar's alpha from 60 to 100 and move the search box through
                // background1 to background3. For example, _p 24 gives alpha 80 with background2;
                // 50 or more is fully opaque with background4, and 0 or less is transparent with
                // background1.
                if (_p > 0 && _p < 10) {
                    mLinHomePagerSelector.setBackgroundColor(Color.argb(60, 0, 166, 176));
                    mTvSelectorHomePager.setBackgroundResource(R.drawable.background1);

                } else if (_p >= 10 && _p < 20) {
                    mLinHomePagerSelector.setBackgroundColor(Color.argb(70, 0, 166, 176));
                    mTvSelectorHomePager.setBackgroundResource(R.drawable.background2);


                } else if (_p >= 20 && _p < 30) {
                    mLinHomePagerSelector.setBackgroundColor(Color.argb(80, 0, 166, 176));
                    mTvSelectorHomePager.setBackgroundResource(R.drawable.background2);

                } else if (_p >= 30 && _p < 40) {

                    mLinHomePagerSelector.setBackgroundColor(Color.argb(90, 0, 166, 176));
                    mTvSelectorHomePager.setBackgroundResource(R.drawable.background3);


                } else if (_p >= 40 && _p < 50) {

                    mLinHomePagerSelector.setBackgroundColor(Color.argb(100, 0, 166, 176));
                    mTvSelectorHomePager.setBackgroundResource(R.drawable.background3);

                } else if (_p >= 50) {
                    mLinHomePagerSelector.setBackgroundColor(Color.rgb(0, 166, 176));
                    mTvSelectorHomePager.setBackgroundResource(R.drawable.background4);

                } else if (_p <= 0) {
                    mLinHomePagerSelector.setBackgroundColor(Color.TRANSPARENT);
                    mTvSelectorHomePager.setBackgroundResource(R.drawable.background1);

                }
            }

            // Returns the same value as y.
            return -top + firstVisiblePosition * c.getHeight();
        }
    }

    int p = 0;

    /**
     * A grant and a denial both end in gps, so location is attempted either way; a denial first
     * shows a dialog whose confirm button also opens the app's details settings page.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // An empty result array counts as denied.
        int grantResult = grantResults.length > 0 ? grantResults[0] : PackageManager.PERMISSION_DENIED;
        switch (requestCode) {
            case PERMISSIONS_REQUEST:
                if (grantResult == PackageManager.PERMISSION_GRANTED) {

                    /**
                     * 开启定位事件
                     */
                    gps();

                } else if (grantResult == PackageManager.PERMISSION_DENIED) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setMessage("未读取到定位权限,是否去设置中打开权限");

                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            gps();

                            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the location client that initGps may have started.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
    }
}
