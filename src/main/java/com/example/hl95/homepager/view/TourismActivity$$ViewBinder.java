/*
 * Binds the views of TourismActivity by id into its fields and connects four of them to the
 * activity's click handler. bind() finds each view in the source, casts it into the matching
 * field, and gives mImBack, mTvCityName, mTvSelected and mLinReload a debounced listener that
 * calls onViewClicked. unbind() clears each of the eleven bound fields again.
 */
package com.example.hl95.homepager.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.hl95.R;

public class TourismActivity$$ViewBinder<T extends com.example.hl95.homepager.view.TourismActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout without one of these ids fails here, and the
   * quoted description is used in that error message. The source is the object views are looked up
   * in, and target is the activity whose fields are filled.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mImBack, "field 'mImBack' and method 'onViewClicked'");
    target.mImBack = finder.castView(view, R.id.mImBack, "field 'mImBack'");
    // The debouncing listener filters out rapid repeat clicks, so a quick double tap on back
    // reaches onViewClicked once rather than finishing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views described only as a field, such as this one, get a reference but no listener.
    view = finder.findRequiredView(source, R.id.mEditText, "field 'mEditText'");
    target.mEditText = finder.castView(view, R.id.mEditText, "field 'mEditText'");
    view = finder.findRequiredView(source, R.id.layhead, "field 'layhead'");
    target.layhead = finder.castView(view, R.id.layhead, "field 'layhead'");
    view = finder.findRequiredView(source, R.id.mTvLineParent, "field 'mTvLineParent'");
    target.mTvLineParent = finder.castView(view, R.id.mTvLineParent, "field 'mTvLineParent'");
    view = finder.findRequiredView(source, R.id.mTvCityName, "field 'mTvCityName' and method 'onViewClicked'");
    target.mTvCityName = finder.castView(view, R.id.mTvCityName, "field 'mTvCityName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mTvSelected, "field 'mTvSelected' and method 'onViewClicked'");
    target.mTvSelected = finder.castView(view, R.id.mTvSelected, "field 'mTvSelected'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mTvReload, "field 'mTvReload'");
    target.mTvReload = finder.castView(view, R.id.mTvReload, "field 'mTvReload'");
    // mLinReload, not the surrounding mRelReload, is the clickable retry target.
    view = finder.findRequiredView(source, R.id.mLinReload, "field 'mLinReload' and method 'onViewClicked'");
    target.mLinReload = finder.castView(view, R.id.mLinReload, "field 'mLinReload'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mRelReload, "field 'mRelReload'");
    target.mRelReload = finder.castView(view, R.id.mRelReload, "field 'mRelReload'");
    view = finder.findRequiredView(source, R.id.mRelProgressBarParent, "field 'mRelProgressBarParent'");
    target.mRelProgressBarParent = finder.castView(view, R.id.mRelProgressBarParent, "field 'mRelProgressBarParent'");
    view = finder.findRequiredView(source, R.id.mListView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.mListView, "field 'mListView'");
  }

  /**
   * Only the field references are cleared, so the activity no longer holds the views; the click
   * listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.mImBack = null;
    target.mEditText = null;
    target.layhead = null;
    target.mTvLineParent = null;
    target.mTvCityName = null;
    target.mTvSelected = null;
    target.mTvReload = null;
    target.mLinReload = null;
    target.mRelReload = null;
    target.mRelProgressBarParent = null;
    target.mListView = null;
  }
}
