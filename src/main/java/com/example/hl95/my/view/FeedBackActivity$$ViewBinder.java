/*
 * Wires the feedback screen's views into the FeedBackActivity fields that ButterKnife.bind fills
 * and clears. bind looks up four views by id, casts each to its field's type, and sends clicks on
 * the back image and the right-hand title text to onViewClicked(View). unbind nulls the same four
 * fields so the activity stops holding the views.
 */
package com.example.hl95.my.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.hl95.R;

public class FeedBackActivity$$ViewBinder<T extends com.example.hl95.my.view.FeedBackActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description when the id is missing, so every id
        // bound here must exist in the inflated layout.
        view = finder.findRequiredView(source, R.id.mImIncludeFinish, "field 'mImIncludeFinish' and method 'onViewClicked'");
        target.mImIncludeFinish = finder.castView(view, R.id.mImIncludeFinish, "field 'mImIncludeFinish'");
        // The debouncing listener ignores a click that arrives before the previous one has been
        // handled, so a quick double tap does not reach onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.mTvIncludeTitle, "field 'mTvIncludeTitle'");
        target.mTvIncludeTitle = finder.castView(view, R.id.mTvIncludeTitle, "field 'mTvIncludeTitle'");
        view = finder.findRequiredView(source, R.id.mTvIncludeTitleRight, "field 'mTvIncludeTitleRight' and method 'onViewClicked'");
        target.mTvIncludeTitleRight = finder.castView(view, R.id.mTvIncludeTitleRight, "field 'mTvIncludeTitleRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.mEditTextFeedBack, "field 'mEditTextFeedBack'");
        target.mEditTextFeedBack = finder.castView(view, R.id.mEditTextFeedBack, "field 'mEditTextFeedBack'");
    }

    @Override
    public void unbind(T target) {
        target.mImIncludeFinish = null;
        target.mTvIncludeTitle = null;
        target.mTvIncludeTitleRight = null;
        target.mEditTextFeedBack = null;
    }
}
