/*
 * Connects OrderActivity's fields to its views and click handling. bind looks up each view id in
 * the source through the Finder, casts the view to the field's type and stores it on the target.
 * The finish icon and the pay button also get a DebouncingOnClickListener that forwards clicks to
 * onViewClicked, which tells them apart by view id. unbind sets every bound field back to null so
 * the target no longer holds the views.
 */
package com.example.hl95.homepager.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.hl95.R;

public class OrderActivity$$ViewBinder<T extends OrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field or method if the layout lacks
    // this id, so every id here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.mImIncludeFinish, "field 'mImIncludeFinish' and method 'onViewClicked'");
    target.mImIncludeFinish = finder.castView(view, R.id.mImIncludeFinish, "field 'mImIncludeFinish'");
    // The debouncing listener drops a click that arrives while a previous one is still being
    // handled, so a quick double tap does not finish the screen or start payment twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same view local is reused for each lookup; only the views that get listeners need it
    // after the cast.
    view = finder.findRequiredView(source, R.id.mTvIncludeTitle, "field 'mTvIncludeTitle'");
    target.mTvIncludeTitle = finder.castView(view, R.id.mTvIncludeTitle, "field 'mTvIncludeTitle'");
    view = finder.findRequiredView(source, R.id.mTvIncludeTitleRight, "field 'mTvIncludeTitleRight'");
    target.mTvIncludeTitleRight = finder.castView(view, R.id.mTvIncludeTitleRight, "field 'mTvIncludeTitleRight'");
    view = finder.findRequiredView(source, R.id.mImIncludeTitleRight, "field 'mImIncludeTitleRight'");
    target.mImIncludeTitleRight = finder.castView(view, R.id.mImIncludeTitleRight, "field 'mImIncludeTitleRight'");
    view = finder.findRequiredView(source, R.id.mRelIncludeTitle, "field 'mRelIncludeTitle'");
    target.mRelIncludeTitle = finder.castView(view, R.id.mRelIncludeTitle, "field 'mRelIncludeTitle'");
    view = finder.findRequiredView(source, R.id.mTvLineParent, "field 'mTvLineParent'");
    target.mTvLineParent = finder.castView(view, R.id.mTvLineParent, "field 'mTvLineParent'");
    view = finder.findRequiredView(source, R.id.mImTitle, "field 'mImTitle'");
    target.mImTitle = finder.castView(view, R.id.mImTitle, "field 'mImTitle'");
    view = finder.findRequiredView(source, R.id.mTvTitle, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.mTvTitle, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.mTvPrice1, "field 'mTvPrice1'");
    target.mTvPrice1 = finder.castView(view, R.id.mTvPrice1, "field 'mTvPrice1'");
    view = finder.findRequiredView(source, R.id.mTvPhone, "field 'mTvPhone'");
    target.mTvPhone = finder.castView(view, R.id.mTvPhone, "field 'mTvPhone'");
    view = finder.findRequiredView(source, R.id.mTvPrice2, "field 'mTvPrice2'");
    target.mTvPrice2 = finder.castView(view, R.id.mTvPrice2, "field 'mTvPrice2'");
    view = finder.findRequiredView(source, R.id.mTvPay, "field 'mTvPay' and method 'onViewClicked'");
    target.mTvPay = finder.castView(view, R.id.mTvPay, "field 'mTvPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls exactly the twelve fields that bind set.
   */
  @Override public void unbind(T target) {
    target.mImIncludeFinish = null;
    target.mTvIncludeTitle = null;
    target.mTvIncludeTitleRight = null;
    target.mImIncludeTitleRight = null;
    target.mRelIncludeTitle = null;
    target.mTvLineParent = null;
    target.mImTitle = null;
    target.mTvTitle = null;
    target.mTvPrice1 = null;
    target.mTvPhone = null;
    target.mTvPrice2 = null;
    target.mTvPay = null;
  }
}
