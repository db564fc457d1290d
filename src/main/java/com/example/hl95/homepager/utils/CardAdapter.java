/*
 * Binds a list of HomePagerModelBean.Items2Bean to RecyclerView cards inflated from
 * card_item_home_pager, each card showing only its item's image. The list and the fragment are
 * kept by reference, so changes to the list reach the cards only after the caller notifies the
 * adapter.
 */
package com.example.hl95.homepager.utils;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.hl95.R;
import com.example.hl95.homepager.model.HomePagerModelBean;
import com.example.hl95.homepager.view.HomePagerFragment;

import java.util.List;

/**
 * 首页活动卡片的适配器，每张卡片显示活动图片，点击交给 HomePagerFragment.setOnActivityClick
 */
public class CardAdapter extends RecyclerView.Adapter<CardAdapter.ViewHolder> {
    private List<HomePagerModelBean.Items2Bean> mDataItemList;
    private HomePagerFragment homePagerFragment;

    public CardAdapter(List<HomePagerModelBean.Items2Bean> mDataItemList, HomePagerFragment homePagerFragment) {
        this.mDataItemList = mDataItemList;
        this.homePagerFragment = homePagerFragment;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_item_home_pager, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        String image_url = mDataItemList.get(position).get_image_url();
        // Shows icon_occupied2 until the image arrives, then rounds its corners by 5 dp through
        // GlideRoundTransform.
        Glide.with(holder.mImCard.getContext()).load(image_url)
                .placeholder(R.mipmap.icon_occupied2)
                .transform(new GlideRoundTransform(holder.mImCard.getContext(), 5))
                .into(holder.mImCard);
        holder.mImCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read again at click time instead of using the bind parameter,
                // because the item may have moved since binding; NO_POSITION, e.g. while the item
                // is being removed, drops the click.
                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    homePagerFragment.setOnActivityClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count follows the shared list directly, so the list must be non-null.
        return mDataItemList.size();
    }

    /**
     * Caches the card's ImageView so findViewById runs once per created view rather than on every
     * bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView mImCard;

        ViewHolder(View itemView) {
            super(itemView);
            mImCard = (ImageView) itemView.findViewById(R.id.mImCardHomePager);
        }
    }
}
