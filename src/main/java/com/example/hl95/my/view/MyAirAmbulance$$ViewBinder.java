/*
 * Injects the ten views of the air ambulance order list screen into MyAirAmbulance and releases
 * them on unbind. Two views get click listeners, the back image and the reload row, and both call
 * onViewClicked(View), which tells them apart by view id. Every other view is only looked up and
 * cast, including the pull-to-refresh list, the progress container and the reload container.
 */
package com.example.hl95.my.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.hl95.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class MyAirAmbulance$$ViewBinder<T extends com.example.hl95.my.view.MyAirAmbulance> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each findRequiredView call fails with its description string when the id is absent, so
        // every id listed here must exist in my_air_ambulance_activity.
        view = finder.findRequiredView(source, R.id.mImIncludeFinish, "field 'mImIncludeFinish' and method 'onViewClicked'");
        target.mImIncludeFinish = finder.castView(view, R.id.mImIncludeFinish, "field 'mImIncludeFinish'");
        // Both clickable views use the same debouncing listener type, so a rapid second tap made
        // before the first is processed is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.mTvIncludeTitle, "field 'mTvIncludeTitle'");
        target.mTvIncludeTitle = finder.castView(view, R.id.mTvIncludeTitle, "field 'mTvIncludeTitle'");
        view = finder.findRequiredView(source, R.id.mTvIncludeTitleRight, "field 'mTvIncludeTitleRight'");
        target.mTvIncludeTitleRight = finder.castView(view, R.id.mTvIncludeTitleRight, "field 'mTvIncludeTitleRight'");
        view = finder.findRequiredView(source, R.id.mImIncludeTitleRight, "field 'mImIncludeTitleRight'");
        target.mImIncludeTitleRight = finder.castView(view, R.id.mImIncludeTitleRight, "field 'mImIncludeTitleRight'");
        view = finder.findRequiredView(source, R.id.mRelIncludeTitle, "field 'mRelIncludeTitle'");
        target.mRelIncludeTitle = finder.castView(view, R.id.mRelIncludeTitle, "field 'mRelIncludeTitle'");
        view = finder.findRequiredView(source, R.id.mListView, "field 'mListView'");
        // castView casts to the field's declared type, here PullToRefreshListView, so the layout
        // element with this id must be that widget or a subclass of it.
        target.mListView = finder.castView(view, R.id.mListView, "field 'mListView'");
        view = finder.findRequiredView(source, R.id.mRelProgressBarParent, "field 'mRelProgressBarParent'");
        target.mRelProgressBarParent = finder.castView(view, R.id.mRelProgressBarParent, "field 'mRelProgressBarParent'");
        view = finder.findRequiredView(source, R.id.mTvReload, "field 'mTvReload'");
        target.mTvReload = finder.castView(view, R.id.mTvReload, "field 'mTvReload'");
        view = finder.findRequiredView(source, R.id.mLinReload, "field 'mLinReload' and method 'onViewClicked'");
        target.mLinReload = finder.castView(view, R.id.mLinReload, "field 'mLinReload'");
        // Only this row gets a listener; mTvReload and mRelReload are bound without one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.mRelReload, "field 'mRelReload'");
        target.mRelReload = finder.castView(view, R.id.mRelReload, "field 'mRelReload'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every field lets the views be collected once the activity is gone, and any field
        // read after this returns null.
        target.mImIncludeFinish = null;
        target.mTvIncludeTitle = null;
        target.mTvIncludeTitleRight = null;
        target.mImIncludeTitleRight = null;
        target.mRelIncludeTitle = null;
        target.mListView = null;
        target.mRelProgressBarParent = null;
        target.mTvReload = null;
        target.mLinReload = null;
        target.mRelReload = null;
    }
}
