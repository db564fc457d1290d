/*
 * Connects each view field of ActivivateDetailsActivity to the view with the matching id inside
 * source, and later clears those fields again. bind looks up each id with findRequiredView and
 * casts the result to the field's type with castView. For the back image, the sign-up text and the
 * reload row, it also attaches a click listener that forwards to the activity's onViewClicked.
 * unbind sets every field that bind assigned back to null, so bind must run before the fields are
 * read and unbind only after they are no longer needed.
 */
package com.example.hl95.find.view;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.hl95.R;

public class ActivivateDetailsActivity$$ViewBinder<T extends com.example.hl95.find.view.ActivivateDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The description strings name the field, and the method for clickable views, so a missing id or
   * a wrong view type is reported against that member. findRequiredView treats every view here as
   * required, not optional.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local variable is reused for every lookup, so each click listener must be attached right
    // after its own lookup and before the variable is reassigned.
    View view;
    view = finder.findRequiredView(source, R.id.mImIncludeFinish, "field 'mImIncludeFinish' and method 'onViewClicked'");
    target.mImIncludeFinish = finder.castView(view, R.id.mImIncludeFinish, "field 'mImIncludeFinish'");
    // The listener captures the final target, so clicks reach the same activity instance that was
    // bound. The debouncing base class guards against a rapid second click on the back image,
    // which would otherwise call finish again.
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
    view = finder.findRequiredView(source, R.id.mImTitle, "field 'mImTitle'");
    target.mImTitle = finder.castView(view, R.id.mImTitle, "field 'mImTitle'");
    view = finder.findRequiredView(source, R.id.mTvSignUp, "field 'mTvSignUp' and method 'onViewClicked'");
    target.mTvSignUp = finder.castView(view, R.id.mTvSignUp, "field 'mTvSignUp'");
    // Sign-up clicks go to the same onViewClicked method, which tells the three clickable views
    // apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mTvTitle, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.mTvTitle, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.mTvStatus, "field 'mTvStatus'");
    target.mTvStatus = finder.castView(view, R.id.mTvStatus, "field 'mTvStatus'");
    view = finder.findRequiredView(source, R.id.mTvDate, "field 'mTvDate'");
    target.mTvDate = finder.castView(view, R.id.mTvDate, "field 'mTvDate'");
    view = finder.findRequiredView(source, R.id.mTvLine, "field 'mTvLine'");
    target.mTvLine = finder.castView(view, R.id.mTvLine, "field 'mTvLine'");
    view = finder.findRequiredView(source, R.id.mTvIntroduce, "field 'mTvIntroduce'");
    target.mTvIntroduce = finder.castView(view, R.id.mTvIntroduce, "field 'mTvIntroduce'");
    view = finder.findRequiredView(source, R.id.mLinIntroduce, "field 'mLinIntroduce'");
    target.mLinIntroduce = finder.castView(view, R.id.mLinIntroduce, "field 'mLinIntroduce'");
    // The web view is bound like any other field; the activity loads its HTML only after the data
    // request succeeds.
    view = finder.findRequiredView(source, R.id.mWebView, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.mWebView, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.mRelProgressBarParent, "field 'mRelProgressBarParent'");
    target.mRelProgressBarParent = finder.castView(view, R.id.mRelProgressBarParent, "field 'mRelProgressBarParent'");
    view = finder.findRequiredView(source, R.id.mTvReload, "field 'mTvReload'");
    target.mTvReload = finder.castView(view, R.id.mTvReload, "field 'mTvReload'");
    view = finder.findRequiredView(source, R.id.mLinReload, "field 'mLinReload' and method 'onViewClicked'");
    target.mLinReload = finder.castView(view, R.id.mLinReload, "field 'mLinReload'");
    // The reload row is the third clickable view; its click reruns the activity's data request
    // through onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mRelReload, "field 'mRelReload'");
    target.mRelReload = finder.castView(view, R.id.mRelReload, "field 'mRelReload'");
    view = finder.findRequiredView(source, R.id.mRelParent, "field 'mRelParent'");
    target.mRelParent = finder.castView(view, R.id.mRelParent, "field 'mRelParent'");
  }

  /**
   * Only the fields are cleared. The click listeners stay on their views and still reference the
   * target through the captured variable.
   */
  @Override
  public void unbind(T target) {
    target.mImIncludeFinish = null;
    target.mTvIncludeTitle = null;
    target.mTvIncludeTitleRight = null;
    target.mImIncludeTitleRight = null;
    target.mRelIncludeTitle = null;
    target.mImTitle = null;
    target.mTvSignUp = null;
    target.mTvTitle = null;
    target.mTvStatus = null;
    target.mTvDate = null;
    target.mTvLine = null;
    target.mTvIntroduce = null;
    target.mLinIntroduce = null;
    target.mWebView = null;
    target.mRelProgressBarParent = null;
    target.mTvReload = null;
    target.mLinReload = null;
    target.mRelReload = null;
    target.mRelParent = null;
  }
}
