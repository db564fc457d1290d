/*
 * Connects ScenicSpotActivity to its layout. bind looks up thirteen views by id in source, casts
 * each one to its field's type and stores it on the target. It also attaches click listeners to
 * the back button and the reload panel. unbind clears the same thirteen fields, so the activity no
 * longer holds the views, but the listeners stay attached to the views.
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
import com.example.hl95.been.ContainsEmojiEditText;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class ScenicSpotActivity$$ViewBinder<T extends ScenicSpotActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception if the id is absent from source, and the message names
    // the field and methods in the string. So a layout missing any of these ids cannot be bound.
    view = (View) finder.findRequiredView(source, R.id.mRelBackScenicSpot, "field 'mRelBackScenicSpot', method 'onViewClicked', and method 'onViewClicked'");
    target.mRelBackScenicSpot = finder.castView(view, R.id.mRelBackScenicSpot, "field 'mRelBackScenicSpot'");
    // DebouncingOnClickListener suppresses repeat clicks in quick succession. A back tap runs both
    // onViewClicked overloads in order. The View overload has no case for this id and does
    // nothing; the no-argument one calls finish().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
        target.onViewClicked();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.mImSelectorScenicSpot, "field 'mImSelectorScenicSpot'");
    target.mImSelectorScenicSpot = finder.castView(view, R.id.mImSelectorScenicSpot, "field 'mImSelectorScenicSpot'");
    view = (View) finder.findRequiredView(source, R.id.mEditTextSelectorScenicSpot, "field 'mEditTextSelectorScenicSpot'");
    target.mEditTextSelectorScenicSpot = finder.castView(view, R.id.mEditTextSelectorScenicSpot, "field 'mEditTextSelectorScenicSpot'");
    view = (View) finder.findRequiredView(source, R.id.mRelSelectorScenicSpot, "field 'mRelSelectorScenicSpot'");
    target.mRelSelectorScenicSpot = finder.castView(view, R.id.mRelSelectorScenicSpot, "field 'mRelSelectorScenicSpot'");
    view = (View) finder.findRequiredView(source, R.id.mTvCardTypeScenicSpot, "field 'mTvCardTypeScenicSpot'");
    target.mTvCardTypeScenicSpot = finder.castView(view, R.id.mTvCardTypeScenicSpot, "field 'mTvCardTypeScenicSpot'");
    view = (View) finder.findRequiredView(source, R.id.mRelCardTypeScenicSpot, "field 'mRelCardTypeScenicSpot'");
    target.mRelCardTypeScenicSpot = finder.castView(view, R.id.mRelCardTypeScenicSpot, "field 'mRelCardTypeScenicSpot'");
    view = (View) finder.findRequiredView(source, R.id.mLinHomePagerSelector, "field 'mLinHomePagerSelector'");
    target.mLinHomePagerSelector = finder.castView(view, R.id.mLinHomePagerSelector, "field 'mLinHomePagerSelector'");
    view = (View) finder.findRequiredView(source, R.id.mListViewScenicSpot, "field 'mListViewScenicSpot'");
    // castView checks the found view against the field's declared type, here
    // PullToRefreshListView, and fails with the field name in its message on a mismatch.
    target.mListViewScenicSpot = finder.castView(view, R.id.mListViewScenicSpot, "field 'mListViewScenicSpot'");
    view = (View) finder.findRequiredView(source, R.id.mRelProgressBarParent, "field 'mRelProgressBarParent'");
    target.mRelProgressBarParent = finder.castView(view, R.id.mRelProgressBarParent, "field 'mRelProgressBarParent'");
    view = (View) finder.findRequiredView(source, R.id.mTvReload, "field 'mTvReload'");
    target.mTvReload = finder.castView(view, R.id.mTvReload, "field 'mTvReload'");
    view = (View) finder.findRequiredView(source, R.id.mLinReload, "field 'mLinReload' and method 'onViewClicked'");
    target.mLinReload = finder.castView(view, R.id.mLinReload, "field 'mLinReload'");
    // The reload panel runs only the View overload, whose mLinReload case retries the first load.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.mRelReload, "field 'mRelReload'");
    target.mRelReload = finder.castView(view, R.id.mRelReload, "field 'mRelReload'");
    view = (View) finder.findRequiredView(source, R.id.mLinScenicSpotFragment, "field 'mLinScenicSpotFragment'");
    target.mLinScenicSpotFragment = finder.castView(view, R.id.mLinScenicSpotFragment, "field 'mLinScenicSpotFragment'");
  }

  /**
   * Releases only the view references that bind stored. The click listeners set in bind remain on
   * their views and still reference the target.
   */
  @Override public void unbind(T target) {
    target.mRelBackScenicSpot = null;
    target.mImSelectorScenicSpot = null;
    target.mEditTextSelectorScenicSpot = null;
    target.mRelSelectorScenicSpot = null;
    target.mTvCardTypeScenicSpot = null;
    target.mRelCardTypeScenicSpot = null;
    target.mLinHomePagerSelector = null;
    target.mListViewScenicSpot = null;
    target.mRelProgressBarParent = null;
    target.mTvReload = null;
    target.mLinReload = null;
    target.mRelReload = null;
    target.mLinScenicSpotFragment = null;
  }
}
