/*
 * Feeds VIP-exclusive event items to an AdapterView. Each row shows a Glide-loaded title image,
 * the title, content, area and a sign-up count. The status string selects the label, text colour
 * and backgrounds for ongoing or finished events. Only row 0 shows the divider line, and rows are
 * recycled through a ViewHolder kept in the view's tag.
 */
package com.example.hl95.find.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.hl95.R;
import com.example.hl95.find.model.VipEnjoyModel;

import java.util.List;

/**
 * 
 * <p>Vip尊享的适配器</p>
 *
 */
public class VipEnjoyAdapter extends BaseAdapter {

	private Context mContext;
	private List<VipEnjoyModel.ItemsBean> mDataItemList;
	
	//vip信息的适配器的构造方法
	public VipEnjoyAdapter(Context mContext,List<VipEnjoyModel.ItemsBean> mDataItemList){
		// Takes the context first and the list second, and keeps the list by reference for live
		// reads.
		this.mContext=mContext;
		this.mDataItemList=mDataItemList;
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
		// The position serves as the item ID, so IDs follow slots, not items.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		
		ViewHolder holder = null;
		
		//首先判断视图是否为空
		if(convertView==null){
			// A fresh holder is filled only when no recycled view was given; otherwise the holder
			// comes from the tag.
			holder=new ViewHolder();
			//获取View对象
			convertView=LayoutInflater.from(mContext).inflate(R.layout.vip_enjoy_list_item, null);
			holder.mImTitle= (ImageView) convertView.findViewById(R.id.mImTitle);
			holder.mTvTitle= (TextView) convertView.findViewById(R.id.mTvTitle);
			holder.mTvContent= (TextView) convertView.findViewById(R.id.mTvContent);
			holder.mTvLocation= (TextView) convertView.findViewById(R.id.mTvLocation);
			holder.mTvStatus = (TextView) convertView.findViewById(R.id.mTvStatus);
			holder.mTvPersonNum = (TextView) convertView.findViewById(R.id.mTvPersonNum);
			holder.mTvLine = (TextView) convertView.findViewById(R.id.mTvLine);
			holder.mTvSee = (TextView) convertView.findViewById(R.id.mTvSee);
			holder.mRelStatus = (RelativeLayout) convertView.findViewById(R.id.mRelStatus);

			convertView.setTag(holder);
		}else{
			holder=(ViewHolder)convertView.getTag();
		}
		
		//当条目为0时，划线为可见
		if(position==0){
			// Both branches set visibility because a recycled view may still show row 0's line.
			holder.mTvLine.setVisibility(View.VISIBLE);
		}else{
			holder.mTvLine.setVisibility(View.GONE);
		}
		
		String title_image_url = mDataItemList.get(position).getTitle_image_url();
		String title = mDataItemList.get(position).getTitle();
		String area = mDataItemList.get(position).getArea();
		String content = mDataItemList.get(position).getContent();
		String status = mDataItemList.get(position).getStatus();
		int peoplenum = mDataItemList.get(position).getPeoplenum();
		
		//glide网络请求图片
		Glide.with(mContext).load(title_image_url).placeholder(R.mipmap.icon_occupied).into(holder.mImTitle);
		holder.mTvTitle.setText(title);
		holder.mTvContent.setText(content);
		holder.mTvLocation.setText(area);
		// Concatenation turns the count into text, e.g. 25 gives "已有25人报名参加", so setText never
		// takes the int as a resource ID.
		holder.mTvPersonNum.setText("已有"+peoplenum+"人报名参加");
		
		// The status is compared as a string and must be non-null. "0" marks an event as ongoing,
		// with teal rgb(0,166,176) text and the ongoing backgrounds. "1" marks it as ended, with
		// grey rgb(117,116,116) text and the ended backgrounds. The label, colour and backgrounds
		// are set only in these two branches.
		if (status.equals("0")) {
			holder.mTvStatus.setText("进行中");
			holder.mTvSee.setTextColor(Color.rgb(0, 166, 176));// 进行中文字颜色
			holder.mRelStatus.setBackgroundResource(R.mipmap.icon_find_stateing_background);// 进行中背景色
			holder.mTvPersonNum.setBackgroundResource(R.drawable.see_background);
		} else  if(status.equals("1")) {
			holder.mTvStatus.setText("已结束");
			holder.mTvSee.setTextColor(Color.rgb(117, 116, 116));// 已经结束文字颜色
			holder.mRelStatus.setBackgroundResource(R.mipmap.icon_find_not_stateing_background);// 已经结束背景
			holder.mTvPersonNum.setBackgroundResource(R.drawable.not_see_background);
		}


		return convertView;
	}

	/**
	 * Caches each row's nine child views so findViewById runs once per inflated row.
	 */
	class ViewHolder{
		private ImageView mImTitle;
		private TextView mTvTitle;
		private TextView mTvContent;
		private TextView mTvLocation;
		private TextView mTvStatus;
		private TextView mTvPersonNum;
		private TextView mTvLine;
		private TextView mTvSee;
		private RelativeLayout mRelStatus;
	}
	
	
}
