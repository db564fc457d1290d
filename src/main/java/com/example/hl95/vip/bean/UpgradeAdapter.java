/*
 * Backs a single-choice list of card names. Each row shows one string from the list and a check
 * box whose state comes from the shared map. Calling selected rewrites the map so only the chosen
 * index is true, then refreshes the list, and getView reads that map on every bind. Until selected
 * is first called the map is null and every row shows unchecked.
 */
package com.example.hl95.vip.bean;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.example.hl95.R;
import com.example.hl95.my.view.UpgradeActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UpgradeAdapter extends BaseAdapter {
    /**
     * Maps row index to checked state. It is public and stays null until selected runs, so any
     * reader must handle null, as getView does.
     */
    public Map<Integer, Boolean> map;
    private List<String> mDataItemList;
    private UpgradeActivity upgradeActivity;
    public UpgradeAdapter(List<String> mDataItemList, UpgradeActivity upgradeActivity) {
        this.mDataItemList = mDataItemList;
        this.upgradeActivity = upgradeActivity;
    }

    @Override
    public int getCount() {
        return mDataItemList.size();
    }

    @Override
    public Object getItem(int i) {
        return mDataItemList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        final ViewHolder holder;
        if (view == null){
            holder = new ViewHolder();
            view = LayoutInflater.from(upgradeActivity).inflate(R.layout.upgrade_list_item,null);
            holder.mTvCardName = (TextView) view.findViewById(R.id.mTvCardName);
            holder.mChackBoxCardName = (CheckBox) view.findViewById(R.id.mChackBoxCardName);

            view.setTag(holder);
        }else {
            holder = (ViewHolder) view.getTag();
        }
        holder.mTvCardName.setText(mDataItemList.get(i));
        // Recycled rows keep their old check state, so every branch sets it explicitly. A missing
        // entry counts as unchecked.
        if(map == null){
            holder.mChackBoxCardName.setChecked(false);
        }else{
            if(map.get(i) != null){
                holder.mChackBoxCardName.setChecked(map.get(i));
            }else{
                holder.mChackBoxCardName.setChecked(false);
            }
        }
        return view;
    }
    /*选中*/
    public void selected(int position){
        if(map == null){
            map = new HashMap<Integer,Boolean>();
        }
        // For a list of three, selected(1) leaves {0=false, 1=true, 2=false}. A position outside
        // the list leaves every entry false.
        for(int i=0;i<mDataItemList.size();i++){
            if(i == position){
                map.put(position,true);
            }else {
                map.put(i,false);
            }
        }
        notifyDataSetChanged();
    }

    public class ViewHolder{
        private TextView mTvCardName;
        public CheckBox mChackBoxCardName;
    }
}
