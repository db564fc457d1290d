// Stand-in for the card-gallery library's SpeedRecyclerView (com.view.jameson.library, not served
// by any registry here): a plain RecyclerView that can be inflated from XML. The home tab sets its
// layout manager and adapter itself; CardScaleHelper adds the paging.
package com.view.jameson.library;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class SpeedRecyclerView extends RecyclerView {

    public SpeedRecyclerView(Context context) {
        super(context);
    }

    public SpeedRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpeedRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
