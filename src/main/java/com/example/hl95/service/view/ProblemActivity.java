/*
 * Shows the list of common questions. onCreate binds the views, and initView sets up the list and
 * adapter, then initData checks connectivity and asks ServicePresenter for data. getDataSuccess
 * and getDataError do no view work themselves; they post coded messages to mHandler, whose
 * handleMessage updates the list, a toast, the progress view and the reload panel. mDataItemList
 * is shared by the adapter, the parser and the row click listener. Tapping a row sends its title
 * and joined step texts to ServiceDetailsActivity, and the reload row repeats initData.
 */
package com.example.hl95.service.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.hl95.BaseActivity;
import com.example.hl95.R;
import com.example.hl95.been.ToastUtil;
import com.example.hl95.been.netUtils;
import com.example.hl95.service.bean.ProblemAdapter;
import com.example.hl95.service.model.ServiceModel;
import com.example.hl95.service.presenter.ServicePresenter;
import com.example.hl95.utils.ListViewUtils;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:服务界面
 */

public class ProblemActivity extends BaseActivity {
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
    @Bind(R.id.mTvLineParent)
    TextView mTvLineParent;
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
     * Handed to ProblemAdapter in initView and refilled in place by getDataSuccess, so the list
     * object itself never changes and handleMessage only needs notifyDataSetChanged to show new
     * rows.
     */
    private List<ServiceModel.ItemsBean> mDataItemList = new ArrayList<>();
    private ProblemAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.problem_activity);
        // Must follow setContentView, because binding looks up views in the layout just set, and
        // must precede initView, which uses the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void initView() {
        mTvIncludeTitle.setText("常见问题");

        new ListViewUtils().initListView(mListView, false, false);
        mAdapter = new ProblemAdapter(mDataItemList, this);
        mListView.setAdapter(mAdapter);
        initData();
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Every read here uses position - 1, treating position 1 as the first question:
            // tapping that row reads mDataItemList index 0.
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //把标题和内容发送到详情界面
                String title = mDataItemList.get(position - 1).getTitle();
                // Steps 1 to 5 are joined directly with no separator; Java string concatenation
                // turns any null step into the text null.
                String content = mDataItemList.get(position - 1).getStep_1() + mDataItemList.get
                        (position - 1).getStep_2() + mDataItemList.get(position - 1).getStep_3() +
                        mDataItemList.get(position - 1).getStep_4() + mDataItemList.get(position -
                        1).getStep_5();
                Intent intent = new Intent(ProblemActivity.this, ServiceDetailsActivity.class);
                intent.putExtra("title", title);
                intent.putExtra("content", content);
                startActivity(intent);
            }
        });
    }

    @Override
    public void getDataSuccess(String json) {
        // The same JSON string is parsed separately for result, desc and, on success, items.
        Gson mGson = new Gson();
        int result = mGson.fromJson(json, ServiceModel
                .class).getResult();
        String desc = mGson.fromJson(json, ServiceModel.class).getDesc();
        // Only result 0 counts as success: it replaces the list contents and posts code 1. Any
        // other result posts code 4 carrying desc, which handleMessage shows as a toast.
        if (result == 0) {
            mDataItemList.clear();
            mDataItemList.addAll(mGson.fromJson(json, ServiceModel.class).getItems());
            Message msg = Message.obtain();
            msg.what = 1;
            mHandler.sendMessage(msg);
        } else {
            Message msg = Message.obtain();
            msg.what = 4;
            msg.obj = desc;
            mHandler.sendMessage(msg);
        }
    }

    @Override
    public void getDataError(String desc) {
        Message msg = Message.obtain();
        msg.what = 5;
        msg.obj = desc;
        mHandler.sendMessage(msg);
    }

    @Override
    public void initData() {
        // When offline no request is made and the reload panel appears at once, the same visible
        // result as code 5 from getDataError.
        boolean networkConnected = new netUtils().isNetworkConnected(this);
        if (networkConnected) {
            new ServicePresenter().getData(this, "more");
        } else {

            mRelReload.setVisibility(View.VISIBLE);
            mRelProgressBarParent.setVisibility(View.GONE);
        }
    }


    /**
     * Created with the Looper of the thread that constructs the activity, so handleMessage runs on
     * that thread whichever thread posted the message. Codes: 1 success, 4 failure reported in the
     * response, 5 request error; other codes do nothing.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    mRelProgressBarParent.setVisibility(View.GONE);
                    mRelReload.setVisibility(View.GONE);
                    // Code 1 needs the adapter created in initView to refresh the rows from
                    // mDataItemList.
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                        new ListViewUtils().measureListViewWrongHeight(mListView);
                    }
                    break;
                case 4:
                    String desc = (String) msg.obj;
                    ToastUtil.showToast(ProblemActivity.this, desc);
                    mRelProgressBarParent.setVisibility(View.GONE);
                    // The reload panel stays hidden here, so a failure reported in the response
                    // gives only the toast and no retry row.
                    mRelReload.setVisibility(View.GONE);
                    break;
                case 5:
                    mRelProgressBarParent.setVisibility(View.GONE);
                    mRelReload.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };

    @OnClick({R.id.mImIncludeFinish, R.id.mLinReload})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mImIncludeFinish:
                finish();
                break;
            case R.id.mLinReload:
                // Swaps the reload panel for the progress view before retrying; if the device is
                // still offline, initData swaps them back.
                mRelReload.setVisibility(View.GONE);
                mRelProgressBarParent.setVisibility(View.VISIBLE);
                initData();
                break;
        }
    }
}
