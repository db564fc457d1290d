/*
 * Shows up to five VIP service entries for the card id passed in the launching Intent, with a
 * progress layer and a reload layer around the fetch. initView starts the fetch through VipService
 * when the network is up and otherwise shows the reload layer. getDataSuccess and getDataError
 * turn the outcome into message 39, 40 or 41 on mHandler, which changes visibility on the
 * handler's thread and, on success, calls initData to fill the title and body views. onViewClicked
 * either closes the screen or retries the fetch.
 */
package com.example.hl95.vip.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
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
import com.example.hl95.been.ToastUtil;
import com.example.hl95.been.netUtils;
import com.example.hl95.vip.model.VipServiceModel;
import com.example.hl95.vip.presenter.VipService;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class VipServiceActivity extends AppCompatActivity {

    @Bind(R.id.mImIncludeFinish)
    ImageView mImIncludeFinish;
    @Bind(R.id.mImIncludeTitleRight)
    ImageView mImIncludeTitleRight;
    @Bind(R.id.mRelIncludeTitle)
    RelativeLayout mRelIncludeTitle;
    @Bind(R.id.mTvLineParent)
    TextView mTvLineParent;
    @Bind(R.id.mTvVipServiceTitle)
    TextView mTvVipServiceTitle;
    @Bind(R.id.mTvVipService1)
    TextView mTvVipService1;
    @Bind(R.id.mTvVipServiceBody1)
    TextView mTvVipServiceBody1;
    @Bind(R.id.mTvVipService2)
    TextView mTvVipService2;
    @Bind(R.id.mTvVipServiceBody2)
    TextView mTvVipServiceBody2;
    @Bind(R.id.mTvVipService3)
    TextView mTvVipService3;
    @Bind(R.id.mTvVipServiceBody3)
    TextView mTvVipServiceBody3;
    @Bind(R.id.mTvVipService4)
    TextView mTvVipService4;
    @Bind(R.id.mTvVipServiceBody4)
    TextView mTvVipServiceBody4;
    @Bind(R.id.mRelProgressBarParent)
    RelativeLayout mRelProgressBarParent;
    @Bind(R.id.mTvReload)
    TextView mTvReload;
    @Bind(R.id.mLinReload)
    LinearLayout mLinReload;
    @Bind(R.id.mRelReload)
    RelativeLayout mRelReload;
    @Bind(R.id.mTvIncludeTitle)
    TextView mTvIncludeTitle;
    @Bind(R.id.mTvIncludeTitleRight)
    TextView mTvIncludeTitleRight;
    @Bind(R.id.mTvVipServiceTitle2)
    TextView mTvVipServiceTitle2;

    /**
     * Card id read from the Intent in initView and sent again on every retry.
     */
    private int cardServiceUid;
    /**
     * Written by getDataSuccess before message 39 is posted, then read by initData when that
     * message is handled.
     */
    private List<VipServiceModel.ItemsBean> mServiceList;
    /**
     * Parallel to mBodyViewList: index i in both lists is the title/body pair for one entry.
     */
    private List<TextView> mTitleViewList = new ArrayList<>();
    private List<TextView> mBodyViewList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vip_service_activity);
        // Must run after setContentView so the views exist, and before initView, which uses the
        // bound fields.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        Intent intent=getIntent();
        // Falls back to 0 when the launching Intent carries no such extra.
        cardServiceUid=intent.getIntExtra("cardServiceUid",0);
        // The left finish image is hidden; the right image gets a finish icon and closes the
        // screen through onViewClicked.
        mImIncludeFinish.setVisibility(View.GONE);
        mImIncludeTitleRight.setImageResource(R.mipmap.icon_vip_service_finish_background);
        // When offline no request is made; the reload layer stays visible until the user taps
        // mLinReload.
        if(new netUtils().isNetworkConnected(this)){
            new VipService().getData(this,cardServiceUid);
        }else{
            mRelReload.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Parses the JSON into VipServiceModel; result 0 stores the items and posts 39, any other
     * result posts 40 with desc, e.g. result 1 with desc "x" ends in a toast showing "x".
     */
    public void getDataSuccess(String json) {
        Gson mGson=new Gson();
        int result = mGson.fromJson(json, VipServiceModel.class).getResult();
        String desc = mGson.fromJson(json, VipServiceModel.class).getDesc();
        if(result==0) {
            mServiceList =mGson.fromJson(json,VipServiceModel.class).getItems();
            // Message.obtain takes a message from the shared pool instead of allocating a new one.
            Message msg=Message.obtain();
            msg.what=39;
            mHandler.sendMessage(msg);
        }else{
            Message msg=Message.obtain();
            msg.what=40;
            msg.obj=desc;
            mHandler.sendMessage(msg);
        }
    }
    /**
     * Posts 41 so that the handler shows the reload layer.
     */
    public void getDataError(String desc) {
        Message msg=Message.obtain();
        msg.what=41;
        msg.obj=desc;
        mHandler.sendMessage(msg);
    }
    /**
     * The no-argument Handler binds to the looper of the thread constructing the activity, so
     * handleMessage runs there and the view changes are safe even if the getData callbacks arrive
     * on another thread.
     */
    private Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                // Success: hides both layers, then fills the entry views.
                case 39:
                    mRelProgressBarParent.setVisibility(View.GONE);
                    mRelReload.setVisibility(View.GONE);
                    initData();
                    break;
                // Server-side failure: hides both layers and shows desc as a toast, leaving the
                // entry views as the layout defines them.
                case 40:
                    mRelProgressBarParent.setVisibility(View.GONE);
                    mRelReload.setVisibility(View.GONE);
                    String desc= (String) msg.obj;
                    ToastUtil.showToast(VipServiceActivity.this,desc);
                    break;
                // Request failure: shows only the reload layer; the progress layer's visibility is
                // left unchanged.
                case 41:
                    mRelReload.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };
    /**
     * Slot 0 pairs mTvVipServiceTitle with mTvVipServiceTitle2, and slots 1 to 4 pair
     * mTvVipServiceN with mTvVipServiceBodyN.
     */
    private void initData() {
        mTitleViewList.add(mTvVipServiceTitle);
        mTitleViewList.add(mTvVipService1);
        mTitleViewList.add(mTvVipService2);
        mTitleViewList.add(mTvVipService3);
        mTitleViewList.add(mTvVipService4);
        mBodyViewList.add(mTvVipServiceTitle2);
        mBodyViewList.add(mTvVipServiceBody1);
        mBodyViewList.add(mTvVipServiceBody2);
        mBodyViewList.add(mTvVipServiceBody3);
        mBodyViewList.add(mTvVipServiceBody4);
        // A null item list leaves every entry view untouched.
        if(mServiceList!=null){
            for (int i = 0; i < mServiceList.size(); i++) {
                // Type "0" shows only the title; any other type also shows the content in the body
                // view, e.g. item 2 with type "1" fills mTvVipService2 and mTvVipServiceBody2.
                if(mServiceList.get(i).getType().equals("0")){
                    mTitleViewList.get(i).setText(mServiceList.get(i).getTitle());
                    mTitleViewList.get(i).setVisibility(View.VISIBLE);
                }else{
                    mTitleViewList.get(i).setText(mServiceList.get(i).getTitle());
                    mTitleViewList.get(i).setVisibility(View.VISIBLE);
                    mBodyViewList.get(i).setText(mServiceList.get(i).getContent());
                    mBodyViewList.get(i).setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * One handler serves both ids, and the binder routes clicks from both views here.
     */
    @OnClick({R.id.mImIncludeTitleRight, R.id.mLinReload})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mImIncludeTitleRight:
               finish();
                break;
            case R.id.mLinReload:
                // Retry: swaps the reload layer for the progress layer and fetches again; when
                // still offline it keeps the reload layer and hides progress.
                if(new netUtils().isNetworkConnected(this)){
                    mRelReload.setVisibility(View.GONE);
                    mRelProgressBarParent.setVisibility(View.VISIBLE);
                    new VipService().getData(this,cardServiceUid);
                }else{
                    mRelReload.setVisibility(View.VISIBLE);
                    mRelProgressBarParent.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
        this.overridePendingTransition(0,0);
    }
}
