/*
 * Feeds travel-diary items to an AdapterView. Each row loads a title image through Glide with a
 * rounded transform and shows the title, read count and like count. The like icon and count colour
 * depend on whether the item is liked. Rows are recycled through a ViewHolder kept in the view's
 * tag, so every bound field is set again on each call.
 */
package com.example.hl95.find.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.hl95.R;
import com.example.hl95.find.model.DialyModel;
import com.example.hl95.homepager.utils.GlideRoundTransform;

import java.util.List;

/**
 * 
 * <p>发现页面旅游日记的适配器</p>
 *
 */
public class DialyAdapter extends BaseAdapter {
	//定义数据集合
	private List<DialyModel.ItemsBean> mDataItemList ;
	//获取上下文对象
	private Context mContext;
	
	/**
	 * <p>带参数的构造函数</p>
	 *
	 */
	public DialyAdapter(List<DialyModel.ItemsBean> mDataItemList,Context mContext){
		// Keeps the caller's list by reference; the adapter reads it live on every getCount and
		// getView.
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
		// The position serves as the item ID, so IDs shift when items are inserted or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		
		// Inflates and caches child views only for a new row; a recycled row takes its holder from
		// the tag.
		if(convertView==null){
			holder=new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.dialy_item, null);
			holder.mImTitleDialyItem = (ImageView) convertView.findViewById(R.id.mImTitleDialyItem);
			holder.mImReadCountDialyItem = (ImageView) convertView.findViewById(R.id.mImReadCountDialyItem);
			holder.mImPraiseDialyItem = (ImageView) convertView.findViewById(R.id.mImPraiseDialyItem);
			holder.mTvTitleDialyItem = (TextView) convertView.findViewById(R.id.mTvTitleDialyItem);
			holder.mTvReadCountDialyItem = (TextView) convertView.findViewById(R.id.mTvReadCountDialyItem);
			holder.mTvPraiseCountDialyItem = (TextView) convertView.findViewById(R.id.mTvPraiseCountDialyItem);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		String title_image_url = mDataItemList.get(position).getTitle_image_url();
		int views_num = mDataItemList.get(position).getViews_num();
		int love_num = mDataItemList.get(position).getLove_num();
		String title = mDataItemList.get(position).getTitle();
		boolean isLove = mDataItemList.get(position).isLove();
		// Glide is tied to the ImageView's context, shows icon_occupied3 while loading and passes
		// 5 to GlideRoundTransform.
		Glide.with(holder.mImTitleDialyItem.getContext()).load(title_image_url)
		.placeholder(R.mipmap.icon_occupied3)
		.transform(new GlideRoundTransform(holder.mImTitleDialyItem.getContext(), 5))//圆角
		.into(holder.mImTitleDialyItem);
		
		holder.mTvTitleDialyItem.setText(title);
		// Prefixing "" turns the int into text. setText(int) would treat a count such as 12 as a
		// string resource ID and throw when no such resource exists.
		holder.mTvPraiseCountDialyItem.setText(""+love_num);
		holder.mTvReadCountDialyItem.setText(""+views_num);
		
		// Both branches set the icon and colour, so a recycled row from a liked item does not keep
		// the red rgb(243,73,76) state; unliked rows use grey rgb(153,153,153).
		if (isLove) {
			holder.mImPraiseDialyItem.setImageResource(R.mipmap.icon_praise);
			holder.mTvPraiseCountDialyItem.setTextColor(Color.rgb(243, 73, 76));
		} else {
			holder.mImPraiseDialyItem.setImageResource(R.mipmap.icon_praise_normal);
			holder.mTvPraiseCountDialyItem.setTextColor(Color.rgb(153, 153, 153));
		}
		return convertView;
	}
	
	/**
	 * <p>定义内部类，用来标识每一条数据的item</p>
	 *
	 */
	class ViewHolder{
		/**
		 * Holds a row's child views so they are looked up once per inflated row.
		 */
		private ImageView mImTitleDialyItem;
		private ImageView mImReadCountDialyItem;
		private ImageView mImPraiseDialyItem;
		private TextView mTvTitleDialyItem;
		private TextView mTvReadCountDialyItem;
		private TextView mTvPraiseCountDialyItem;
	}
}
