/*
 * Connects the fields of a RecommendedScenicSpotActivity to the views in its layout and later
 * releases them. bind looks up each view by id in source through the finder, casts it to the
 * field's type and stores it on target. For the back and reload views it also attaches a click
 * listener that forwards to target.onViewClicked. unbind sets each of the twelve fields bound here
 * back to null.
 */
package com.example.hl95.homepager.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.hl95.R;

public class RecommendedScenicSpotActivity$$ViewBinder<T extends RecommendedScenicSpotActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener must be attached right after its own
    // lookup, before view is reassigned.
    View view;
    // The description string names the field and method, so the error raised when this id is
    // missing from the layout says what needed it.
    view = finder.findRequiredView(source, R.id.mRelBackScenicSpot, "field 'mRelBackScenicSpot' and method 'onViewClicked'");
    target.mRelBackScenicSpot = finder.castView(view, R.id.mRelBackScenicSpot, "field 'mRelBackScenicSpot'");
    // The debouncing listener drops a second tap that arrives before it resets, so a quick double
    // tap on back does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mImSelectorScenicSpot, "field 'mImSelectorScenicSpot'");
    target.mImSelectorScenicSpot = finder.castView(view, R.id.mImSelectorScenicSpot, "field 'mImSelectorScenicSpot'");
    view = finder.findRequiredView(source, R.id.mEditTextSelectorScenicSpot, "field 'mEditTextSelectorScenicSpot'");
    target.mEditTextSelectorScenicSpot = finder.castView(view, R.id.mEditTextSelectorScenicSpot, "field 'mEditTextSelectorScenicSpot'");
    view = finder.findRequiredView(source, R.id.mRelSelectorScenicSpot, "field 'mRelSelectorScenicSpot'");
    target.mRelSelectorScenicSpot = finder.castView(view, R.id.mRelSelectorScenicSpot, "field 'mRelSelectorScenicSpot'");
    view = finder.findRequiredView(source, R.id.mTvCardTypeScenicSpot, "field 'mTvCardTypeScenicSpot'");
    target.mTvCardTypeScenicSpot = finder.castView(view, R.id.mTvCardTypeScenicSpot, "field 'mTvCardTypeScenicSpot'");
    view = finder.findRequiredView(source, R.id.mRelCardTypeHomePagerScenicSpot, "field 'mRelCardTypeHomePagerScenicSpot'");
    target.mRelCardTypeHomePagerScenicSpot = finder.castView(view, R.id.mRelCardTypeHomePagerScenicSpot, "field 'mRelCardTypeHomePagerScenicSpot'");
    view = finder.findRequiredView(source, R.id.mLinScenicSpotSelector, "field 'mLinScenicSpotSelector'");
    target.mLinScenicSpotSelector = finder.castView(view, R.id.mLinScenicSpotSelector, "field 'mLinScenicSpotSelector'");
    view = finder.findRequiredView(source, R.id.mListView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.mListView, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.mRelProgressBarParent, "field 'mRelProgressBarParent'");
    target.mRelProgressBarParent = finder.castView(view, R.id.mRelProgressBarParent, "field 'mRelProgressBarParent'");
    view = finder.findRequiredView(source, R.id.mTvReload, "field 'mTvReload'");
    target.mTvReload = finder.castView(view, R.id.mTvReload, "field 'mTvReload'");
    view = finder.findRequiredView(source, R.id.mLinReload, "field 'mLinReload' and method 'onViewClicked'");
    target.mLinReload = finder.castView(view, R.id.mLinReload, "field 'mLinReload'");
    // Here view holds mLinReload, so this listener makes a tap on the reload layout start a fresh
    // page-one load through onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mRelReload, "field 'mRelReload'");
    target.mRelReload = finder.castView(view, R.id.mRelReload, "field 'mRelReload'");
  }

  /**
   * Clearing the fields stops the activity from holding its views after unbinding; the click
   * listeners stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.mRelBackScenicSpot = null;
    target.mImSelectorScenicSpot = null;
    target.mEditTextSelectorScenicSpot = null;
    target.mRelSelectorScenicSpot = null;
    target.mTvCardTypeScenicSpot = null;
    target.mRelCardTypeHomePagerScenicSpot = null;
    target.mLinScenicSpotSelector = null;
    target.mListView = null;
    target.mRelProgressBarParent = null;
    target.mTvReload = null;
    target.mLinReload = null;
    target.mRelReload = null;
  }
}
