/*
 * Connects the search screen's thirteen layout views to the matching fields of
 * HomePagerSelectorActivity, and clears them again. bind looks up each view by its resource id in
 * the given source, casts it to the field's widget type and stores it. unbind sets the same
 * thirteen fields back to null. The activity's ButterKnife.bind call in onCreate runs before
 * initView, so every field below is filled before the activity first uses it.
 */
package com.example.hl95.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.hl95.R;
import com.example.hl95.been.ContainsEmojiEditText;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * Binder for HomePagerSelectorActivity. The type bound lets it serve subclasses too, since every
 * field is written through the target reference.
 */
public class HomePagerSelectorActivity$$ViewBinder<T extends HomePagerSelectorActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is fetched with findRequiredView and then cast. The quoted field description only
   * appears in the error raised when an id is missing or the cast fails.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mImSelectorBack, "field 'mImSelectorBack'");
    target.mImSelectorBack = (ImageView) finder.castView(view, R.id.mImSelectorBack, "field 'mImSelectorBack'");
    view = finder.findRequiredView(source, R.id.mEditSelector, "field 'mEditSelector'");
    // ContainsEmojiEditText is an app class, so the layout must declare that exact widget under
    // this id for the cast to succeed.
    target.mEditSelector = (ContainsEmojiEditText) finder.castView(view, R.id.mEditSelector, "field 'mEditSelector'");
    view = finder.findRequiredView(source, R.id.mTvSelector, "field 'mTvSelector'");
    target.mTvSelector = (TextView) finder.castView(view, R.id.mTvSelector, "field 'mTvSelector'");
    view = finder.findRequiredView(source, R.id.mGridViewSelector, "field 'mGridViewSelector'");
    target.mGridViewSelector = (GridView) finder.castView(view, R.id.mGridViewSelector, "field 'mGridViewSelector'");
    view = finder.findRequiredView(source, R.id.mListViewHistorySelector, "field 'mListViewHistorySelector'");
    target.mListViewHistorySelector = (ListView) finder.castView(view, R.id.mListViewHistorySelector, "field 'mListViewHistorySelector'");
    view = finder.findRequiredView(source, R.id.mLinSelectorFirst, "field 'mLinSelectorFirst'");
    target.mLinSelectorFirst = (LinearLayout) finder.castView(view, R.id.mLinSelectorFirst, "field 'mLinSelectorFirst'");
    view = finder.findRequiredView(source, R.id.mTvSelectorLength, "field 'mTvSelectorLength'");
    target.mTvSelectorLength = (TextView) finder.castView(view, R.id.mTvSelectorLength, "field 'mTvSelectorLength'");
    view = finder.findRequiredView(source, R.id.mLinSelectorSecond, "field 'mLinSelectorSecond'");
    target.mLinSelectorSecond = (LinearLayout) finder.castView(view, R.id.mLinSelectorSecond, "field 'mLinSelectorSecond'");
    view = finder.findRequiredView(source, R.id.mPullListViewSelector, "field 'mPullListViewSelector'");
    // The field receives the pull-to-refresh wrapper itself; the activity reaches the inner
    // ListView through getRefreshableView.
    target.mPullListViewSelector = (PullToRefreshListView) finder.castView(view, R.id.mPullListViewSelector, "field 'mPullListViewSelector'");
    view = finder.findRequiredView(source, R.id.mTvLineParent, "field 'mTvLineParent'");
    target.mTvLineParent = (TextView) finder.castView(view, R.id.mTvLineParent, "field 'mTvLineParent'");
    view = finder.findRequiredView(source, R.id.mLinTitle, "field 'mLinTitle'");
    target.mLinTitle = (LinearLayout) finder.castView(view, R.id.mLinTitle, "field 'mLinTitle'");
    view = finder.findRequiredView(source, R.id.mImDelete, "field 'mImDelete'");
    target.mImDelete = (ImageView) finder.castView(view, R.id.mImDelete, "field 'mImDelete'");
    view = finder.findRequiredView(source, R.id.mRelHistory, "field 'mRelHistory'");
    target.mRelHistory = (RelativeLayout) finder.castView(view, R.id.mRelHistory, "field 'mRelHistory'");
  }

  /**
   * Drops the references to all thirteen bound views, so the target no longer holds the view tree.
   */
  @Override
  public void unbind(T target) {
    target.mImSelectorBack = null;
    target.mEditSelector = null;
    target.mTvSelector = null;
    target.mGridViewSelector = null;
    target.mListViewHistorySelector = null;
    target.mLinSelectorFirst = null;
    target.mTvSelectorLength = null;
    target.mLinSelectorSecond = null;
    target.mPullListViewSelector = null;
    target.mTvLineParent = null;
    target.mLinTitle = null;
    target.mImDelete = null;
    target.mRelHistory = null;
  }
}
