/*
 * Connects AboutUsActivity to its layout. bind looks up seven views by id through the finder and
 * casts each into the matching field of the target. It gives four of them (the back icon and the
 * introduction, version and WeChat rows) a listener that forwards each click to
 * target.onViewClicked. unbind clears the same seven fields, so the fields are only usable between
 * the two calls.
 */
package com.example.hl95.my.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.hl95.R;

public class AboutUsActivity$$ViewBinder<T extends AboutUsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws, naming the description string, when an id is absent from the inflated
   * layout, so every id bound here must exist in that layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mImIncludeFinish, "field 'mImIncludeFinish' and method 'onViewClicked'");
    target.mImIncludeFinish = finder.castView(view, R.id.mImIncludeFinish, "field 'mImIncludeFinish'");
    // One onViewClicked serves all four clickable views and tells them apart by view id.
    // DebouncingOnClickListener ignores a repeat click that follows too quickly on the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.mTvIncludeTitle, "field 'mTvIncludeTitle'");
    target.mTvIncludeTitle = finder.castView(view, R.id.mTvIncludeTitle, "field 'mTvIncludeTitle'");
    view = finder.findRequiredView(source, R.id.mTvIncludeTitleRight, "field 'mTvIncludeTitleRight'");
    target.mTvIncludeTitleRight = finder.castView(view, R.id.mTvIncludeTitleRight, "field 'mTvIncludeTitleRight'");
    view = finder.findRequiredView(source, R.id.mRelIntroduceAbourUs, "field 'mRelIntroduceAbourUs' and method 'onViewClicked'");
    target.mRelIntroduceAbourUs = finder.castView(view, R.id.mRelIntroduceAbourUs, "field 'mRelIntroduceAbourUs'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.mTvVersionCodeAbourUs, "field 'mTvVersionCodeAbourUs'");
    target.mTvVersionCodeAbourUs = finder.castView(view, R.id.mTvVersionCodeAbourUs, "field 'mTvVersionCodeAbourUs'");
    view = finder.findRequiredView(source, R.id.mRelVersionCodeAbourUs, "field 'mRelVersionCodeAbourUs' and method 'onViewClicked'");
    target.mRelVersionCodeAbourUs = finder.castView(view, R.id.mRelVersionCodeAbourUs, "field 'mRelVersionCodeAbourUs'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.mRelAttentionWeChatAbourUs, "field 'mRelAttentionWeChatAbourUs' and method 'onViewClicked'");
    target.mRelAttentionWeChatAbourUs = finder.castView(view, R.id.mRelAttentionWeChatAbourUs, "field 'mRelAttentionWeChatAbourUs'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  /**
   * Only the fields set in bind are cleared; the click listeners stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.mImIncludeFinish = null;
    target.mTvIncludeTitle = null;
    target.mTvIncludeTitleRight = null;
    target.mRelIntroduceAbourUs = null;
    target.mTvVersionCodeAbourUs = null;
    target.mRelVersionCodeAbourUs = null;
    target.mRelAttentionWeChatAbourUs = null;
  }
}
