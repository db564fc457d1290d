/*
 * Lists the user's air ambulance orders in a pull-to-refresh list and reloads them on demand.
 * initData checks the network and asks MyAirPresenter for page 1 under the stored account, or
 * shows the reload panel when offline. Results come back through getDataSuccess or getDataError,
 * which update mDataItemList and post a message to mHandler so the list and panels change on the
 * main thread. A result from another screen with requestCode 100, resultCode 101 and isChange true
 * triggers a fresh load.
 */
package com.example.hl95.my.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.hl95.R;
import com.example.hl95.been.SharedPreferencesBean;
import com.example.hl95.been.ToastUtil;
import com.example.hl95.been.netUtils;
import com.example.hl95.json.MyAirJson;
import com.example.hl95.my.presenter.MyAirPresenter;
import com.example.hl95.my.utils.MyAirActAdapter;
import com.example.hl95.utils.ListViewUtils;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class MyAirAmbulance extends AppCompatActivity {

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
    @Bind(R.id.mRelProgressBarParent)
    RelativeLayout mRelProgressBarParent;
    @Bind(R.id.mTvReload)
    TextView mTvReload;
    @Bind(R.id.mLinReload)
    LinearLayout mLinReload;
    @Bind(R.id.mRelReload)
    RelativeLayout mRelReload;
    private MyAirActAdapter mAdapter;

    /**
     * The adapter shares this list by reference: getDataSuccess changes it, and the handler's
     * notifyDataSetChanged makes the adapter show the change.
     */
    List<MyAirJson.ItemsBean> mDataItemList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_air_ambulance_activity);
        ButterKnife.bind(this);    //绑定ButterKnife
        initView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the 100/101 pair with isChange set causes a reload. That reload passes true for
        // isShowDialog, unlike the first load in initView.
        if (requestCode == 100 && resultCode == 101) {
            if (data != null) {
                if (data.getBooleanExtra("isChange", false)) {
                    initData(1, true);
                }
            }
        }
    }

    private void initView() {
        mTvIncludeTitle.setText("我的急救订单");
        ListViewUtils listViewUtils = new ListViewUtils();
        listViewUtils.initListView(mListView, false, false);
        mAdapter = new MyAirActAdapter(this, mDataItemList);
        mListView.setAdapter(mAdapter);
        initData(1, false);
    }


    /**
     * mRefresh 1 means the list is replaced rather than appended to, because getDataSuccess clears
     * it first; isShowDialog is passed to the presenter unchanged.
     */
    private void initData(int mRefresh, boolean isShowDialog) {
        netUtils mNetUtils = new netUtils();
        boolean mIsConnect = mNetUtils.isNetworkConnected(this);
        String mAccount = SharedPreferencesBean.readLoginModel(this).get_account();
        if (mIsConnect) {
            MyAirPresenter myAirPresenter = new MyAirPresenter();
            myAirPresenter.airAmbulance(this, isShowDialog, mAccount, mRefresh);
        } else {
            // When offline, no request is made: the progress panel hides and the reload panel
            // appears, and mLinReload restarts the load from there.
            mRelProgressBarParent.setVisibility(View.GONE);
            mRelReload.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The handler is created while the activity is constructed on the main thread, so messages
     * sent from any thread are handled on the main thread. The codes are 1 for loaded data, 4 for
     * a non-zero result and 5 for a failed request.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (mListView != null) {
                        // This ends the pull-to-refresh animation so the list accepts another
                        // pull.
                        mListView.onRefreshComplete();
                    }
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }

                    mRelProgressBarParent.setVisibility(View.GONE);
                    mRelReload.setVisibility(View.GONE);

                    break;
                case 4:
                    mRelProgressBarParent.setVisibility(View.GONE);
                    mRelReload.setVisibility(View.GONE);
                    // The desc of a non-zero result is shown in a toast and both panels are
                    // hidden, leaving the existing rows in place.
                    String desc = (String) msg.obj;
                    ToastUtil.showToast(MyAirAmbulance.this, desc);
                    break;
                case 5:
                    mRelProgressBarParent.setVisibility(View.GONE);
                    // A failed request shows the reload panel; the failure text in msg.obj is not
                    // displayed.
                    mRelReload.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
    };

    //网络数据回调
    public void getDataSuccess(String data, int mRefresh) {
        // A result of 0 means success. The JSON is parsed again for each field read, and once more
        // for the items.
        int mResult = new Gson().fromJson(data, MyAirJson.class).getResult();
        String mDesc = new Gson().fromJson(data, MyAirJson.class).getDesc();
        if (mResult == 0) {
            if (mRefresh == 1) {
                mDataItemList.clear();
            }
            mDataItemList.addAll(new Gson().fromJson(data, MyAirJson.class).getItems());
            Message msg = Message.obtain();
            msg.obj = mDesc;
            // The refresh mode doubles as the message code, so mRefresh 1 reaches case 1. The desc
            // is attached, but case 1 does not use it.
            msg.what = mRefresh;
            mHandler.sendMessage(msg);
        } else {
            Message msg = Message.obtain();
            msg.obj = mDesc;
            msg.what = 4;
            mHandler.sendMessage(msg);
        }
    }

    //网络数据失败回调
    public void getDataError(String data) {
        Message msg = Message.obtain();
        msg.obj = data;
        msg.what = 5;
        mHandler.sendMessage(msg);
    }

    @OnClick({R.id.mImIncludeFinish, R.id.mLinReload})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mImIncludeFinish:
                finish();
                break;
            case R.id.mLinReload:
                mRelProgressBarParent.setVisibility(View.VISIBLE);
                mRelReload.setVisibility(View.GONE);
                // A reload click shows the progress panel and hides the reload panel before asking
                // for page 1 again, without a dialog.
                initData(1, false);
                break;
            default:
                break;
        }
    }
}
