/*
 * Connects each view in the activity's layout to the matching field of a VipServiceActivity and
 * wires two click handlers, then clears those fields again on unbind. bind looks up every id in
 * source through the finder, casts the view to the field's type and stores it on target, and
 * unbind sets the same twenty fields to null. Clicks on both the title-right image and the reload
 * row go to the single target.onViewClicked, which tells them apart by view id.
 */
package com.example.hl95.vip.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.hl95.R;

/**
 * The type parameter lets this binder serve VipServiceActivity or any subclass, and it writes the
 * fields directly, so they must stay visible to this package.
 */
public class VipServiceActivity$$ViewBinder<T extends VipServiceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each listener is attached right after its own lookup,
    // before the variable is overwritten.
    View view;
    // findRequiredView throws when the id is absent from source, using the description text in the
    // message, so every id bound here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.mImIncludeFinish, "field 'mImIncludeFinish'");
    // castView converts the found view to the field's declared type and throws if the layout
    // element has a different class.
    target.mImIncludeFinish = finder.castView(view, R.id.mImIncludeFinish, "field 'mImIncludeFinish'");
    // The description names both a field and a method because this view is also given a click
    // listener below.
    view = finder.findRequiredView(source, R.id.mImIncludeTitleRight, "field 'mImIncludeTitleRight' and method 'onViewClicked'");
    target.mImIncludeTitleRight = finder.castView(view, R.id.mImIncludeTitleRight, "field 'mImIncludeTitleRight'");
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled, then forwards the accepted click to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // Passes the clicked view through so onViewClicked can switch on its id to choose close or
        // reload.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mRelIncludeTitle, "field 'mRelIncludeTitle'");
    target.mRelIncludeTitle = finder.castView(view, R.id.mRelIncludeTitle, "field 'mRelIncludeTitle'");
    view = finder.findRequiredView(source, R.id.mTvLineParent, "field 'mTvLineParent'");
    target.mTvLineParent = finder.castView(view, R.id.mTvLineParent, "field 'mTvLineParent'");
    view = finder.findRequiredView(source, R.id.mTvVipServiceTitle, "field 'mTvVipServiceTitle'");
    target.mTvVipServiceTitle = finder.castView(view, R.id.mTvVipServiceTitle, "field 'mTvVipServiceTitle'");
    view = finder.findRequiredView(source, R.id.mTvVipService1, "field 'mTvVipService1'");
    target.mTvVipService1 = finder.castView(view, R.id.mTvVipService1, "field 'mTvVipService1'");
    view = finder.findRequiredView(source, R.id.mTvVipServiceBody1, "field 'mTvVipServiceBody1'");
    target.mTvVipServiceBody1 = finder.castView(view, R.id.mTvVipServiceBody1, "field 'mTvVipServiceBody1'");
    view = finder.findRequiredView(source, R.id.mTvVipService2, "field 'mTvVipService2'");
    target.mTvVipService2 = finder.castView(view, R.id.mTvVipService2, "field 'mTvVipService2'");
    view = finder.findRequiredView(source, R.id.mTvVipServiceBody2, "field 'mTvVipServiceBody2'");
    target.mTvVipServiceBody2 = finder.castView(view, R.id.mTvVipServiceBody2, "field 'mTvVipServiceBody2'");
    view = finder.findRequiredView(source, R.id.mTvVipService3, "field 'mTvVipService3'");
    target.mTvVipService3 = finder.castView(view, R.id.mTvVipService3, "field 'mTvVipService3'");
    view = finder.findRequiredView(source, R.id.mTvVipServiceBody3, "field 'mTvVipServiceBody3'");
    target.mTvVipServiceBody3 = finder.castView(view, R.id.mTvVipServiceBody3, "field 'mTvVipServiceBody3'");
    view = finder.findRequiredView(source, R.id.mTvVipService4, "field 'mTvVipService4'");
    target.mTvVipService4 = finder.castView(view, R.id.mTvVipService4, "field 'mTvVipService4'");
    view = finder.findRequiredView(source, R.id.mTvVipServiceBody4, "field 'mTvVipServiceBody4'");
    target.mTvVipServiceBody4 = finder.castView(view, R.id.mTvVipServiceBody4, "field 'mTvVipServiceBody4'");
    view = finder.findRequiredView(source, R.id.mRelProgressBarParent, "field 'mRelProgressBarParent'");
    target.mRelProgressBarParent = finder.castView(view, R.id.mRelProgressBarParent, "field 'mRelProgressBarParent'");
    view = finder.findRequiredView(source, R.id.mTvReload, "field 'mTvReload'");
    target.mTvReload = finder.castView(view, R.id.mTvReload, "field 'mTvReload'");
    // The reload row is bound the same way as the title-right image: field plus a click listener.
    view = finder.findRequiredView(source, R.id.mLinReload, "field 'mLinReload' and method 'onViewClicked'");
    target.mLinReload = finder.castView(view, R.id.mLinReload, "field 'mLinReload'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // Same shared handler as the title-right image; target is final so the anonymous listener
        // can capture it.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mRelReload, "field 'mRelReload'");
    target.mRelReload = finder.castView(view, R.id.mRelReload, "field 'mRelReload'");
    view = finder.findRequiredView(source, R.id.mTvIncludeTitle, "field 'mTvIncludeTitle'");
    target.mTvIncludeTitle = finder.castView(view, R.id.mTvIncludeTitle, "field 'mTvIncludeTitle'");
    view = finder.findRequiredView(source, R.id.mTvIncludeTitleRight, "field 'mTvIncludeTitleRight'");
    target.mTvIncludeTitleRight = finder.castView(view, R.id.mTvIncludeTitleRight, "field 'mTvIncludeTitleRight'");
    view = finder.findRequiredView(source, R.id.mTvVipServiceTitle2, "field 'mTvVipServiceTitle2'");
    target.mTvVipServiceTitle2 = finder.castView(view, R.id.mTvVipServiceTitle2, "field 'mTvVipServiceTitle2'");
  }

  /**
   * Nulls every field set in bind so target no longer holds these views; the click listeners set
   * on the views are not removed here.
   */
  @Override
  public void unbind(T target) {
    target.mImIncludeFinish = null;
    target.mImIncludeTitleRight = null;
    target.mRelIncludeTitle = null;
    target.mTvLineParent = null;
    target.mTvVipServiceTitle = null;
    target.mTvVipService1 = null;
    target.mTvVipServiceBody1 = null;
    target.mTvVipService2 = null;
    target.mTvVipServiceBody2 = null;
    target.mTvVipService3 = null;
    target.mTvVipServiceBody3 = null;
    target.mTvVipService4 = null;
    target.mTvVipServiceBody4 = null;
    target.mRelProgressBarParent = null;
    target.mTvReload = null;
    target.mLinReload = null;
    target.mRelReload = null;
    target.mTvIncludeTitle = null;
    target.mTvIncludeTitleRight = null;
    target.mTvVipServiceTitle2 = null;
  }
}
