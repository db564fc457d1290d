/*
 * Binds the CardActivity layout to the activity. bind finds each of thirteen views by id in the
 * given source, casts it to its field's type and stores it on the target, and unbind later sets
 * the same thirteen fields back to null. Three of the views also get a click listener that
 * forwards to the target's single onViewClicked, which tells them apart by view id: the close
 * icon, the reload row and the enlarged-image overlay. ButterKnife.bind(this) in
 * CardActivity.onCreate reaches this class after setContentView, so no field is usable before
 * then.
 */
package com.example.hl95.my.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.hl95.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class CardActivity$$ViewBinder<T extends CardActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an exception naming the description string when an id is absent
   * from the inflated layout. castView fails the same way when the view is not of the field's
   * type. A layout change that drops or retypes any of these ids therefore breaks onCreate instead
   * of leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mImIncludeFinish, "field 'mImIncludeFinish' and method 'onViewClicked'");
    target.mImIncludeFinish = (ImageView) finder.castView(view, R.id.mImIncludeFinish, "field 'mImIncludeFinish'");
    // DebouncingOnClickListener drops a second click that arrives before the main thread has come
    // back round to its queue, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // view is reassigned from here on, which is why each listener is attached right after its own
    // lookup and before the next findRequiredView.
    view = finder.findRequiredView(source, R.id.mTvIncludeTitle, "field 'mTvIncludeTitle'");
    target.mTvIncludeTitle = (TextView) finder.castView(view, R.id.mTvIncludeTitle, "field 'mTvIncludeTitle'");
    view = finder.findRequiredView(source, R.id.mTvIncludeTitleRight, "field 'mTvIncludeTitleRight'");
    target.mTvIncludeTitleRight = (TextView) finder.castView(view, R.id.mTvIncludeTitleRight, "field 'mTvIncludeTitleRight'");
    view = finder.findRequiredView(source, R.id.mImIncludeTitleRight, "field 'mImIncludeTitleRight'");
    target.mImIncludeTitleRight = (ImageView) finder.castView(view, R.id.mImIncludeTitleRight, "field 'mImIncludeTitleRight'");
    view = finder.findRequiredView(source, R.id.mRelIncludeTitle, "field 'mRelIncludeTitle'");
    target.mRelIncludeTitle = (RelativeLayout) finder.castView(view, R.id.mRelIncludeTitle, "field 'mRelIncludeTitle'");
    view = finder.findRequiredView(source, R.id.mTvCardNum, "field 'mTvCardNum'");
    target.mTvCardNum = (TextView) finder.castView(view, R.id.mTvCardNum, "field 'mTvCardNum'");
    view = finder.findRequiredView(source, R.id.mListView, "field 'mListView'");
    // The cast requires mListView in the layout to be the pull-to-refresh widget itself, not a
    // plain ListView.
    target.mListView = (PullToRefreshListView) finder.castView(view, R.id.mListView, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.mRelProgressBarParent, "field 'mRelProgressBarParent'");
    target.mRelProgressBarParent = (RelativeLayout) finder.castView(view, R.id.mRelProgressBarParent, "field 'mRelProgressBarParent'");
    view = finder.findRequiredView(source, R.id.mTvReload, "field 'mTvReload'");
    target.mTvReload = (TextView) finder.castView(view, R.id.mTvReload, "field 'mTvReload'");
    view = finder.findRequiredView(source, R.id.mLinReload, "field 'mLinReload' and method 'onViewClicked'");
    target.mLinReload = (LinearLayout) finder.castView(view, R.id.mLinReload, "field 'mLinReload'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mRelReload, "field 'mRelReload'");
    target.mRelReload = (RelativeLayout) finder.castView(view, R.id.mRelReload, "field 'mRelReload'");
    view = finder.findRequiredView(source, R.id.mImBigBitmap, "field 'mImBigBitmap'");
    target.mImBigBitmap = (ImageView) finder.castView(view, R.id.mImBigBitmap, "field 'mImBigBitmap'");
    view = finder.findRequiredView(source, R.id.mRelBigBitmap, "field 'mRelBigBitmap' and method 'onViewClicked'");
    target.mRelBigBitmap = (RelativeLayout) finder.castView(view, R.id.mRelBigBitmap, "field 'mRelBigBitmap'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the thirteen field references are dropped here; the click listeners attached in bind are
   * left on their views.
   */
  @Override public void unbind(T target) {
    target.mImIncludeFinish = null;
    target.mTvIncludeTitle = null;
    target.mTvIncludeTitleRight = null;
    target.mImIncludeTitleRight = null;
    target.mRelIncludeTitle = null;
    target.mTvCardNum = null;
    target.mListView = null;
    target.mRelProgressBarParent = null;
    target.mTvReload = null;
    target.mLinReload = null;
    target.mRelReload = null;
    target.mImBigBitmap = null;
    target.mRelBigBitmap = null;
  }
}
