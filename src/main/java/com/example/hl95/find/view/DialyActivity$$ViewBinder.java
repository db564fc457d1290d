/*
 * Connects DialyActivity's annotated view fields to the views found in a layout source, and sends
 * clicks on three of those views to one handler. bind looks up each view by id through the finder,
 * casts it to the field's type and stores it on the target. For the praise icon, the back icon and
 * the reload row it also attaches a listener that forwards the click to onViewClicked. unbind
 * clears the same sixteen fields, but leaves the listeners on the views.
 */
package com.example.hl95.find.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.hl95.R;

/**
 * The type bound lets each lookup assign straight to the package-visible fields of DialyActivity
 * or a subclass of it.
 */
public class DialyActivity$$ViewBinder<T extends com.example.hl95.find.view.DialyActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * bind must run before the target reads any of these fields, because until then they are all
   * null.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener is attached to the view found just
    // before it.
    View view;
    // A required lookup fails at once if the id is absent from the source, and the quoted
    // description names the field and method in that failure.
    view = finder.findRequiredView(source, R.id.mImPraiseDialy, "field 'mImPraiseDialy' and method 'onViewClicked'");
    target.mImPraiseDialy = finder.castView(view, R.id.mImPraiseDialy, "field 'mImPraiseDialy'");
    // The debouncing listener filters out rapid repeat clicks, so a double tap on the praise icon
    // does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same onViewClicked, which tells the views apart by their
        // id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mImIncludeFinish, "field 'mImIncludeFinish' and method 'onViewClicked'");
    target.mImIncludeFinish = finder.castView(view, R.id.mImIncludeFinish, "field 'mImIncludeFinish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here most views are only stored as fields and get no click handling; the reload row is
    // the one exception.
    view = finder.findRequiredView(source, R.id.mTvIncludeTitle, "field 'mTvIncludeTitle'");
    target.mTvIncludeTitle = finder.castView(view, R.id.mTvIncludeTitle, "field 'mTvIncludeTitle'");
    view = finder.findRequiredView(source, R.id.mTvIncludeTitleRight, "field 'mTvIncludeTitleRight'");
    target.mTvIncludeTitleRight = finder.castView(view, R.id.mTvIncludeTitleRight, "field 'mTvIncludeTitleRight'");
    view = finder.findRequiredView(source, R.id.mImIncludeTitleRight, "field 'mImIncludeTitleRight'");
    target.mImIncludeTitleRight = finder.castView(view, R.id.mImIncludeTitleRight, "field 'mImIncludeTitleRight'");
    view = finder.findRequiredView(source, R.id.mRelIncludeTitle, "field 'mRelIncludeTitle'");
    target.mRelIncludeTitle = finder.castView(view, R.id.mRelIncludeTitle, "field 'mRelIncludeTitle'");
    view = finder.findRequiredView(source, R.id.mRelProgressBarParent, "field 'mRelProgressBarParent'");
    target.mRelProgressBarParent = finder.castView(view, R.id.mRelProgressBarParent, "field 'mRelProgressBarParent'");
    view = finder.findRequiredView(source, R.id.mTvReload, "field 'mTvReload'");
    target.mTvReload = finder.castView(view, R.id.mTvReload, "field 'mTvReload'");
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
    view = finder.findRequiredView(source, R.id.mScrollView, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.mScrollView, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.mTvTitle, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.mTvTitle, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.mIvTitleImage, "field 'mIvTitleImage'");
    target.mIvTitleImage = finder.castView(view, R.id.mIvTitleImage, "field 'mIvTitleImage'");
    view = finder.findRequiredView(source, R.id.mTvSubTitle, "field 'mTvSubTitle'");
    target.mTvSubTitle = finder.castView(view, R.id.mTvSubTitle, "field 'mTvSubTitle'");
    view = finder.findRequiredView(source, R.id.mTvBody, "field 'mTvBody'");
    target.mTvBody = finder.castView(view, R.id.mTvBody, "field 'mTvBody'");
    view = finder.findRequiredView(source, R.id.mListView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.mListView, "field 'mListView'");
  }

  /**
   * unbind only nulls the fields, so anything that reads them after unbind sees null.
   */
  @Override
  public void unbind(T target) {
    target.mImPraiseDialy = null;
    target.mImIncludeFinish = null;
    target.mTvIncludeTitle = null;
    target.mTvIncludeTitleRight = null;
    target.mImIncludeTitleRight = null;
    target.mRelIncludeTitle = null;
    target.mRelProgressBarParent = null;
    target.mTvReload = null;
    target.mLinReload = null;
    target.mRelReload = null;
    target.mScrollView = null;
    target.mTvTitle = null;
    target.mIvTitleImage = null;
    target.mTvSubTitle = null;
    target.mTvBody = null;
    target.mListView = null;
  }
}
