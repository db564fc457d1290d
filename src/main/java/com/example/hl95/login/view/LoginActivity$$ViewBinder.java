/*
 * Connects LoginActivity's sixteen view fields to the views in its layout and routes clicks back
 * to it. bind looks up each id in source through the Finder, casts the view to the field's
 * declared type and stores it on target. For ten of the ids it also attaches a debouncing click
 * listener that calls target.onViewClicked with the clicked view, so one switch in the activity
 * handles every button. unbind sets the same sixteen fields back to null; it only makes sense
 * after bind, and it leaves the click listeners attached to the views.
 */
package com.example.hl95.login.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.hl95.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The single local variable view is reused for every lookup. Each listener is attached right
   * after its own lookup and before view is reassigned, so moving a setOnClickListener call below
   * the next findRequiredView would attach it to the wrong view. The description strings only feed
   * the error raised when a required id is absent from source, so a missing view fails here at
   * bind time rather than later as a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView locates the view and castView converts it to the field's type. A layout
    // view of a different class fails at this step, with the same description text in the error.
    view = finder.findRequiredView(source, R.id.mImIncludeFinish, "field 'mImIncludeFinish' and method 'onViewClicked'");
    target.mImIncludeFinish = finder.castView(view, R.id.mImIncludeFinish, "field 'mImIncludeFinish'");
    // Each listener passes the clicked view itself, and onViewClicked switches on that view's id.
    // The debouncing base class drops a second click that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click method only get the field assignment and no listener.
    view = finder.findRequiredView(source, R.id.mTvIncludeTitle, "field 'mTvIncludeTitle'");
    target.mTvIncludeTitle = finder.castView(view, R.id.mTvIncludeTitle, "field 'mTvIncludeTitle'");
    view = finder.findRequiredView(source, R.id.mTvIncludeTitleRight, "field 'mTvIncludeTitleRight' and method 'onViewClicked'");
    target.mTvIncludeTitleRight = finder.castView(view, R.id.mTvIncludeTitleRight, "field 'mTvIncludeTitleRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mRelIncludeTitle, "field 'mRelIncludeTitle'");
    target.mRelIncludeTitle = finder.castView(view, R.id.mRelIncludeTitle, "field 'mRelIncludeTitle'");
    view = finder.findRequiredView(source, R.id.mEditTextPhoneLogin, "field 'mEditTextPhoneLogin'");
    target.mEditTextPhoneLogin = finder.castView(view, R.id.mEditTextPhoneLogin, "field 'mEditTextPhoneLogin'");
    view = finder.findRequiredView(source, R.id.mRelDeletePhoneLogin, "field 'mRelDeletePhoneLogin' and method 'onViewClicked'");
    target.mRelDeletePhoneLogin = finder.castView(view, R.id.mRelDeletePhoneLogin, "field 'mRelDeletePhoneLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mEditTextPwdLogin, "field 'mEditTextPwdLogin'");
    target.mEditTextPwdLogin = finder.castView(view, R.id.mEditTextPwdLogin, "field 'mEditTextPwdLogin'");
    view = finder.findRequiredView(source, R.id.mTvForgetPwdLogin, "field 'mTvForgetPwdLogin' and method 'onViewClicked'");
    target.mTvForgetPwdLogin = finder.castView(view, R.id.mTvForgetPwdLogin, "field 'mTvForgetPwdLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mTvQuickLogin, "field 'mTvQuickLogin' and method 'onViewClicked'");
    target.mTvQuickLogin = finder.castView(view, R.id.mTvQuickLogin, "field 'mTvQuickLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mTvLogin, "field 'mTvLogin' and method 'onViewClicked'");
    target.mTvLogin = finder.castView(view, R.id.mTvLogin, "field 'mTvLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mTvLineParent, "field 'mTvLineParent'");
    target.mTvLineParent = finder.castView(view, R.id.mTvLineParent, "field 'mTvLineParent'");
    view = finder.findRequiredView(source, R.id.mImWeChatLogin, "field 'mImWeChatLogin' and method 'onViewClicked'");
    target.mImWeChatLogin = finder.castView(view, R.id.mImWeChatLogin, "field 'mImWeChatLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mImSinaLogin, "field 'mImSinaLogin' and method 'onViewClicked'");
    target.mImSinaLogin = finder.castView(view, R.id.mImSinaLogin, "field 'mImSinaLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mImQQLogin, "field 'mImQQLogin' and method 'onViewClicked'");
    target.mImQQLogin = finder.castView(view, R.id.mImQQLogin, "field 'mImQQLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This container receives the show/hide clicks. The image looked up next has no listener of
    // its own; it is the view whose icon and tag onViewClicked swaps.
    view = finder.findRequiredView(source, R.id.mRelDisplayPwdPhoneLogin, "field 'mRelDisplayPwdPhoneLogin' and method 'onViewClicked'");
    target.mRelDisplayPwdPhoneLogin = finder.castView(view, R.id.mRelDisplayPwdPhoneLogin, "field 'mRelDisplayPwdPhoneLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mImDisplayPwdPhoneLogin, "field 'mImDisplayPwdPhoneLogin'");
    target.mImDisplayPwdPhoneLogin = finder.castView(view, R.id.mImDisplayPwdPhoneLogin, "field 'mImDisplayPwdPhoneLogin'");
  }

  /**
   * Only drops the activity's references. The views and their listeners stay as they are, and
   * calling bind again reassigns every field.
   */
  @Override public void unbind(T target) {
    target.mImIncludeFinish = null;
    target.mTvIncludeTitle = null;
    target.mTvIncludeTitleRight = null;
    target.mRelIncludeTitle = null;
    target.mEditTextPhoneLogin = null;
    target.mRelDeletePhoneLogin = null;
    target.mEditTextPwdLogin = null;
    target.mTvForgetPwdLogin = null;
    target.mTvQuickLogin = null;
    target.mTvLogin = null;
    target.mTvLineParent = null;
    target.mImWeChatLogin = null;
    target.mImSinaLogin = null;
    target.mImQQLogin = null;
    target.mRelDisplayPwdPhoneLogin = null;
    target.mImDisplayPwdPhoneLogin = null;
  }
}
