/*
 * Binds a details screen's views to the activity. bind looks up each required view by id in the
 * source, casts it to the field's type and stores it on the target. It also hooks the back icon
 * and the pay text to the target's onViewClicked. unbind clears the same six fields, so it must
 * mirror bind whenever a field is added or removed.
 */
package com.example.hl95.vip.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.hl95.R;

public class AirMedicineDetailsActivity$$ViewBinder<T extends AirMedicineDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so a layout
    // without this view stops binding here instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.mImIncludeFinish, "field 'mImIncludeFinish' and method 'onViewClicked'");
    target.mImIncludeFinish = finder.castView(view, R.id.mImIncludeFinish, "field 'mImIncludeFinish'");
    // Both clickable views pass the tapped View along, so onViewClicked can branch on its id.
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
    view = finder.findRequiredView(source, R.id.tv_pay_air_details, "field 'tvPayAirDetails' and method 'onViewClicked'");
    target.tvPayAirDetails = finder.castView(view, R.id.tv_pay_air_details, "field 'tvPayAirDetails'");
    // Debouncing matters most here, because each accepted tap on the pay text starts a network
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields releases the view references after unbinding, and any later use of them
    // fails with a NullPointerException.
    target.mImIncludeFinish = null;
    target.mTvIncludeTitle = null;
    target.mTvIncludeTitleRight = null;
    target.mImIncludeTitleRight = null;
    target.mRelIncludeTitle = null;
    target.tvPayAirDetails = null;
  }
}
