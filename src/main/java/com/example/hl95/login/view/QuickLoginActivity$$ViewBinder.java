/*
 * Binds QuickLoginActivity's view fields and click handling to an inflated layout. bind looks up
 * ten views by resource id in source and casts each into the matching field on target. For four of
 * them (the finish image and the get-code, password-login and register texts) it also installs a
 * listener that forwards the clicked view to target.onViewClicked, which tells them apart by id.
 * unbind later clears the same ten fields.
 */
package com.example.hl95.login.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.hl95.R;

public class QuickLoginActivity$$ViewBinder<T extends com.example.hl95.login.view.QuickLoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception carrying this description when the id is absent from
    // source, so a layout missing any of these ids stops binding at that view instead of leaving a
    // null field.
    view = finder.findRequiredView(source, R.id.mImIncludeFinish, "field 'mImIncludeFinish' and method 'onViewClicked'");
    target.mImIncludeFinish = finder.castView(view, R.id.mImIncludeFinish, "field 'mImIncludeFinish'");
    // The debouncing listener drops clicks that arrive in quick succession, so a fast double tap
    // does not reach onViewClicked twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          // Each of the four listeners passes the clicked view itself, so the one handler must
          // branch on its id.
          target.onViewClicked(p0);
        }
      });
    // The title texts, header layout and divider line are bound as fields only, with no listener.
    view = finder.findRequiredView(source, R.id.mTvIncludeTitle, "field 'mTvIncludeTitle'");
    target.mTvIncludeTitle = finder.castView(view, R.id.mTvIncludeTitle, "field 'mTvIncludeTitle'");
    view = finder.findRequiredView(source, R.id.mTvIncludeTitleRight, "field 'mTvIncludeTitleRight'");
    target.mTvIncludeTitleRight = finder.castView(view, R.id.mTvIncludeTitleRight, "field 'mTvIncludeTitleRight'");
    view = finder.findRequiredView(source, R.id.mRelIncludeTitle, "field 'mRelIncludeTitle'");
    target.mRelIncludeTitle = finder.castView(view, R.id.mRelIncludeTitle, "field 'mRelIncludeTitle'");
    view = finder.findRequiredView(source, R.id.mTvLineParent, "field 'mTvLineParent'");
    target.mTvLineParent = finder.castView(view, R.id.mTvLineParent, "field 'mTvLineParent'");
    // The two edit texts get no listener; the activity reads their text when a code is requested
    // or a login is sent.
    view = finder.findRequiredView(source, R.id.mEditTextPhoneQuickLogin, "field 'mEditTextPhoneQuickLogin'");
    target.mEditTextPhoneQuickLogin = finder.castView(view, R.id.mEditTextPhoneQuickLogin, "field 'mEditTextPhoneQuickLogin'");
    view = finder.findRequiredView(source, R.id.mEditTextCodeQuickLogin, "field 'mEditTextCodeQuickLogin'");
    target.mEditTextCodeQuickLogin = finder.castView(view, R.id.mEditTextCodeQuickLogin, "field 'mEditTextCodeQuickLogin'");
    view = finder.findRequiredView(source, R.id.mTvGetCodeQuickLogin, "field 'mTvGetCodeQuickLogin' and method 'onViewClicked'");
    target.mTvGetCodeQuickLogin = finder.castView(view, R.id.mTvGetCodeQuickLogin, "field 'mTvGetCodeQuickLogin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.mTvUserPwdLoginQuickLogin, "field 'mTvUserPwdLoginQuickLogin' and method 'onViewClicked'");
    target.mTvUserPwdLoginQuickLogin = finder.castView(view, R.id.mTvUserPwdLoginQuickLogin, "field 'mTvUserPwdLoginQuickLogin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.mTvRigstQuickLogin, "field 'mTvRigstQuickLogin' and method 'onViewClicked'");
    target.mTvRigstQuickLogin = finder.castView(view, R.id.mTvRigstQuickLogin, "field 'mTvRigstQuickLogin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * This only nulls the fields and leaves the click listeners from bind in place, so a click on
   * those views after this still calls the target.
   */
  @Override public void unbind(T target) {
    target.mImIncludeFinish = null;
    target.mTvIncludeTitle = null;
    target.mTvIncludeTitleRight = null;
    target.mRelIncludeTitle = null;
    target.mTvLineParent = null;
    target.mEditTextPhoneQuickLogin = null;
    target.mEditTextCodeQuickLogin = null;
    target.mTvGetCodeQuickLogin = null;
    target.mTvUserPwdLoginQuickLogin = null;
    target.mTvRigstQuickLogin = null;
  }
}
