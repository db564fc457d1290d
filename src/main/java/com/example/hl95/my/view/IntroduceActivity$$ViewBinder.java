/*
 * Binds the introduction screen's back image and two title texts to IntroduceActivity's fields and
 * clears them again on unbind. Only the back image gets a click listener, and it calls the
 * no-argument onViewClicked.
 */
package com.example.hl95.my.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.hl95.R;

public class IntroduceActivity$$ViewBinder<T extends com.example.hl95.my.view.IntroduceActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing id makes findRequiredView fail with this description, so the
        // introduce_activity layout must contain all three ids.
        view = finder.findRequiredView(source, R.id.mImIncludeFinish, "field 'mImIncludeFinish' and method 'onViewClicked'");
        target.mImIncludeFinish = finder.castView(view, R.id.mImIncludeFinish, "field 'mImIncludeFinish'");
        // Debouncing drops a second click that arrives before the first is processed, so finish is
        // not triggered twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.mTvIncludeTitle, "field 'mTvIncludeTitle'");
        target.mTvIncludeTitle = finder.castView(view, R.id.mTvIncludeTitle, "field 'mTvIncludeTitle'");
        view = finder.findRequiredView(source, R.id.mTvIncludeTitleRight, "field 'mTvIncludeTitleRight'");
        target.mTvIncludeTitleRight = finder.castView(view, R.id.mTvIncludeTitleRight, "field 'mTvIncludeTitleRight'");
    }

    @Override
    public void unbind(T target) {
        target.mImIncludeFinish = null;
        target.mTvIncludeTitle = null;
        target.mTvIncludeTitleRight = null;
    }
}
