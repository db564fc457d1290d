/*
 * Looks up each view that HotelDetailsActivity uses by resource id, stores it in the activity's
 * matching field, and wires three clickable views to the activity's single click handler. For each
 * id, bind calls findRequiredView and then castView, so a missing view or a view of the wrong type
 * stops binding with an error that quotes the field description. unbind clears the same twenty
 * fields to null so the activity stops holding its views. bind has to run before any code reads
 * those fields.
 */
package com.example.hl95.homepager.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.hl95.R;

/**
 * The type bound lets this binder serve HotelDetailsActivity or a subclass, since it touches only
 * fields and a method declared on HotelDetailsActivity.
 */
public class HotelDetailsActivity$$ViewBinder<T extends HotelDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * ButterKnife.bind(this) in the activity passes the activity as both target and source, so the
   * finder searches the activity's inflated content view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The one local is reused for every lookup, so each click listener is attached right after its
    // view is found and before the variable is reassigned.
    View view;
    view = finder.findRequiredView(source, R.id.mViewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.mViewPager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.mTvPager, "field 'mTvPager'");
    target.mTvPager = finder.castView(view, R.id.mTvPager, "field 'mTvPager'");
    view = finder.findRequiredView(source, R.id.mTvTitle, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.mTvTitle, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.mTvTitleService, "field 'mTvTitleService'");
    target.mTvTitleService = finder.castView(view, R.id.mTvTitleService, "field 'mTvTitleService'");
    // The description names both the field and the method, so a failure for this id reports both
    // uses of it.
    view = finder.findRequiredView(source, R.id.mTvPhone, "field 'mTvPhone' and method 'onViewClicked'");
    target.mTvPhone = finder.castView(view, R.id.mTvPhone, "field 'mTvPhone'");
    // ButterKnife's debouncing listener ignores further clicks until its re-enable runs on the
    // main thread, so a fast double tap triggers only one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The clicked view is passed on so onViewClicked can branch on its id; the same handler
        // serves all three clickable views.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mTvPrice, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.mTvPrice, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.mWebView, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.mWebView, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.mScrollView, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.mScrollView, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.mImIncludeFinish, "field 'mImIncludeFinish' and method 'onViewClicked'");
    target.mImIncludeFinish = finder.castView(view, R.id.mImIncludeFinish, "field 'mImIncludeFinish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mTvIncludeTitle, "field 'mTvIncludeTitle'");
    target.mTvIncludeTitle = finder.castView(view, R.id.mTvIncludeTitle, "field 'mTvIncludeTitle'");
    view = finder.findRequiredView(source, R.id.mRelIncludeTitle, "field 'mRelIncludeTitle'");
    target.mRelIncludeTitle = finder.castView(view, R.id.mRelIncludeTitle, "field 'mRelIncludeTitle'");
    view = finder.findRequiredView(source, R.id.mRelProgressBarParent, "field 'mRelProgressBarParent'");
    target.mRelProgressBarParent = finder.castView(view, R.id.mRelProgressBarParent, "field 'mRelProgressBarParent'");
    view = finder.findRequiredView(source, R.id.mTvReload, "field 'mTvReload'");
    target.mTvReload = finder.castView(view, R.id.mTvReload, "field 'mTvReload'");
    view = finder.findRequiredView(source, R.id.mLinReload, "field 'mLinReload' and method 'onViewClicked'");
    target.mLinReload = finder.castView(view, R.id.mLinReload, "field 'mLinReload'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mRelReload, "field 'mRelReload'");
    target.mRelReload = finder.castView(view, R.id.mRelReload, "field 'mRelReload'");
    view = finder.findRequiredView(source, R.id.mTvContent1, "field 'mTvContent1'");
    target.mTvContent1 = finder.castView(view, R.id.mTvContent1, "field 'mTvContent1'");
    view = finder.findRequiredView(source, R.id.mTvContent2, "field 'mTvContent2'");
    target.mTvContent2 = finder.castView(view, R.id.mTvContent2, "field 'mTvContent2'");
    view = finder.findRequiredView(source, R.id.mTvContent3, "field 'mTvContent3'");
    target.mTvContent3 = finder.castView(view, R.id.mTvContent3, "field 'mTvContent3'");
    view = finder.findRequiredView(source, R.id.mTvIncludeTitleRight, "field 'mTvIncludeTitleRight'");
    target.mTvIncludeTitleRight = finder.castView(view, R.id.mTvIncludeTitleRight, "field 'mTvIncludeTitleRight'");
    view = finder.findRequiredView(source, R.id.mImIncludeTitleRight, "field 'mImIncludeTitleRight'");
    target.mImIncludeTitleRight = finder.castView(view, R.id.mImIncludeTitleRight, "field 'mImIncludeTitleRight'");
  }

  /**
   * Only the fields are cleared here; the click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.mViewPager = null;
    target.mTvPager = null;
    target.mTvTitle = null;
    target.mTvTitleService = null;
    target.mTvPhone = null;
    target.mTvPrice = null;
    target.mWebView = null;
    target.mScrollView = null;
    target.mImIncludeFinish = null;
    target.mTvIncludeTitle = null;
    target.mRelIncludeTitle = null;
    target.mRelProgressBarParent = null;
    target.mTvReload = null;
    target.mLinReload = null;
    target.mRelReload = null;
    target.mTvContent1 = null;
    target.mTvContent2 = null;
    target.mTvContent3 = null;
    target.mTvIncludeTitleRight = null;
    target.mImIncludeTitleRight = null;
  }
}
