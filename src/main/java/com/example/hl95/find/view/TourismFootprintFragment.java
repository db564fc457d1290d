/*
 * A tab with one text view. Tapping it opens TourismActivity.
 */
package com.example.hl95.find.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.hl95.R;
import com.example.hl95.homepager.view.TourismActivity;

/**
 * 发现页的旅游足迹：进入按城市查看的旅游产品
 */
public class TourismFootprintFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null root, so no parent layout parameters are applied to the root view.
        View view = inflater.inflate(R.layout.tourism_footprint_fragment, null);
        TextView mTvTourismFootprint = (TextView) view.findViewById(R.id.mTvTourismFootprint);
        mTvTourismFootprint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent carries no extras, so TourismActivity gets no city or other data from
                // this tab.
                startActivity(new Intent(getActivity(), TourismActivity.class));
            }
        });
        return view;
    }
}
