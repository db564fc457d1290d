/*
 * Connects TourismDetailsActivity to its layout. bind looks up each of twelve views by id in
 * source, casts it and stores it in the matching field of target. It also gives the back image and
 * the pay text a click listener that calls target.onViewClicked, and unbind later sets the same
 * twelve fields to null. bind must run after the activity's content view is set, because every
 * lookup searches the inflated layout.
 */
package com.example.hl95.homepager.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.hl95.R;

public class TourismDetailsActivity$$ViewBinder<T extends TourismDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails when the id is absent from source. The quoted text names the
   * field, and the method when one is wired, so that failure says which binding broke.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // mImIncludeFinish and mTvPay are the only views given listeners; both go to the same
    // onViewClicked, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.mImIncludeFinish, "field 'mImIncludeFinish' and method 'onViewClicked'");
    target.mImIncludeFinish = finder.castView(view, R.id.mImIncludeFinish, "field 'mImIncludeFinish'");
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a fast double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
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
    view = finder.findRequiredView(source, R.id.mTvLineParent, "field 'mTvLineParent'");
    target.mTvLineParent = finder.castView(view, R.id.mTvLineParent, "field 'mTvLineParent'");
    view = finder.findRequiredView(source, R.id.mTvPricePay, "field 'mTvPricePay'");
    target.mTvPricePay = finder.castView(view, R.id.mTvPricePay, "field 'mTvPricePay'");
    view = finder.findRequiredView(source, R.id.mTvPay, "field 'mTvPay' and method 'onViewClicked'");
    target.mTvPay = finder.castView(view, R.id.mTvPay, "field 'mTvPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mLinPayBtnVipPay, "field 'mLinPayBtnVipPay'");
    target.mLinPayBtnVipPay = finder.castView(view, R.id.mLinPayBtnVipPay, "field 'mLinPayBtnVipPay'");
    view = finder.findRequiredView(source, R.id.mTvTitle, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.mTvTitle, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.mImTitle, "field 'mImTitle'");
    target.mImTitle = finder.castView(view, R.id.mImTitle, "field 'mImTitle'");
    view = finder.findRequiredView(source, R.id.mTvPrice, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.mTvPrice, "field 'mTvPrice'");
  }

  /**
   * Nulling the fields drops the activity's references to its views; the click listeners stay set
   * on the views themselves.
   */
  @Override public void unbind(T target) {
    target.mImIncludeFinish = null;
    target.mTvIncludeTitle = null;
    target.mTvIncludeTitleRight = null;
    target.mImIncludeTitleRight = null;
    target.mRelIncludeTitle = null;
    target.mTvLineParent = null;
    target.mTvPricePay = null;
    target.mTvPay = null;
    target.mLinPayBtnVipPay = null;
    target.mTvTitle = null;
    target.mImTitle = null;
    target.mTvPrice = null;
  }
}
