/*
 * Shows the logged-in user's orders in a pull-to-refresh list, loaded page by page. initData
 * checks connectivity and passes the page number and a loadTime code (0 for first load, 1 for
 * refresh or reload, 2 for next page) to MyOrderFromUtils, which reports back through
 * getDataSuccess or getDataError. Those two methods post a Message, and the Handler uses its code
 * to update page, the adapter and the progress and reload overlays. mDataItemList is the one list
 * read by the adapter and by the row click listener. Tapping a row opens OrderFormDetailsActivity
 * for that order.
 */
package com.example.hl95.my.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.example.hl95.my.model.MyOrderFormModel;
import com.example.hl95.my.presenter.MyOrderFromUtils;
import com.example.hl95.my.utils.MyOrderFormAdapter;
import com.example.hl95.utils.ListViewUtils;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

//我的订单
public class MyOrderFormActivity extends AppCompatActivity {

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
    /**mListView适配器*/
    private MyOrderFormAdapter mAdapter;
    /**mListView的页码*/
    private int page = 1;
    /**登录的用户名*/
    private String account = "";
    /**mListView的数据源*/
    private List<MyOrderFormModel.ItemsBean> mDataItemList = new ArrayList<MyOrderFormModel.ItemsBean>();

    /**
     * ButterKnife.bind must follow setContentView so the bound ids exist, and initView must follow
     * bind because it uses those fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_order_from_activity);
        ButterKnife.bind(this);
        //初始化控件
        initView();
    }

    /**初始化控件*/
    private void initView() {

        mTvIncludeTitle.setText("我的订单");

        //登录的用户名
        account = SharedPreferencesBean.readLoginModel(MyOrderFormActivity.this).get_account();

        //初始化mListView
        new ListViewUtils().initListView(mListView, true);
        //初始化适配器
        mAdapter = new MyOrderFormAdapter(MyOrderFormActivity.this, mDataItemList);
        // The adapter is given mDataItemList itself, so later clear and addAll calls show up once
        // notifyDataSetChanged runs.
        mListView.setAdapter(mAdapter);
        //mListView的item点击事件
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Positions here are one higher than indexes in mDataItemList because the refresh
                // header takes position 0, so tapping position 1 reads item 0.
                String sale_id = mDataItemList.get(position-1).get_sale_id();
                String _ddtype = mDataItemList.get(position-1).get_ddtype();

                // The details screen receives the sale id, the order type and the small card image
                // URL under these three keys.
                Intent myIntent = new Intent(MyOrderFormActivity.this, OrderFormDetailsActivity.class);
                myIntent.putExtra("_sale_id", sale_id);
                myIntent.putExtra("_ddtype", _ddtype);
                myIntent.putExtra("_card_small_image_url", mDataItemList.get(position-1).get_card_small_image_url());

                MyOrderFormActivity.this.startActivity(myIntent);
            }
        });
        //mListView的下拉刷新监听器
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            //下拉刷新
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                //加载第一页数据
                initData(1, 1);
            }

            //上拉加载
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                //加载第page+1页数据
                initData(page + 1, 2);
            }
        });
        //加载数据(加载第一页数据)
        initData(1, 0);
    }

    /**加载数据(point:pages页码, loadTime:加载类型)*/
    public void initData(int pages, int loadTime) {
        //检查网络连接
        boolean netConnected = new netUtils().isNetworkConnected(MyOrderFormActivity.this);

        // When offline, no request is made; the refresh spinner and progress overlay are hidden
        // and the tap-to-reload overlay is shown instead.
        if (netConnected) {
            new MyOrderFromUtils().myOrderFrom(MyOrderFormActivity.this, pages, account, loadTime);
        } else {
            //停止显示刷新
            mListView.onRefreshComplete();
            //隐藏加载对话框
            mRelProgressBarParent.setVisibility(View.GONE);
            //显示"点击重新加载"
            mRelReload.setVisibility(View.VISIBLE);
        }
    }

    /**加载数据成功(point:data 返回的数据, loadTime:加载类型)*/
    public void getDataSuccess(String data, int loadTime){
        Gson mGson = new Gson();
        //获取Result值
        int resultCode = mGson.fromJson(data, MyOrderFormModel.class).getResult();
        //获取Desc值
        String resultDesc = mGson.fromJson(data, MyOrderFormModel.class).getDesc();

        // A Result of 0 means success. Any other value sends code 4, which shows the server's Desc
        // text as a toast and leaves the list unchanged.
        if (resultCode == 0) {

            // Only a refresh (1) replaces the list. The first load (0) and next page (2) append;
            // the first load starts from an empty list.
            if (loadTime == 1) {
                //清空mDataItemList集合
                mDataItemList.clear();
            }

            //给mDataItemList集合赋值
            mDataItemList.addAll(mGson.fromJson(data, MyOrderFormModel.class).getItems());

            //发送Message,使Handler接收并处理
            Message message = new Message();
            // The message code reuses loadTime, so handler cases 0, 1 and 2 match the load type,
            // and codes 4 and 5 sit outside that range.
            message.what = loadTime;
            mHandler.sendMessage(message);
        } else {
            //发送Message,使Handler接收并处理
            Message message = new Message();
            message.what = 4;
            message.obj = resultDesc;
            mHandler.sendMessage(message);
        }
    }

    /**加载数据失败(point:desc 失败的信息)*/
    public void getDataError(String desc){
        // Code 5 is for a failed request rather than a failed result, so the handler shows the
        // tap-to-reload overlay instead of a toast.
        Message message = Message.obtain();
        message.what = 5;
        message.obj = desc;
        mHandler.sendMessage(message);
    }

    /**
     * A Handler built without a Looper uses the thread that creates the activity, so messages run
     * where views may be updated.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);

            // Case 1 also resets page to 1, and case 2 advances it. For example, with page 3, a
            // pull-up requests page 4, and only a code 2 success sets page to 4. After a failure
            // page stays 3, so the next pull-up asks for page 4 again.
            switch (msg.what) {
                //下拉刷新
                case 1:
                    //加载了第一页数据
                    page = 1;

                    //停止显示刷新
                    if (mListView != null) {
                        mListView.onRefreshComplete();
                    }

                    //通知适配器更新
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }

                    //隐藏加载对话框
                    mRelProgressBarParent.setVisibility(View.GONE);
                    //隐藏"点击重新加载"
                    mRelReload.setVisibility(View.GONE);
                    break;
                //上拉加载成功
                case 2:
                    //加载了第page页数据
                    page++;

                    //停止显示刷新
                    if (mListView != null) {
                        mListView.onRefreshComplete();
                    }

                    //通知适配器更新
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                    // A next-page load leaves both overlays as they are, since the list is already
                    // on screen.
                    break;
                //加载第一页成功
                case 0:

                    //停止显示刷新
                    if (mListView != null) {
                        mListView.onRefreshComplete();
                    }

                    //通知适配器更新
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }

                    //隐藏加载对话框
                    mRelProgressBarParent.setVisibility(View.GONE);
                    //隐藏点击重新加载
                    mRelReload.setVisibility(View.GONE);

                    break;
                //加载数据失败
                case 4:
                    //停止显示刷新
                    if (mListView != null) {
                        mListView.onRefreshComplete();
                    }

                    //隐藏加载对话框
                    mRelProgressBarParent.setVisibility(View.GONE);
                    //隐藏点击重新加载
                    mRelReload.setVisibility(View.GONE);

                    //显示提示信息
                    String resultDesc = (String) msg.obj;
                    // The text comes from the Desc that getDataSuccess put in msg.obj.
                    ToastUtil.showToast(MyOrderFormActivity.this, resultDesc);
                    break;
                //加载数据失败(提示"点击重新加载")
                case 5:
                    //停止显示刷新
                    if (mListView != null) {
                        mListView.onRefreshComplete();
                    }

                    //隐藏加载对话框
                    mRelProgressBarParent.setVisibility(View.GONE);
                    //显示点击重新加载
                    mRelReload.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * Both the back image and the reload row are routed here, and the view id picks the action.
     */
    @OnClick({R.id.mImIncludeFinish, R.id.mLinReload})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            //结束当前Activity
            case R.id.mImIncludeFinish:

                //结束当前Activity
                finish();
                break;

            //点击重新加载
            case R.id.mLinReload:

                //显示加载对话框
                mRelProgressBarParent.setVisibility(View.VISIBLE);
                //隐藏"点击重新加载"
                mRelReload.setVisibility(View.GONE);

                //重新加载第一页数据
                initData(1,1);
                // Code 1 clears the list and resets page to 1, so a reload replaces whatever was
                // shown with fresh page-1 data.
                break;
        }
    }

}
