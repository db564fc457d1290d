/*
 * Feeds ActivityProjectModel.ItemsBean entries to an AdapterView. Each row shows the category
 * image through Glide, the category title, the detail description and the area. Only the first row
 * shows the divider line. Rows are recycled through a ViewHolder stored as the view's tag, so
 * getView rewrites every field it uses.
 */
package com.example.hl95.find.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.hl95.R;
import com.example.hl95.find.model.ActivityProjectModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 活动项目的适配器
 *
 */
public class ActivityProjectAdapter extends BaseAdapter {
	
	//定义数据集合
	private List<ActivityProjectModel.ItemsBean> mDataItemList = new ArrayList<ActivityProjectModel.ItemsBean>();
	//定义上下文
	private Context mContext;
	
	/**
	 * <p>带参数的构造函数</p>
	 *
	 */
	public ActivityProjectAdapter(List<ActivityProjectModel.ItemsBean> mDataItemList,Context mContext){
		// Replaces the initial empty list with the caller's list reference, so later changes to
		// that list show after notifyDataSetChanged.
		this.mDataItemList=mDataItemList;
		this.mContext=mContext;
	}

	@Override
	public int getCount() {
		return mDataItemList.size();
	}

	@Override
	public Object getItem(int position) {
		return mDataItemList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position serves as the item ID, so an ID follows the slot, not the item, when the
		// list changes.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		
		// Child views are looked up only for a newly inflated row; a recycled convertView reuses
		// the holder saved in its tag.
		if(convertView==null){
			holder=new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.activity_project_list_item, null);
			holder.mImTitle= (ImageView) convertView.findViewById(R.id.mImTitle);
			holder.mTvTitle= (TextView) convertView.findViewById(R.id.mTvTitle);
			holder.mTvLine= (TextView) convertView.findViewById(R.id.mTvLine);
			holder.mTvContent= (TextView) convertView.findViewById(R.id.mTvContent);
			holder.mTvLocation= (TextView) convertView.findViewById(R.id.mTvLocation);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		
		// Both branches set visibility because a recycled view may still show the line it had as
		// row 0.
		if(position==0){
			holder.mTvLine.setVisibility(View.VISIBLE);
		}else{
			holder.mTvLine.setVisibility(View.GONE);
		}
		String area = mDataItemList.get(position).getArea();
		String content = mDataItemList.get(position).getDetail_description();
		String title = mDataItemList.get(position).getCategory_title();
		String title_image_url = mDataItemList.get(position).getCategory_image_url();
		holder.mTvTitle.setText(title);
		holder.mTvContent.setText(content);
		holder.mTvLocation.setText(area);
		//加载图片
		Glide.with(mContext).load(title_image_url).placeholder(R.mipmap.icon_occupied).into(holder.mImTitle);
		return convertView;
	}
	
	/**
	 * Caches a row's child views so findViewById runs once per inflated row.
	 */
	class ViewHolder{
		private ImageView mImTitle;
		private TextView mTvTitle;
		private TextView mTvLine;
		private TextView mTvContent;
		private TextView mTvLocation;
	}

}
