/*
 * Shows a pull-to-refresh list of scenic spots for a city, pages through a remote query, and opens
 * a detail screen when a row is tapped. Every load goes through initData. It checks connectivity
 * and hands ScenicSpotUtils a load kind (0 first load, 1 pull-down, 2 pull-up, 3 re-filter) and a
 * page number. getDataSuccess and getDataError receive the outcome and post a message to mHandler,
 * which updates the progress and reload panels and, on success, calls initView(int). The rows live
 * in mDataItemList, which the adapter shares, so the success callback changes the list and
 * initView(int) only notifies the adapter and moves page.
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

public class NormalScenicSpotFragment extends Fragment implements View.OnClickListener {
    /**
     * searchKeyWords, homeType and area are passed unchanged to each query; they are public so a
     * caller can change them and then call selected() to query again from page 1.
     */
    public String searchKeyWords = "";
    public String homeType = "";
    public String area = "";
    /**
     * Last page loaded successfully; it advances only after a pull-up succeeds, so a failed
     * pull-up from page 3 asks for page 4 again next time.
     */
    private int page = 1;
    private RelativeLayout mRelProgressBarParent, mRelReload;
    private LinearLayout mLinReload;
    /**
     * Message codes: 45 is success with the load kind in obj, 46 is an error reported by the
     * server with its description, and 47 is a request failure.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                //请求成功
                case 45:
                    mRelProgressBarParent.setVisibility(View.GONE);
                    mRelReload.setVisibility(View.GONE);
                    // obj holds the boxed load kind put there by getDataSuccess; the cast unboxes
                    // it.
                    int loadTime = (int) msg.obj;
                    initView(loadTime);
                    break;
                //服务端返回错误
                case 46:
                    mRelProgressBarParent.setVisibility(View.GONE);
                    mRelReload.setVisibility(View.GONE);
                    if (mListView != null) {
                        mListView.onRefreshComplete();
                    }
                    String desc = (String) msg.obj;
                    ToastUtil.showToast(getActivity(), desc);
                    break;
                //请求失败
                case 47:
                    mRelProgressBarParent.setVisibility(View.GONE);
                    // A failed request shows the reload panel so the user can retry through
                    // onClick.
                    mRelReload.setVisibility(View.VISIBLE);
                    if (mListView != null) {
                        mListView.onRefreshComplete();
                    }
                    String error = (String) msg.obj;
                    break;
            }
        }
    };
    private ScenicSpotAdapter mAdapter;
    private PullToRefreshListView mListView;
    /**
     * Shared with the adapter; its contents are replaced on load kinds 1 and 3 and appended to on
     * 0 and 2.
     */
    List<ScenicSpotModel.ItemsBean> mDataItemList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.normal_scenicspot_fragment, null);
        initView(view);

        return view;
    }

    private void initView(View view) {
        // The city comes from saved preferences each time the view is built, and it becomes the
        // area filter.
        area = new SharedPreferencesBean().outCity(getActivity());
        mRelProgressBarParent = (RelativeLayout) view.findViewById(R.id.mRelProgressBarParent);
        mRelReload = (RelativeLayout) view.findViewById(R.id.mRelReload);
        mLinReload = (LinearLayout) view.findViewById(R.id.mLinReload);
        mLinReload.setOnClickListener(this);
        mListView = (PullToRefreshListView) view.findViewById(R.id.mListViewhomePagerScenicSpotNormal);
        new ListViewUtils().initListView(mListView, true);
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                //下拉刷新
                initData(1, 1);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                //上拉加载
                initData(2, page + 1);

            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Subtracts one from the row position to index into mDataItemList, because list
                // positions are offset by one against the data.
                String categoryType = mDataItemList.get(position - 1).get_category_type();
                int uid = mDataItemList.get(position - 1).get_uid();
                new IntentScenicSpotDetailsUtils().intent(getActivity(),""+uid,categoryType);
            }
        });
        // Runs only after all views are found, because the offline branch of initData touches the
        // progress and reload panels.
        initData(0, 1);
    }

    /**
     * Reloads from page 1 as a re-filter, which replaces the list contents and scrolls back to the
     * first row.
     */
    public void selected() {
        initData(3, 1);
    }

    //loadTime: 0 首次加载，1 下拉刷新，2 上拉加载，3 重新筛选
    public void initView(int loadTime) {
        // The first load creates the adapter. A later load creates it if the first one failed,
        // and otherwise reuses it.
        if (loadTime == 0) {
            // On the first load the adapter is built over mDataItemList, which already holds the
            // rows added by getDataSuccess.
            mAdapter = new ScenicSpotAdapter(getActivity(), mDataItemList);
            mListView.setAdapter(mAdapter);
        } else {
            if (loadTime == 2) {
                // Example: at page 2, a successful pull-up makes page 3; load kinds 1 and 3 reset
                // it to 1.
                page++;
            } else {
                page = 1;
            }
            if (mAdapter == null) {
                mAdapter = new ScenicSpotAdapter(getActivity(), mDataItemList);
                mListView.setAdapter(mAdapter);
            }
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
                // Only a refresh or re-filter jumps to the first row; a pull-up keeps the scroll
                // position so the new rows appear below.
                if ((loadTime == 3 || loadTime == 1) && mDataItemList.size() > 0) {
                    mListView.getRefreshableView().setSelection(0);
                }
            }
            if (mListView != null) {
                mListView.onRefreshComplete();
            }
        }

    }

    //ScenicSpotUtils 请求成功的回调
    public void getDataSuccess(String json, int loadTime) {
        Gson mGson = new Gson();
        // The response is parsed separately for result, desc and items; a result of 0 means
        // success, and any other value sends the server's desc to be shown as a toast.
        int result = mGson.fromJson(json, ScenicSpotModel.class).getResult();
        String desc = mGson.fromJson(json, ScenicSpotModel.class).getDesc();
        if (result == 0) {
            if (loadTime == 1 || loadTime == 3) {
                // Refresh and re-filter start over from page 1, so the old rows are dropped first;
                // a first load or a pull-up appends.
                mDataItemList.clear();
                mDataItemList.addAll(mGson.fromJson(json, ScenicSpotModel.class).getItems());
            } else {
                mDataItemList.addAll(mGson.fromJson(json, ScenicSpotModel.class).getItems());
            }
            // The list changes here on the calling thread, while view updates are posted to
            // mHandler.
            Message msg = new Message();
            msg.obj = loadTime;
            msg.what = 45;
            mHandler.sendMessage(msg);
        } else {
            Message msg = new Message();
            msg.obj = desc;
            msg.what = 46;
            mHandler.sendMessage(msg);
        }
    }

    //ScenicSpotUtils 请求失败的回调
    public void getDataError(String desc) {
        Message msg = new Message();
        msg.obj = desc;
        msg.what = 47;
        mHandler.sendMessage(msg);
    }

    //初始化数据
    private void initData(int loadTime, int pages) {

        // When offline no request is made; the progress panel is hidden, the reload panel is
        // shown, and any pull gesture is ended.
        if (new netUtils().isNetworkConnected(getActivity()) == true) {
            if (loadTime == 3) {
                if (mDataItemList != null) {
                    new ScenicSpotUtils().scenicSpot( null,this, loadTime, homeType, "JQ1", area, searchKeyWords, pages);
                }
            } else {
                new ScenicSpotUtils().scenicSpot(null, this, loadTime, homeType, "JQ1", area, searchKeyWords, pages);
            }
        } else {

            mRelProgressBarParent.setVisibility(View.GONE);
            mRelReload.setVisibility(View.VISIBLE);
            mListView.onRefreshComplete();

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mLinReload:
                if (mDataItemList != null) {
                    // Retrying from the reload panel acts as a pull-down refresh of page 1.
                    initData(1, 1);
                } else {
                    mRelProgressBarParent.setVisibility(View.VISIBLE);
                    mRelReload.setVisibility(View.GONE);
                    initData(0, 1);
                }
                break;

        }
    }
}
