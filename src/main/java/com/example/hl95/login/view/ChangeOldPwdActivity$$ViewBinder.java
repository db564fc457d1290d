/*
 * Binding code for ChangeOldPwdActivity. bind looks up each of the eight views in source by id and
 * casts each into the matching target field. It also attaches click listeners to the back image
 * and the submit text, and both forward to target.onViewClicked, which tells them apart by view
 * id. unbind clears the same eight fields. Every lookup is required, so bind must run once the
 * layout holding these ids is in place.
 */
package com.example.hl95.login.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.hl95.R;

public class ChangeOldPwdActivity$$ViewBinder<T extends ChangeOldPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent, and the description
    // string names the field and method in that failure.
    view = finder.findRequiredView(source, R.id.mImIncludeFinish, "field 'mImIncludeFinish' and method 'onViewClicked'");
    target.mImIncludeFinish = finder.castView(view, R.id.mImIncludeFinish, "field 'mImIncludeFinish'");
    // DebouncingOnClickListener drops any further click that arrives before it re-enables on the
    // next main-thread pass, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mTvIncludeTitle, "field 'mTvIncludeTitle'");
    target.mTvIncludeTitle = finder.castView(view, R.id.mTvIncludeTitle, "field 'mTvIncludeTitle'");
    view = finder.findRequiredView(source, R.id.mTvIncludeTitleRight, "field 'mTvIncludeTitleRight'");
    target.mTvIncludeTitleRight = finder.castView(view, R.id.mTvIncludeTitleRight, "field 'mTvIncludeTitleRight'");
    view = finder.findRequiredView(source, R.id.mRelIncludeTitle, "field 'mRelIncludeTitle'");
    target.mRelIncludeTitle = finder.castView(view, R.id.mRelIncludeTitle, "field 'mRelIncludeTitle'");
    view = finder.findRequiredView(source, R.id.mEditTextOldPwdNewPwd, "field 'mEditTextOldPwdNewPwd'");
    target.mEditTextOldPwdNewPwd = finder.castView(view, R.id.mEditTextOldPwdNewPwd, "field 'mEditTextOldPwdNewPwd'");
    view = finder.findRequiredView(source, R.id.mEditTextnewPwdChangeNewPwd, "field 'mEditTextnewPwdChangeNewPwd'");
    target.mEditTextnewPwdChangeNewPwd = finder.castView(view, R.id.mEditTextnewPwdChangeNewPwd, "field 'mEditTextnewPwdChangeNewPwd'");
    view = finder.findRequiredView(source, R.id.mEditTextSecondNewPwdChangeNewPwd, "field 'mEditTextSecondNewPwdChangeNewPwd'");
    target.mEditTextSecondNewPwdChangeNewPwd = finder.castView(view, R.id.mEditTextSecondNewPwdChangeNewPwd, "field 'mEditTextSecondNewPwdChangeNewPwd'");
    view = finder.findRequiredView(source, R.id.mTvNewPwdChangeNewPwd, "field 'mTvNewPwdChangeNewPwd' and method 'onViewClicked'");
    target.mTvNewPwdChangeNewPwd = finder.castView(view, R.id.mTvNewPwdChangeNewPwd, "field 'mTvNewPwdChangeNewPwd'");
    // This uses the same listener pattern as the back button, so a fast double tap on submit
    // starts only one change-password call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields are reset here; the click listeners set in bind stay on the views and still
   * hold target.
   */
  @Override public void unbind(T target) {
    target.mImIncludeFinish = null;
    target.mTvIncludeTitle = null;
    target.mTvIncludeTitleRight = null;
    target.mRelIncludeTitle = null;
    target.mEditTextOldPwdNewPwd = null;
    target.mEditTextnewPwdChangeNewPwd = null;
    target.mEditTextSecondNewPwdChangeNewPwd = null;
    target.mTvNewPwdChangeNewPwd = null;
  }
}
