/*
 * Pages through a caller-supplied list of ready-made ImageViews, adding one to the ViewPager when
 * its page is created and removing it when the page is destroyed; the same ImageView instance
 * returns whenever its page comes back.
 */
package com.example.hl95.scenicspot.bean;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * 详情页顶部图片轮播的适配器：每页一张图片，按列表顺序
 */
public class ScenicSpotPagerAdapter extends PagerAdapter {
    private List<ImageView> mImageViewList;
    private Context mContext;

    public ScenicSpotPagerAdapter(List<ImageView> mImageViewList, Context mContext) {
        this.mImageViewList = mImageViewList;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return mImageViewList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are keyed by the view itself, which is exactly what instantiateItem returns.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = mImageViewList.get(position);
        // A view can have only one parent, so destroyItem must have removed this ImageView before
        // its page is built again.
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
