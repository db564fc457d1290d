/*
 * Attaches ChangePwdActivity's views to its fields and sends clicks on four of them to
 * onViewClicked. bind looks up each view id in source through the finder, casts the view to the
 * field's type and assigns it. The four clickable views (back icon, get-code button, change
 * button, eye-icon area) each get a DebouncingOnClickListener that hands the clicked view to
 * target.onViewClicked, which switches on its id. unbind clears the same thirteen fields that bind
 * sets, so it belongs after bind, once the views are no longer used.
 */
package com.example.hl95.login.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.hl95.R;

/**
 * T is bounded by ChangePwdActivity so the assignments below reach its package-private fields,
 * which is also why this class sits in the same package.
 */
public class ChangePwdActivity$$ViewBinder<T extends ChangePwdActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the given description when source lacks the id, so a layout
   * missing any of these ids stops binding at that view; the text names the field and, for
   * clickable views, the onViewClicked method.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One variable is reused for every lookup, so each listener must be attached right after its
    // own lookup and before view is reassigned.
    View view;
    view = finder.findRequiredView(source, R.id.mImIncludeFinish, "field 'mImIncludeFinish' and method 'onViewClicked'");
    target.mImIncludeFinish = finder.castView(view, R.id.mImIncludeFinish, "field 'mImIncludeFinish'");
    // The debouncing listener drops further clicks, on any view that uses it, until the main
    // thread re-enables it after the current click, so a quick double tap leads to one
    // onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view itself is passed on, so onViewClicked can tell the four sources apart
        // by getId().
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mTvIncludeTitle, "field 'mTvIncludeTitle'");
    target.mTvIncludeTitle = finder.castView(view, R.id.mTvIncludeTitle, "field 'mTvIncludeTitle'");
    view = finder.findRequiredView(source, R.id.mTvIncludeTitleRight, "field 'mTvIncludeTitleRight'");
    target.mTvIncludeTitleRight = finder.castView(view, R.id.mTvIncludeTitleRight, "field 'mTvIncludeTitleRight'");
    view = finder.findRequiredView(source, R.id.mRelIncludeTitle, "field 'mRelIncludeTitle'");
    target.mRelIncludeTitle = finder.castView(view, R.id.mRelIncludeTitle, "field 'mRelIncludeTitle'");
    view = finder.findRequiredView(source, R.id.mTvLineParent, "field 'mTvLineParent'");
    target.mTvLineParent = finder.castView(view, R.id.mTvLineParent, "field 'mTvLineParent'");
    view = finder.findRequiredView(source, R.id.mEditTextPhoneChangePwd, "field 'mEditTextPhoneChangePwd'");
    target.mEditTextPhoneChangePwd = finder.castView(view, R.id.mEditTextPhoneChangePwd, "field 'mEditTextPhoneChangePwd'");
    view = finder.findRequiredView(source, R.id.mEditTextCodeChangePwd, "field 'mEditTextCodeChangePwd'");
    target.mEditTextCodeChangePwd = finder.castView(view, R.id.mEditTextCodeChangePwd, "field 'mEditTextCodeChangePwd'");
    view = finder.findRequiredView(source, R.id.mTvGetCodeChangePwd, "field 'mTvGetCodeChangePwd' and method 'onViewClicked'");
    target.mTvGetCodeChangePwd = finder.castView(view, R.id.mTvGetCodeChangePwd, "field 'mTvGetCodeChangePwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mEditTextPwdChangePwd, "field 'mEditTextPwdChangePwd'");
    target.mEditTextPwdChangePwd = finder.castView(view, R.id.mEditTextPwdChangePwd, "field 'mEditTextPwdChangePwd'");
    view = finder.findRequiredView(source, R.id.mTvChangePwd, "field 'mTvChangePwd' and method 'onViewClicked'");
    target.mTvChangePwd = finder.castView(view, R.id.mTvChangePwd, "field 'mTvChangePwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mImIncludeTitleRight, "field 'mImIncludeTitleRight'");
    target.mImIncludeTitleRight = finder.castView(view, R.id.mImIncludeTitleRight, "field 'mImIncludeTitleRight'");
    view = finder.findRequiredView(source, R.id.mImDisplayPwdPhone, "field 'mImDisplayPwdPhone'");
    target.mImDisplayPwdPhone = finder.castView(view, R.id.mImDisplayPwdPhone, "field 'mImDisplayPwdPhone'");
    // The listener sits on the layout around the eye icon, not on mImDisplayPwdPhone, so a tap
    // anywhere in that area toggles password visibility.
    view = finder.findRequiredView(source, R.id.mRelDisplayPwdPhone, "field 'mRelDisplayPwdPhone' and method 'onViewClicked'");
    target.mRelDisplayPwdPhone = finder.castView(view, R.id.mRelDisplayPwdPhone, "field 'mRelDisplayPwdPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Drops the target's references to all thirteen bound views; after this, any use of those fields
   * throws NullPointerException.
   */
  @Override
  public void unbind(T target) {
    target.mImIncludeFinish = null;
    target.mTvIncludeTitle = null;
    target.mTvIncludeTitleRight = null;
    target.mRelIncludeTitle = null;
    target.mTvLineParent = null;
    target.mEditTextPhoneChangePwd = null;
    target.mEditTextCodeChangePwd = null;
    target.mTvGetCodeChangePwd = null;
    target.mEditTextPwdChangePwd = null;
    target.mTvChangePwd = null;
    target.mImIncludeTitleRight = null;
    target.mImDisplayPwdPhone = null;
    target.mRelDisplayPwdPhone = null;
  }
}
