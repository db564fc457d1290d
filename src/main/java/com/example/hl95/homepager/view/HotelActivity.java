/*
 * Shows a paged list of hotels for the stored city and coordinates. Pull down reloads page 1 and
 * pull up appends the next page. Tapping a row opens HotelDetailsActivity with that hotel's uid.
 * initData passes a loadTime code (1 refresh, 2 load more) and a page number to HotelPresenter
 * along with this activity. getDataSuccess and getDataError turn a response into a Handler
 * message. Its what code (1 refresh, 2 more, 4 server error, 5 request failure) decides how page,
 * the list and the progress and reload overlays change. mDataItemList is the same list the adapter
 * displays.
 */
package com.example.hl95.homepager.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.hl95.R;
import com.example.hl95.been.SharedPreferencesBean;
import com.example.hl95.been.ToastUtil;
import com.example.hl95.been.netUtils;
import com.example.hl95.homepager.model.HotelModel;
import com.example.hl95.homepager.presenter.HotelPresenter;
import com.example.hl95.homepager.utils.HotelAdapter;
import com.example.hl95.utils.ListViewUtils;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 酒店
 */
public class HotelActivity extends AppCompatActivity {

    @Bind(R.id.mImIncludeFinish)
    ImageView mImIncludeFinish;
    @Bind(R.id.mTvIncludeTitle)
    TextView mTvIncludeTitle;
    @Bind(R.id.mTvIncludeTitleRight)
    TextView mTvIncludeTitleRight;
    @Bind(R.id.mImIncludeTitleRight)
    ImageView mImIncludeTitleRight;
    @Bind(R.id.mRelIncludeTitle)
    RelativeLayout mRelIncludeTitle;
    @Bind(R.id.mListView)
    PullToRefreshListView mListView;
    private HotelAdapter mAdapter;
    @Bind(R.id.mRelProgressBarParent)
    RelativeLayout mRelProgressBarParent;
    @Bind(R.id.mTvReload)
    TextView mTvReload;
    @Bind(R.id.mLinReload)
    LinearLayout mLinReload;
    @Bind(R.id.mRelReload)
    RelativeLayout mRelReload;
    // 加载的页数 默认初始化是第一页
    private int page = 1;

    /**
     * The adapter is built on this same list object, so changes here appear after
     * notifyDataSetChanged.
     */
    private List<HotelModel.ItemsBean> mDataItemList = new ArrayList<>();

    /**
     * The Handler binds to the thread that creates the activity, so view updates from messages run
     * on the UI thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // A refresh replaced the list with page 1, so the counter starts again.
                    page = 1;
                    if (mListView != null) {
                        mListView.onRefreshComplete();
                    }
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                    mRelProgressBarParent.setVisibility(View.GONE);
                    mRelReload.setVisibility(View.GONE);
                    break;
                case 2:
                    // page only advances after a successful load. If a load fails, the next pull
                    // up asks for the same page again. From page 1, pull up asks for 2, and on
                    // success page becomes 2, so the next pull up asks for 3.
                    page++;
                    if (mListView != null) {
                        mListView.onRefreshComplete();
                    }
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                    mRelProgressBarParent.setVisibility(View.GONE);
                    mRelReload.setVisibility(View.GONE);
                    break;
                // The server answered with a non-zero result. The list and page stay unchanged and
                // its desc is shown as a toast.
                case 4:
                    if (mListView != null) {
                        mListView.onRefreshComplete();
                    }
                    ToastUtil.showToast(HotelActivity.this, (String)msg.obj);
                    mRelProgressBarParent.setVisibility(View.GONE);
                    mRelReload.setVisibility(View.GONE);
                    break;
                // The request itself failed, so the reload panel is shown.
                case 5:
                    mRelProgressBarParent.setVisibility(View.GONE);
                    mRelReload.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hotel_activity);
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        String title = "酒店";
        mTvIncludeTitle.setText(title);
        ListViewUtils utils = new ListViewUtils();
        utils.initListView(mListView, true);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 头部占一个位置
                if (mDataItemList.get(position - 1) != null) {
                    int uid = mDataItemList.get(position - 1).get_uid();
                    startActivity(new Intent(HotelActivity.this, HotelDetailsActivity.class).putExtra("uid", uid));
                }
            }
        });
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // 基于下拉刷新,只能从第一页开始 禁止修改page
                initData(1, 1);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Asks for the page after the last one loaded. The Handler increments page only
                // when this succeeds.
                initData(2, page + 1);
            }
        });

        mAdapter = new HotelAdapter(mDataItemList, this);
        mListView.setAdapter(mAdapter);
        // The first load is a refresh of page 1.
        initData(1, 1);
    }

    /**
     * 获取数据成功
     *
     * @param json     data
     * @param loadTime 1刷新操作  2加载操作
     */
    public void getDataSuccess(String json, int loadTime) {
        Gson mGson = new Gson();
        // 返回的结果 0成功，其余失败
        int result = mGson.fromJson(json, HotelModel.class).getResult();
        String desc = mGson.fromJson(json, HotelModel.class).getDesc();
        if (result == 0) {
            // items must be non-null on success, because addAll throws on null.
            List<HotelModel.ItemsBean> items = mGson.fromJson(json, HotelModel.class).getItems();
            if (loadTime == 1) {
                // A refresh clears the old rows first, so page 1 replaces the list. A load-more
                // keeps them and appends.
                mDataItemList.clear();
            }
            mDataItemList.addAll(items);
            Message msg = Message.obtain();
            // loadTime becomes the message code, so 1 resets page to 1 and 2 increments it.
            msg.what = loadTime;
            msg.obj = desc;
            mHandler.sendMessage(msg);
        } else {
            Message msg = Message.obtain();
            msg.what = 4;
            msg.obj = desc;
            mHandler.sendMessage(msg);
        }
    }

    /**
     * 获取数据失败
     *
     * @param desc
     */
    public void getDataError(String desc) {
        // Code 5 shows the reload panel. desc is attached, but that case does not read it.
        Message msg = Message.obtain();
        msg.what = 5;
        msg.obj = desc;
        mHandler.sendMessage(msg);
    }

    /**
     * @param loadTime 1刷新操作  2加载操作
     * @param pages    请求接口的页码
     */
    public void initData(int loadTime, int pages) {
        // When offline, no request is sent. The reload panel appears, and page and the list stay
        // as they were.
        boolean networkConnected = new netUtils().isNetworkConnected(this);
        if (networkConnected) {
            String area = new SharedPreferencesBean().outCity(this);
            String mLatitude = new SharedPreferencesBean().outLa(this);
            String mLongitude = new SharedPreferencesBean().outLo(this);
            HotelPresenter presenter = new HotelPresenter();
            presenter.hotel(this, area, mLatitude, mLongitude, pages, loadTime);
        } else {
            mRelProgressBarParent.setVisibility(View.GONE);
            mRelReload.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.mImIncludeFinish, R.id.mLinReload})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mImIncludeFinish:
                finish();
                break;
            case R.id.mLinReload:
                // Reloading is a full refresh from page 1.
                initData(1, 1);
                break;
        }
    }

}
