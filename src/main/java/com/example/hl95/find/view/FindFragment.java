/*
 * Hosts four child fragments inside R.id.mLinFindFragmentParent and switches between them by
 * hiding and showing instead of replacing, so each child keeps its view and data. A DialyFragment
 * is added when the view is built, and the others are created on their first click.
 * replaceFragment keeps the four label icons and texts in step with the selected index. When the
 * whole screen becomes visible again, a login change is passed on to the daily child.
 */
package com.example.hl95.find.view;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.hl95.AutoLogin;
import com.example.hl95.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 发现直接进行fragment切换
 */
public class FindFragment extends Fragment implements View.OnClickListener {
    private LinearLayout mLinFindDaily, mLinFindTourismFootprint, mLinFindActivityProject, mLinFindVipEnjoy;
    private ImageView mImIncludeFinish, mImFindLabelDaily, mImFindLabelTourismFootprint, mImFindLabelActivityProject, mImFindLabelVipEnjoy;
    private TextView mTvIncludeTitle, mTvFindLabelDaily, mTvFindLabelTourismFootprint, mTvFindLabelActivityProject, mTvFindLabelVipEnjoy;
    private DialyFragment dialyFragment;
    private Fragment newFragment, currentFragment;
    private TourismFootprintFragment tourismFootprintFragment;
    private ActivityProjectFragment activityProjectFragment;
    private VipEnjoyFragment vipEnjoyFragment;
    /**
     * Index i of this array, mImUnSelectedList, mImLabelList and mTvLabelList all refer to the
     * same tab, in the order daily, tourism footprint, activity project, VIP enjoy.
     * replaceFragment depends on that order.
     */
    private int[] mImSelectedList = new int[]{R.mipmap.icon_daily_selected, R.mipmap.icon_tourismfootprint_selected,
            R.mipmap.icon_activityproject_selected, R.mipmap.icon_vipenjoy_selected};
    private int[] mImUnSelectedList = new int[]{R.mipmap.icon_daily_unselected, R.mipmap.icon_tourismfootprint_unselected,
            R.mipmap.icon_activityproject_unselected, R.mipmap.icon_vipenjoy_unselected};
    private List<ImageView> mImLabelList = new ArrayList<>();
    private List<TextView> mTvLabelList = new ArrayList<>();
    private int loadTime = 0;

    /**
     * Starts false, so the first time the screen is shown after a login the states differ and the
     * daily child is asked to update.
     */
    private boolean oldLoginState;
    private boolean newLoginState;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_find, null);
        initView(view);
        return view;
    }

    private void initView(View view) {
        mImIncludeFinish = (ImageView) view.findViewById(R.id.mImIncludeFinish);
        mTvIncludeTitle = (TextView) view.findViewById(R.id.mTvIncludeTitle);
        mLinFindDaily = (LinearLayout) view.findViewById(R.id.mLinFindDaily);
        mLinFindTourismFootprint = (LinearLayout) view.findViewById(R.id.mLinFindTourismFootprint);
        mLinFindActivityProject = (LinearLayout) view.findViewById(R.id.mLinFindActivityProject);
        mLinFindVipEnjoy = (LinearLayout) view.findViewById(R.id.mLinFindVipEnjoy);
        //icon
        mImFindLabelDaily = (ImageView) view.findViewById(R.id.mImFindLabelDaily);
        mImFindLabelTourismFootprint = (ImageView) view.findViewById(R.id.mImFindLabelTourismFootprint);
        mImFindLabelActivityProject = (ImageView) view.findViewById(R.id.mImFindLabelActivityProject);
        mImFindLabelVipEnjoy = (ImageView) view.findViewById(R.id.mImFindLabelVipEnjoy);
        //文字
        mTvFindLabelDaily = (TextView) view.findViewById(R.id.mTvFindLabelDaily);
        mTvFindLabelTourismFootprint = (TextView) view.findViewById(R.id.mTvFindLabelTourismFootprint);
        mTvFindLabelActivityProject = (TextView) view.findViewById(R.id.mTvFindLabelActivityProject);
        mTvFindLabelVipEnjoy = (TextView) view.findViewById(R.id.mTvFindLabelVipEnjoy);
        //icon
        mImLabelList.add(mImFindLabelDaily);
        mImLabelList.add(mImFindLabelTourismFootprint);
        mImLabelList.add(mImFindLabelActivityProject);
        mImLabelList.add(mImFindLabelVipEnjoy);
        //文字
        mTvLabelList.add(mTvFindLabelDaily);
        mTvLabelList.add(mTvFindLabelTourismFootprint);
        mTvLabelList.add(mTvFindLabelActivityProject);
        mTvLabelList.add(mTvFindLabelVipEnjoy);
        //逻辑处理
        mImIncludeFinish.setVisibility(View.GONE);
        mTvIncludeTitle.setText("发现");
        mTvIncludeTitle.setTextColor(Color.BLACK);
        //点击事件
        mLinFindDaily.setOnClickListener(this);
        mLinFindTourismFootprint.setOnClickListener(this);
        mLinFindActivityProject.setOnClickListener(this);
        mLinFindVipEnjoy.setOnClickListener(this);
        // The first child is added directly without replaceFragment, so the label icons and
        // colours stay as the layout defines them until the first click.
        dialyFragment = new DialyFragment();
        currentFragment = dialyFragment;
        newFragment = currentFragment;
        getChildFragmentManager().beginTransaction().add(R.id.mLinFindFragmentParent, newFragment).commit();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mLinFindDaily:
                // Each child is built only once and then reused, so returning to a tab shows the
                // same instance with its loaded data.
                if (dialyFragment == null) {
                    dialyFragment = new DialyFragment();
                }
                newFragment = dialyFragment;
                replaceFragment(0);
                break;
            case R.id.mLinFindTourismFootprint:
                if (tourismFootprintFragment == null) {
                    tourismFootprintFragment = new TourismFootprintFragment();
                }
                newFragment = tourismFootprintFragment;
                replaceFragment(1);
                break;
            case R.id.mLinFindActivityProject:
                if (activityProjectFragment == null) {
                    activityProjectFragment = new ActivityProjectFragment();
                }
                newFragment = activityProjectFragment;
                replaceFragment(2);
                break;
            case R.id.mLinFindVipEnjoy:
                if (vipEnjoyFragment == null) {
                    vipEnjoyFragment = new VipEnjoyFragment();
                }
                newFragment = vipEnjoyFragment;
                replaceFragment(3);
                break;
            default:
                break;
        }
    }

    /**
     * Highlights label num in teal and greys out the other three. It then hides the current child
     * and either adds the new one, the first time it is shown, or shows it again. Clicking the tab
     * that is already selected changes only the labels, because no transaction is made.
     */
    private void replaceFragment(int num) {
        for (int i = 0; i < 4; i++) {
            if (num == i) {
                mImLabelList.get(i).setImageResource(mImSelectedList[i]);
                mTvLabelList.get(i).setTextColor(Color.rgb(59, 149, 167));
            } else {
                mImLabelList.get(i).setImageResource(mImUnSelectedList[i]);
                mTvLabelList.get(i).setTextColor(Color.rgb(127, 116, 106));
            }
        }
        if (newFragment != currentFragment) {
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            if (!newFragment.isAdded()) {
                fragmentTransaction.add(R.id.mLinFindFragmentParent, newFragment);
            } else {
                fragmentTransaction.show(newFragment);
            }
            // The hide goes into the same transaction as the add or show, so both children change
            // together. currentFragment is updated only after the commit.
            fragmentTransaction.hide(currentFragment).commit();
            currentFragment = newFragment;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Only acts while the daily child is the one showing. A login change made while
            // another tab is selected is picked up by DialyFragment's own onHiddenChanged when its
            // tab is clicked.
            if (!dialyFragment.isHidden()) {
                newLoginState = AutoLogin.isLogin(getActivity());
                if (newLoginState != oldLoginState) {
                    oldLoginState = newLoginState;
                    // Its own check is separate from updateData's: updateData compares against
                    // DialyFragment's own stored state before requesting anything.
                    dialyFragment.updateData();
                }
            }
        }
    }
}
