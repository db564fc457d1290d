/*
 * Shows the collection items for the account in the saved login model in a pull-to-refresh list,
 * and lets the user select and delete them. initView sets up the title bar and adapter and starts
 * the first load. MyCollectionUtils calls back into getDataSuccess, getDataError, deleteSuccess or
 * deleteError, which only post numbered messages to mHandler, and handleMessage updates the views.
 * mDataItemList backs the adapter, the adapter's map records which data indices are checked, and
 * the title-right view's tag holds the mode, either edit (编辑) or done (完成).
 */
package com.example.hl95.my.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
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
import com.example.hl95.been.SharedPreferencesBean;
import com.example.hl95.been.ToastUtil;
import com.example.hl95.been.netUtils;
import com.example.hl95.my.model.DeleteModel;
import com.example.hl95.my.model.MyCollectionModel;
import com.example.hl95.my.presenter.MyCollectionUtils;
import com.example.hl95.my.utils.MyCollenctionAdapter;
import com.example.hl95.scenicspot.bean.IntentScenicSpotDetailsUtils;
import com.example.hl95.utils.ListViewUtils;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 我的收藏
 */
public class MyCollectionActivity extends BaseActivity {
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
    @Bind(R.id.mRelDelete)
    RelativeLayout mRelDelete;
    @Bind(R.id.mRelProgressBarParent)
    RelativeLayout mRelProgressBarParent;

    /**
     * Backing list passed to mAdapter; code here changes it in place and then calls
     * notifyDataSetChanged.
     */
    private List<MyCollectionModel.ItemsBean> mDataItemList = new ArrayList<>();
    private MyCollenctionAdapter mAdapter;
    @Bind(R.id.mTvReload)
    TextView mTvReload;
    @Bind(R.id.mLinReload)
    LinearLayout mLinReload;
    @Bind(R.id.mRelReload)
    RelativeLayout mRelReload;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.collection_activity);
        // The layout must be set before ButterKnife.bind, and binding must finish before initView,
        // which reads the bound views.
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Left empty; loading goes through initData(boolean) instead.
     */
    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Later code decides the mode by comparing the tag, not the visible text; each change of
        // mode in this class sets both text and tag together.
        String titleRight = "编辑";
        String titleRightTag = "编辑";
        String tvIncludeTitle = "编辑收藏";
        mTvIncludeTitleRight.setText(titleRight);
        mTvIncludeTitleRight.setTag(titleRightTag);
        mTvIncludeTitle.setText(tvIncludeTitle);
        new ListViewUtils().initListView(mListView, false, false);
        mAdapter = new MyCollenctionAdapter(mDataItemList, this, false);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row view's tag is the adapter's ViewHolder; a shown per-row delete area
                // means edit mode, so a tap toggles the row's selection instead of opening
                // details.
                MyCollenctionAdapter.ViewHolder mViewHolder = (MyCollenctionAdapter.ViewHolder) view.getTag();
                boolean isShow = mViewHolder.mRelDelete.isShown();
                // Outside edit mode the tap opens the detail screen for item position - 1 with
                // request code 11, the code onActivityResult checks.
                if (isShow) {
                    //删除显示
                    boolean isChecked = mViewHolder.mCheckBox.isChecked();
                    mViewHolder.mCheckBox.toggle();
                    if (isChecked) {
                        // Map keys are data indices, one below the list position: tapping the
                        // first data row gives position 1 and key 0. Unchecking removes the key,
                        // so keySet lists the checked rows that the delete button and case 57
                        // read.
                        mAdapter.map.remove(position - 1);
                    } else {
                        mAdapter.map.put(position - 1, !isChecked);
                    }
                } else {
                    //跳转景点详情
                    new IntentScenicSpotDetailsUtils().intent(MyCollectionActivity.this,
                            mDataItemList.get(position - 1).getUid() + "", mDataItemList.get(position - 1).getCategory_type(), 11);

                }
            }
        });
        // The first load does not clear the list; getDataSuccess appends, so only a forced refresh
        // empties it first.
        initData(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i(ToastUtil.TAG, requestCode + "=requestCode");
        Log.i(ToastUtil.TAG, resultCode + "=resultCode");
        // Reloads only for request code 11 with result 12 and an isRefresh extra of true; a null
        // intent or a missing extra leaves the list as it is.
        if (requestCode == 11 && resultCode == 12) {
            if (data != null) {
                boolean isRefresh = data.getBooleanExtra("isRefresh", false);
                if (isRefresh) {
                    //刷新
                    initData(true);
                }
            }
        }
    }

    //删除数据成功
    public void deleteSuccess(String json) {
        // Result 0 in the DeleteModel JSON counts as success and posts 57; any other result posts
        // 58 with the desc text for a toast. The JSON is parsed again for each field read.
        Gson mGson = new Gson();
        int result = mGson.fromJson(json, DeleteModel.class).getResult();
        String desc = mGson.fromJson(json, DeleteModel.class).getDesc();
        if (result == 0) {
            //成功
            Message mMessage = Message.obtain();
            mMessage.what = 57;
            mHandler.sendMessage(mMessage);
        } else {
            //失败
            Message mMessage = Message.obtain();
            mMessage.obj = desc;
            mMessage.what = 58;
            mHandler.sendMessage(mMessage);
        }
    }

    /**
     * A failed delete request passes its error text to case 59.
     */
    public void deleteError(String error) {
        //删除数据失败
        Message mMessage = Message.obtain();
        mMessage.obj = error;
        mMessage.what = 59;
        mHandler.sendMessage(mMessage);
    }

    @Override
    //获取数据成功
    public void getDataSuccess(String json) {
        // On result 0 the items are appended to mDataItemList here, before message 6 makes the
        // adapter redraw; other results post 7 with desc.
        Gson mGson = new Gson();
        int result = mGson.fromJson(json, MyCollectionModel.class).getResult();
        String desc = mGson.fromJson(json, MyCollectionModel.class).getDesc();
        if (result == 0) {
            //成功
            mDataItemList.addAll(mGson.fromJson(json, MyCollectionModel.class).getItems());
            Message mMessage = Message.obtain();
            mMessage.what = 6;
            mHandler.sendMessage(mMessage);
        } else {
            //失败
            Message mMessage = Message.obtain();
            mMessage.what = 7;
            mMessage.obj = desc;
            mHandler.sendMessage(mMessage);
        }
    }

    /**
     * Posts 8, which, unlike 7, also shows the reload panel so the user can retry.
     */
    @Override
    public void getDataError(String error) {
        //失败
        Message mMessage = Message.obtain();
        mMessage.what = 8;
        mMessage.obj = error;
        mHandler.sendMessage(mMessage);
    }

    /**
     * A Handler made with the no-argument constructor runs on the thread that creates it, here the
     * one constructing the activity, so callbacks hand every view change to it. Codes: 6, 7, 8 are
     * load success, failure and error; 57, 58, 59 are delete success, failure and error.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Read once before the switch because cases 57 to 59 branch on the mode.
            String titleRightTag = (String) mTvIncludeTitleRight.getTag();
            switch (msg.what) {
                case 6:
                    mRelProgressBarParent.setVisibility(View.GONE);
                    mRelReload.setVisibility(View.GONE);
                    //加载数据 成功
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                    break;
                case 7:
                    //加载数据 失败
                    String des = (String) msg.obj;
                    ToastUtil.showToast(MyCollectionActivity.this, des);
                    mRelProgressBarParent.setVisibility(View.GONE);
                    mRelReload.setVisibility(View.GONE);
                    break;
                case 8:
                    //加载数据 异常
                    mRelProgressBarParent.setVisibility(View.GONE);
                    mRelReload.setVisibility(View.VISIBLE);
                    String desc = (String) msg.obj;
                    ToastUtil.showToast(MyCollectionActivity.this, desc);
                    break;
                case 57:
                    //删除数据成功
                    List<Integer> mListDelete = new ArrayList<>();
                    for (int i : mAdapter.map.keySet()) {
                        mListDelete.add(i);
                    }
                    //从后往前删除选中的位置
                    Collections.sort(mListDelete);
                    for (int i = mListDelete.size() - 1; i >= 0; i--) {
                        // The (int) cast selects remove(int index); passing the Integer would call
                        // remove(Object) and search for an equal element instead.
                        mDataItemList.remove((int) mListDelete.get(i));
                    }
                    mAdapter.notifyDataSetChanged();
                    // Flips the mode as a title-right tap would, but hideDelete below runs in
                    // every branch afterwards, so the delete bar ends hidden and the selection map
                    // cleared.
                    if (titleRightTag.equals("编辑")) {
                        mTvIncludeTitleRight.setText("完成");
                        mTvIncludeTitleRight.setTag("完成");
                        showDelete();

                    } else {
                        if (titleRightTag.equals("完成")) {
                            hideDelete();
                            mTvIncludeTitleRight.setText("编辑");
                            mTvIncludeTitleRight.setTag("编辑");
                        }
                    }
                    ToastUtil.showToast(MyCollectionActivity.this, "删除成功");
                    hideDelete();
                    break;
                case 58:
                    //删除数据失败
                    if (titleRightTag.equals("编辑")) {
                        mTvIncludeTitleRight.setText("完成");
                        mTvIncludeTitleRight.setTag("完成");
                        showDelete();

                    } else {
                        if (titleRightTag.equals("完成")) {
                            hideDelete();
                            mTvIncludeTitleRight.setText("编辑");
                            mTvIncludeTitleRight.setTag("编辑");
                        }
                    }
                    String desc1 = (String) msg.obj;
                    ToastUtil.showToast(MyCollectionActivity.this, desc1);
                    hideDelete();

                    break;
                case 59:
                    //删除数据异常
                    if (titleRightTag.equals("编辑")) {
                        mTvIncludeTitleRight.setText("完成");
                        mTvIncludeTitleRight.setTag("完成");
                        showDelete();

                    } else {
                        if (titleRightTag.equals("完成")) {
                            hideDelete();
                            mTvIncludeTitleRight.setText("编辑");
                            mTvIncludeTitleRight.setTag("编辑");
                        }
                    }
                    String desc2 = (String) msg.obj;
                    ToastUtil.showToast(MyCollectionActivity.this, desc2);
                    hideDelete();
                    break;
            }
        }
    };

    @OnClick({R.id.mRelDelete, R.id.mImIncludeFinish, R.id.mTvIncludeTitleRight, R.id.mLinReload})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mRelDelete:
                //删除按钮
                List<String> ids = new ArrayList<>();
                String account = SharedPreferencesBean.readLoginModel(this).get_account();
                // Ids are looked up by the checked data indices, and case 57 later removes rows at
                // those same indices, so the map must be unchanged until the delete reply arrives.
                // Nothing is sent when no row is checked.
                for (int id : mAdapter.map.keySet()) {
                    ids.add(mDataItemList.get(id).getId() + "");
                }
                if (ids.size() > 0) {
                    new MyCollectionUtils().delete(this, ids, account);
                }
                break;
            case R.id.mImIncludeFinish:
                finish();
                break;
            case R.id.mLinReload:
                //刷新
                mRelProgressBarParent.setVisibility(View.VISIBLE);
                mRelReload.setVisibility(View.GONE);
                initData(true);
                break;
            case R.id.mTvIncludeTitleRight:
                String titleRightTag = (String) mTvIncludeTitleRight.getTag();
                // Tag 编辑 enters edit mode and shows the delete bar; tag 完成 leaves it and clears
                // selections; any other tag does nothing.
                if (titleRightTag.equals("编辑")) {
                    mTvIncludeTitleRight.setText("完成");
                    mTvIncludeTitleRight.setTag("完成");
                    showDelete();

                } else {
                    if (titleRightTag.equals("完成")) {
                        hideDelete();
                        mTvIncludeTitleRight.setText("编辑");
                        mTvIncludeTitleRight.setTag("编辑");
                    }
                }
                break;
        }
    }

    /**
     * Turns on the adapter's per-row delete controls, which onItemClick detects through
     * mRelDelete.isShown(), then shows the delete bar with the activity_translate_in animation.
     */
    private void showDelete() {
        if (mAdapter != null) {
            mAdapter.showDeleteBtn(true);
        }
        mRelDelete.setVisibility(View.VISIBLE);
        Animation mAnimShow = AnimationUtils.loadAnimation(this, R.anim.activity_translate_in);
        mRelDelete.startAnimation(mAnimShow);
    }

    private void hideDelete() {
        // Clearing the map first means the next edit session starts with no row checked;
        // clearAnimation stops any running show animation before the bar is set GONE.
        mAdapter.map.clear();
        if (mAdapter != null) {
            mAdapter.showDeleteBtn(false);
        }
        mRelDelete.clearAnimation();
        mRelDelete.setVisibility(View.GONE);
    }

    /**
     * With no connection it sends no request and shows the reload panel. A forced refresh empties
     * the list and notifies the adapter first, so stale rows disappear and the later addAll does
     * not duplicate them; the account is read from the saved login model on every call.
     */
    public void initData(boolean isForceRefresh) {
        boolean isConnected = new netUtils().isNetworkConnected(this);
        if (isConnected) {
            //有网络
            if (isForceRefresh) {
                //刷新
                mDataItemList.clear();
                mAdapter.notifyDataSetChanged();
            }
            String account = SharedPreferencesBean.readLoginModel(this).get_account();
            new MyCollectionUtils().collection(this, account);
        } else {
            mRelProgressBarParent.setVisibility(View.GONE);
            mRelReload.setVisibility(View.VISIBLE);
        }
    }
}
