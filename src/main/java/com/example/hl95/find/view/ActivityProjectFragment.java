/*
 * Shows a pull-to-refresh list of activity items that are loaded page by page. initData checks
 * connectivity and asks ActivityProjectUtils for a page, tagged loadTime 0 for the first load, 1
 * for a pull-down refresh and 2 for a pull-up load-more. getDataSuccess or getDataError updates
 * mDataItemList, which the adapter shares, and posts a code to mHandler. mHandler then switches
 * panels, refreshes the adapter, ends the refresh animation and moves the page counter.
 */
package com.example.hl95.find.view;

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
import android.widget.TextView;

import com.example.hl95.R;
import com.example.hl95.been.ToastUtil;
import com.example.hl95.been.netUtils;
import com.example.hl95.find.adapter.ActivityProjectAdapter;
import com.example.hl95.find.model.ActivityProjectModel;
import com.example.hl95.find.presenter.ActivityProjectUtils;
import com.example.hl95.scenicspot.bean.IntentScenicSpotDetailsUtils;
import com.example.hl95.utils.ListViewUtils;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class ActivityProjectFragment extends Fragment implements View.OnClickListener{
    private PullToRefreshListView mListViewActivityProject;
    private RelativeLayout mRelProgressBarParent;
    private RelativeLayout mRelReload;
    private LinearLayout mLinReload;
    private TextView mTvReload;
    private List<ActivityProjectModel.ItemsBean> mDataItemList = new ArrayList<>();
    private ActivityProjectAdapter mAdapter;
    /**
     * Last page loaded successfully. It is reset to 1 by a first load or refresh and raised by one
     * only after a load-more succeeds.
     */
    private int page = 1;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activityproject_fragment, null);
        initView(view);
        return view;
    }

    private void initView(View view){
        mRelProgressBarParent = (RelativeLayout) view.findViewById(R.id.mRelProgressBarParent);
        mListViewActivityProject = (PullToRefreshListView) view.findViewById(R.id.mListViewActivityProject);
        new ListViewUtils().initListView(mListViewActivityProject,true);
        mRelReload = (RelativeLayout) view.findViewById(R.id.mRelReload);
        mLinReload = (LinearLayout) view.findViewById(R.id.mLinReload);
        mTvReload = (TextView) view.findViewById(R.id.mTvReload);
        mLinReload.setOnClickListener(this);
        mTvReload.setOnClickListener(this);
        mAdapter = new ActivityProjectAdapter(mDataItemList,getActivity());
        mListViewActivityProject.setAdapter(mAdapter);
        initData(0,1);
        mListViewActivityProject.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked position is one ahead of the list index, so position 1 reads item 0.
                // An empty category type shows a toast instead of opening the detail screen.
                String categoryType = mDataItemList.get(position-1).getCategory_type();
                if(categoryType.equals("")){
                    ToastUtil.showToast(getActivity(),"景区详情不存在");
                }else{
                    int uid = mDataItemList.get(position-1).getUid();
                    new IntentScenicSpotDetailsUtils().intent(getActivity(),uid+"",categoryType);
                }
            }
        });

        mListViewActivityProject.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                initData(1,1);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // page is not raised here, so a failed load-more leaves it as it was and the next
                // pull-up asks for the same page. Example: page is 1, pull-up asks for 2, success
                // sets page to 2, and the next pull-up asks for 3.
                initData(2,page+1);
            }
        });
    }

    private void initData(int loadTime,int page){
        // With no connection, no request is made. The refresh animation stops and the reload panel
        // replaces the progress panel so the user can retry through onClick.
        if(new netUtils().isNetworkConnected(getActivity())){
            new ActivityProjectUtils().activityProject(this,loadTime,page);
        }else{
            mListViewActivityProject.onRefreshComplete();
            mRelProgressBarParent.setVisibility(View.GONE);
            mRelReload.setVisibility(View.VISIBLE);
        }
    }

    public void getDataSuccess(String json,int loadTime){
        Gson mGson = new Gson();
        int result = mGson.fromJson(json,ActivityProjectModel.class).getResult();
        String desc = mGson.fromJson(json,ActivityProjectModel.class).getDesc();
        // Only result 0 is treated as success. Any other value sends desc to the handler under
        // code 4.
        if(result == 0){
            // Only a refresh clears the list first. A first load and a load-more both append, and
            // for a first load that fills the still-empty list.
            if(loadTime == 1){
                mDataItemList.clear();
                mDataItemList.addAll(mGson.fromJson(json,ActivityProjectModel.class).getItems());
            }else{
                mDataItemList.addAll(mGson.fromJson(json,ActivityProjectModel.class).getItems());
            }
            Message msg = Message.obtain();
            // what is set to loadTime, so the handler's cases 0, 1 and 2 mirror the three kinds of
            // load.
            msg.what = loadTime;
            msg.obj = desc;
            mHandler.sendMessage(msg);
        }else{
            Message msg = Message.obtain();
            msg.what = 4;
            msg.obj = desc;
            mHandler.sendMessage(msg);
        }
    }

    public void getDataError(String desc){
        Message msg = Message.obtain();
        // A failed request is reported as code 5. Its text is not shown; the reload panel appears
        // instead.
        msg.what = 5;
        msg.obj = desc;
        mHandler.sendMessage(msg);
    }

    // msg.what: 0 first load, 1 refresh, 2 load more, 4 server returned an error, 5 request failed
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The handler was built with no arguments during fragment construction, so every view
            // change below runs on the thread that created the fragment.
            switch (msg.what){
                case 0:
                    mRelProgressBarParent.setVisibility(View.GONE);
                    mRelReload.setVisibility(View.GONE);
                    if(mAdapter!=null){
                        mAdapter.notifyDataSetChanged();
                    }else{
                        mAdapter = new ActivityProjectAdapter(mDataItemList,getActivity());
                        mListViewActivityProject.setAdapter(mAdapter);
                    }
                    // After a first load or refresh the list holds only page 1.
                    page = 1;
                    break;
                case 1:
                    mRelProgressBarParent.setVisibility(View.GONE);
                    mRelReload.setVisibility(View.GONE);
                    if(mAdapter!=null){
                        mAdapter.notifyDataSetChanged();
                    }
                    if(mListViewActivityProject!=null){
                        mListViewActivityProject.onRefreshComplete();
                    }
                    page = 1;
                    break;
                case 2:
                    if(mAdapter!=null){
                        mAdapter.notifyDataSetChanged();
                    }
                    if(mListViewActivityProject!=null){
                        mListViewActivityProject.onRefreshComplete();
                    }
                    // page moves forward only here, so it always matches the last page whose items
                    // were appended.
                    page++;
                    break;
                case 4:
                    if(mListViewActivityProject!=null){
                        mListViewActivityProject.onRefreshComplete();
                    }
                    mRelProgressBarParent.setVisibility(View.GONE);
                    // A failure reported by the server shows its desc as a toast and keeps the
                    // current rows, without showing the reload panel.
                    ToastUtil.showToast(getActivity(),(String)msg.obj);
                    break;
                case 5:
                    if(mListViewActivityProject!=null){
                        mListViewActivityProject.onRefreshComplete();
                    }
                    mRelProgressBarParent.setVisibility(View.GONE);
                    mRelReload.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.mLinReload:
            case R.id.mTvReload:
                // Both reload views show the progress panel, hide the reload panel and request
                // page 1 as a refresh, so the list is cleared once data arrives.
                mRelProgressBarParent.setVisibility(View.VISIBLE);
                mRelReload.setVisibility(View.GONE);
                initData(1,1);
                break;
        }
    }
}
