/*
 * Shows a pull-to-refresh list of scenic spots for the city read through SharedPreferencesBean,
 * and opens a spot's details on tap. Every load goes through initData with a mode: 0 for the first
 * load, 1 for pull-down, 2 for the next page and 3 for selected(). initData asks ScenicSpotUtils
 * for a page, passing this fragment. getDataSuccess and getDataError take the reply, update
 * mDataItemList and post a message to mHandler, whose cases hide the spinner, show the reload
 * panel or a toast, and call initView(int) to refresh the adapter and page counter.
 */
package com.example.hl95.homepager.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.example.hl95.R;
import com.example.hl95.been.SharedPreferencesBean;
import com.example.hl95.been.ToastUtil;
import com.example.hl95.been.netUtils;
import com.example.hl95.homepager.model.ScenicSpotModel;
import com.example.hl95.homepager.presenter.ScenicSpotUtils;
import com.example.hl95.homepager.utils.ScenicSpotAdapter;
import com.example.hl95.scenicspot.bean.IntentScenicSpotDetailsUtils;
import com.example.hl95.utils.ListViewUtils;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员热门景区Fragement
 ***/
public class VipScenicSpotFragment extends Fragment implements View.OnClickListener{
    /**
     * These three strings go into every request made by initData; after changing them a caller can
     * call selected() to reload from page 1.
     */
    public String searchKeyWords = "";//关键字
    public String homeType = "";
    public String area = "";//当前地区city
    private PullToRefreshListView mListView;
    private RelativeLayout mRelProgressBarParent,mRelReload;
    private ScenicSpotAdapter mAdapter;
    private LinearLayout mLinReload;
    /**
     * Highest page loaded so far. Modes 1 and 3 reset it to 1 and mode 2 raises it by one, in
     * initView(int), only once that page's data has arrived.
     */
    private int page = 1;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.vip_scenicspot_fragment,null);
        initView(view);
        return view;
    }

    private void initView(View view) {
        SharedPreferencesBean sharedPreferencesBean = new SharedPreferencesBean();
        // The city is read once, when the view is built.
        area = sharedPreferencesBean.outCity(getActivity());

        mRelProgressBarParent = (RelativeLayout) view.findViewById(R.id.mRelProgressBarParent);
        mRelReload = (RelativeLayout) view.findViewById(R.id.mRelReload);
        mLinReload = (LinearLayout) view.findViewById(R.id.mLinReload);
        mLinReload.setOnClickListener(this);
        mListView = (PullToRefreshListView) view.findViewById(R.id.mListViewhomePagerScenicSpotVip);
        ListViewUtils listViewUtils = new ListViewUtils();
        listViewUtils.initListView(mListView, true);
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
                // Pull-down asks for page 1 in mode 1; on success the list is cleared and
                // refilled.
                initData(1,1);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
                // Pull-up asks for page+1 without changing page. If page is 3, page 4 is
                // requested, and page becomes 4 only after success, so a failed pull asks for page
                // 4 again.
                initData(2,page+1);
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long l) {
                // The code reads item position-1, treating position 0 as the list's header row.
                String category_type = mDataItemList.get(position-1).get_category_type();
                int uid = mDataItemList.get(position-1).get_uid();
                IntentScenicSpotDetailsUtils intentDetailsUtils = new IntentScenicSpotDetailsUtils();
                intentDetailsUtils.intent(getActivity(),uid+"",category_type);
            }
        });
        // The first load uses mode 0, which creates the adapter when data arrives.
        initData(0,1);
    }
    public void selected(){
        initData(3,1);
    }
    /**
     * Mode 0 creates the adapter once. The other modes reset or advance page and refresh the
     * adapter, creating it first if the first load failed.
     */
    public void initView(int load) {
        if(load == 0){
            mAdapter = new ScenicSpotAdapter(getActivity(),mDataItemList);
            mListView.setAdapter(mAdapter);
        }else {
            if(load == 2){
                page ++;
            }else {
                page =1;
            }
            if (mAdapter == null) {
                mAdapter = new ScenicSpotAdapter(getActivity(),mDataItemList);
                mListView.setAdapter(mAdapter);
            }
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
                // Modes 1 and 3 replaced the list, so it scrolls back to the first row; an empty
                // list is left alone.
                if(load == 3 || load == 1){
                    if(mDataItemList.size()>0){
                        mListView.getRefreshableView().setSelection(0);
                    }
                }
            }
            if (mListView != null) {
                // Ends the pull-to-refresh indicator; mode 0 skips this, since no pull started
                // that load.
                mListView.onRefreshComplete();
            }
        }
    }
    /**得到解析json数据**/
    public void getDataSuccess(String json,int loadWay){
        Gson mGson = new Gson();
        // A result of 0 counts as success; any other value sends desc to case 46.
        int result = mGson.fromJson(json, ScenicSpotModel.class).getResult();
        String desc = mGson.fromJson(json, ScenicSpotModel.class).getDesc();
        if(result == 0){
            // Modes 0 and 2 append the new page; modes 1 and 3 clear first, so after a refresh the
            // list holds page 1 only.
            if(loadWay != 1 && loadWay != 3){
                mDataItemList.addAll(mGson.fromJson(json,ScenicSpotModel.class).getItems());
            }else {
                mDataItemList.clear();
                mDataItemList.addAll(mGson.fromJson(json,ScenicSpotModel.class).getItems());
            }
            Message mMessage = new Message();
            // The mode rides in obj so that case 45 can hand it to initView(int).
            mMessage.obj = loadWay;
            mMessage.what = 45;
            mHandler.sendMessage(mMessage);
        }else {
            Message mMessage = new Message();
            mMessage.obj = desc;
            mMessage.what = 46;
            mHandler.sendMessage(mMessage);
        }
    }
    /**数据获取失败**/
    public void getDataError(String desc){
        Message mMessage = new Message();
        mMessage.obj = desc;
        mMessage.what = 47;
        mHandler.sendMessage(mMessage);
    }

    /**
     * Created in a field initializer, so messages are handled on the thread that built the
     * fragment.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 45://有数据
                    mRelProgressBarParent.setVisibility(View.GONE);
                    mRelReload.setVisibility(View.GONE);
                    int load = (int) msg.obj;
                    initView(load);
                    break;
                // The server answered with a non-zero result. Its desc is shown as a toast, and
                // the reload panel stays hidden.
                case 46:
                    mRelProgressBarParent.setVisibility(View.GONE);
                    mRelReload.setVisibility(View.GONE);
                    if (mListView != null) {
                        mListView.onRefreshComplete();
                    }
                    String desc = (String) msg.obj;
                    ToastUtil.showToast(getActivity(), desc);
                    break;
                case 47://无数据
                    mRelProgressBarParent.setVisibility(View.GONE);
                    // Showing the reload panel lets the user retry through mLinReload.
                    mRelReload.setVisibility(View.VISIBLE);
                    if (mListView != null) {
                        mListView.onRefreshComplete();
                    }
                    String error = (String) msg.obj;
                    break;
            }
        }
    };
    /**
     * The adapter is built on this same list, so changes made in getDataSuccess show up once
     * notifyDataSetChanged runs.
     */
    List<ScenicSpotModel.ItemsBean> mDataItemList = new ArrayList<>();
    /**
     * Offline, no request is made: the spinner hides, the reload panel appears and any running
     * refresh ends. The page argument, not the page field, is what gets requested.
     */
    private void initData(int load,int page) {
        netUtils mNetUtils = new netUtils();
        boolean networkConnected = mNetUtils.isNetworkConnected(getActivity());
        if (networkConnected) {
            // Mode 3 sends the same request as the other modes, guarded by a null check on
            // mDataItemList.
            if(load == 3){
                if(mDataItemList != null){
                    ScenicSpotUtils scenicSpotUtils = new ScenicSpotUtils();
                    scenicSpotUtils.scenicSpot(this,null,load,homeType,"JQ",area,searchKeyWords,page);
                }
            }else {
                ScenicSpotUtils scenicSpotUtils = new ScenicSpotUtils();
                scenicSpotUtils.scenicSpot(this,null,load,homeType,"JQ",area,searchKeyWords,page);
            }
        }else {
            mRelProgressBarParent.setVisibility(View.GONE);
            mRelReload.setVisibility(View.VISIBLE);
            mListView.onRefreshComplete();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.mLinReload://再次加载
                // With the list present, the retry reloads page 1 as a pull-down would; the else
                // path shows the spinner and repeats the first load.
                if (mDataItemList != null) {
                    initData(1,1);
                } else {
                    mRelProgressBarParent.setVisibility(View.VISIBLE);
                    mRelReload.setVisibility(View.GONE);
                    initData(0,1);
                }

                break;
        }
    }
}
