/*
 * Binds HotelActivity's views by id into its fields, including the pull-to-refresh list, the
 * progress overlay and the reload panel. Two views, the finish image and the mLinReload container,
 * send clicks to the same onViewClicked method, which tells them apart by view id. The unbind
 * method clears all ten fields.
 */
package com.example.hl95.homepager.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.hl95.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class HotelActivity$$ViewBinder<T extends HotelActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If this id is missing from the layout, findRequiredView throws, and the description string
    // appears in the error.
    view = finder.findRequiredView(source, R.id.mImIncludeFinish, "field 'mImIncludeFinish' and method 'onViewClicked'");
    target.mImIncludeFinish = finder.castView(view, R.id.mImIncludeFinish, "field 'mImIncludeFinish'");
    // Each click listener is debounced, so a quick double tap sends only one call.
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
    // castView converts the view to the field's type, here PullToRefreshListView. ButterKnife
    // throws if the layout's view is of a different class.
    target.mListView = finder.castView(view, R.id.mListView, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.mRelProgressBarParent, "field 'mRelProgressBarParent'");
    target.mRelProgressBarParent = finder.castView(view, R.id.mRelProgressBarParent, "field 'mRelProgressBarParent'");
    view = finder.findRequiredView(source, R.id.mTvReload, "field 'mTvReload'");
    target.mTvReload = finder.castView(view, R.id.mTvReload, "field 'mTvReload'");
    // This is the second view whose clicks go to onViewClicked. It carries the reload action.
    view = finder.findRequiredView(source, R.id.mLinReload, "field 'mLinReload' and method 'onViewClicked'");
    target.mLinReload = finder.castView(view, R.id.mLinReload, "field 'mLinReload'");
    // The handler is the same method as for the finish image. The view passed in lets it choose
    // the branch by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.mRelReload, "field 'mRelReload'");
    target.mRelReload = finder.castView(view, R.id.mRelReload, "field 'mRelReload'");
  }

  /**
   * Unbinding only clears fields. The click listeners set in bind stay on the views.
   */
  @Override
  public void unbind(T target) {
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
