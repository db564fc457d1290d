/*
 * Connects ProtocolActivity's four header views to its layout, storing each on the target after a
 * type-checked cast. Only the back image gets a debouncing click listener, which calls the
 * no-argument onViewClicked. unbind clears the same four fields, and the listener stays on the
 * view.
 */
package com.example.hl95.login.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.hl95.R;

public class ProtocolActivity$$ViewBinder<T extends ProtocolActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mImIncludeFinish, "field 'mImIncludeFinish' and method 'onViewClicked'");
    target.mImIncludeFinish = finder.castView(view, R.id.mImIncludeFinish, "field 'mImIncludeFinish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The target method takes no parameter, so the clicked view p0 is not passed on.
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.mTvIncludeTitle, "field 'mTvIncludeTitle'");
    target.mTvIncludeTitle = finder.castView(view, R.id.mTvIncludeTitle, "field 'mTvIncludeTitle'");
    // The title views and the header container are bound as fields only, with no click handling.
    view = finder.findRequiredView(source, R.id.mTvIncludeTitleRight, "field 'mTvIncludeTitleRight'");
    target.mTvIncludeTitleRight = finder.castView(view, R.id.mTvIncludeTitleRight, "field 'mTvIncludeTitleRight'");
    view = finder.findRequiredView(source, R.id.mRelIncludeTitle, "field 'mRelIncludeTitle'");
    target.mRelIncludeTitle = finder.castView(view, R.id.mRelIncludeTitle, "field 'mRelIncludeTitle'");
  }

  @Override public void unbind(T target) {
    target.mImIncludeFinish = null;
    target.mTvIncludeTitle = null;
    target.mTvIncludeTitleRight = null;
    target.mRelIncludeTitle = null;
  }
}
