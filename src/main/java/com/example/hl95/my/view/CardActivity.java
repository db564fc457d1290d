/*
 * Shows the cards for the stored login account as a paged pull-to-refresh list. initView registers
 * a finish receiver, reads the account, wires the pull gestures and the adapter, then asks for
 * page 1. initData checks the network and passes the request to CardUtils.card; getDataSuccess and
 * getDataError take the reply. Those two methods only change the shared mDataItemList and post a
 * Message whose what code tells mHandler how to update the UI and the page counter: 1 replace, 2
 * append, 4 server refusal, 5 failure.
 */
package com.example.hl95.my.view;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.hl95.R;
import com.example.hl95.been.SharedPreferencesBean;
import com.example.hl95.been.ToastUtil;
import com.example.hl95.been.netUtils;
import com.example.hl95.my.model.CardActivityModel;
import com.example.hl95.my.presenter.CardUtils;
import com.example.hl95.my.presenter.UpgradeUtils;
import com.example.hl95.my.utils.CardActivityAdapter;
import com.example.hl95.utils.ListViewUtils;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的卡片
 */
@SuppressLint("SimpleDateFormat")
public class CardActivity extends AppCompatActivity {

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
    @Bind(R.id.mTvCardNum)
    TextView mTvCardNum;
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
    @Bind(R.id.mImBigBitmap)
    public ImageView mImBigBitmap;
    @Bind(R.id.mRelBigBitmap)
    public RelativeLayout mRelBigBitmap;
    /**
     * Last page loaded; it moves only in mHandler. Example: with page 1 shown, a pull up asks for
     * 2, and case 2 then sets page to 2, so the next pull up asks for 3. A failed request leaves
     * page unchanged, so the same page is asked for again.
     */
    private int page = 1;
    private CardActivityAdapter mAdapter;
    private String account = "";
    /**
     * The adapter is given this same instance, so the list must be cleared and refilled in place,
     * never replaced.
     */
    private List<CardActivityModel.ItemsBean> mDataItemList = new ArrayList<>();
    public final int IMAGE_PICKER = 8808;
    public String cardNo = "";
    private BroadcastReceiver myReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String mAction = intent.getAction();
            if (mAction.equals("95hq_finish")) {
                finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.card_activity);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1004 is handled. With that code, missing data or another request code
        // shows the "no data" toast.
        if (resultCode == 1004) {
            if (data != null && requestCode == IMAGE_PICKER) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                // Only the first picked image is uploaded, together with the account field and
                // whatever cardNo holds at that moment.
                String image_photo_url = images.get(0).path;
                new CardUtils().upload(this, account, cardNo, image_photo_url);
            } else {
                Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void initView() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("95hq_finish");
        // Lowest priority puts this receiver after every other receiver of an ordered broadcast
        // with this action.
        filter.setPriority(Integer.MIN_VALUE);
        registerReceiver(myReceiver, filter);
        mTvIncludeTitle.setText("我的卡片");
        account = SharedPreferencesBean.readLoginModel(CardActivity.this).get_account();
        //设置PullToRefreshListview的上拉下拉
        new ListViewUtils().initListView(mListView, true);
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Third argument is the load mode: 1 replaces the list with page 1 and 2 appends
                // the next page. getDataSuccess echoes it back as the Message code.
                initData(1, false, 1);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                initData(page + 1, false, 2);
            }
        });
        //设置ListView的适配器
        mAdapter = new CardActivityAdapter(CardActivity.this, mDataItemList);
        mListView.setAdapter(mAdapter);
        initData(1, false, 1);
    }

    //升级套餐
    public void upgrade(CardActivityModel.ItemsBean itemsBean) {
        // Reads the account afresh from the stored login model and turns get_taocan_type into a
        // string by concatenation before calling UpgradeUtils.upgrade.
        String account = SharedPreferencesBean.readLoginModel(CardActivity.this).get_account();
        int taocan_type = itemsBean.get_taocan_type();//套餐类型
        new UpgradeUtils().upgrade(CardActivity.this, taocan_type + "", account, itemsBean);
    }

    //联网操作
    public void initData(int pages, boolean isShowDialog, int loadTime) {
        boolean networkConnected = new netUtils().isNetworkConnected(CardActivity.this);
        if (networkConnected) {
            new CardUtils().card(this, pages, account, isShowDialog, loadTime);
        } else {
            /*不存在网络*/
            mListView.onRefreshComplete();
            // With no network no request is made. The refresh indicator is stopped and the reload
            // panel replaces the progress view; tapping mLinReload there starts again from page 1.
            mRelProgressBarParent.setVisibility(View.GONE);
            mRelReload.setVisibility(View.VISIBLE);
        }
    }

    //联网成功
    public void getDataSuccess(String json, int loadTime) {
        Gson mGson = new Gson();
        int result = mGson.fromJson(json, CardActivityModel.class).getResult();
        String desc = mGson.fromJson(json, CardActivityModel.class).getDesc();
        // Only result 0 counts as success; any other value sends desc to a toast through code 4.
        if (result == 0) {
            if (loadTime == 1) {
                // Clearing only in mode 1 makes a pull down replace the rows, while mode 2 adds
                // the next page after them.
                mDataItemList.clear();
            }
            mDataItemList.addAll(mGson.fromJson(json, CardActivityModel.class).getItems());
            // The list is changed on the calling thread. The adapter is notified only when
            // mHandler, created with the activity on the main thread, runs the message there.
            Message msg = Message.obtain();
            msg.what = loadTime;
            mHandler.sendMessage(msg);
        } else {
            Message msg = Message.obtain();
            msg.what = 4;
            msg.obj = desc;
            mHandler.sendMessage(msg);
        }
    }

    //联网失败
    public void getDataError(String desc) {
        Message msg = Message.obtain();
        // Code 5 gives the same screen as having no network: refresh stopped, reload panel shown.
        msg.what = 5;
        msg.obj = desc;
        mHandler.sendMessage(msg);
    }

    @OnClick({R.id.mImIncludeFinish, R.id.mLinReload, R.id.mRelBigBitmap})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mImIncludeFinish:
                finish();
                break;
            case R.id.mLinReload:
                mRelProgressBarParent.setVisibility(View.VISIBLE);
                mRelReload.setVisibility(View.GONE);
                initData(1, false, 1);
                break;
            case R.id.mRelBigBitmap:
                mRelBigBitmap.setVisibility(View.GONE);
                break;

        }
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // A full reload resets the counter to 1 and hides both the progress and reload
                    // views.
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
                    // An appended page only advances the counter and leaves the progress and
                    // reload views as they are.
                    page++;
                    if (mListView != null) {
                        mListView.onRefreshComplete();
                    }
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                    break;
                // Server refusal: desc is shown as a toast and the reload panel stays hidden, so
                // the current rows remain.
                case 4:
                    if (mListView != null) {
                        mListView.onRefreshComplete();
                    }
                    ToastUtil.showToast(CardActivity.this, (String) msg.obj);
                    mRelProgressBarParent.setVisibility(View.GONE);
                    mRelReload.setVisibility(View.GONE);
                    break;
                case 5:
                    if (mListView != null) {
                        mListView.onRefreshComplete();
                    }
                    mRelProgressBarParent.setVisibility(View.GONE);
                    mRelReload.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registerReceiver call in initView.
        unregisterReceiver(myReceiver);
    }

}
