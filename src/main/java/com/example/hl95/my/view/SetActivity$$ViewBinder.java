/*
 * Binds SetActivity's annotated fields to the views of its inflated layout and sets up click
 * handling for some of them. bind looks up each id in the source, casts the view to the field's
 * type and stores it on the target. For the header image, the title-right text, the head row, the
 * nickname, sex and change-password rows and the confirm text, it also attaches a listener that
 * forwards the click to target.onViewClicked, which dispatches on the view id. unbind clears the
 * same fields so the activity stops holding the views.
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

/**
 * Generic over T so one binder serves SetActivity and any subclass of it. The fields it writes
 * have no access modifier in SetActivity, so this class must live in the same package.
 */
public class SetActivity$$ViewBinder<T extends SetActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that names the quoted description when the id is
    // missing from the layout, so every bound id must exist in set_activity. The local view is
    // reused for each lookup, so a listener must be attached right after its own lookup.
    view = finder.findRequiredView(source, R.id.mImIncludeFinish, "field 'mImIncludeFinish' and method 'onViewClicked'");
    target.mImIncludeFinish = finder.castView(view, R.id.mImIncludeFinish, "field 'mImIncludeFinish'");
    // The debouncing listener filters rapid repeat clicks, so a quick double tap does not reach
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        final View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The title gets no listener; initView only writes text to it.
    view = finder.findRequiredView(source, R.id.mTvIncludeTitle, "field 'mTvIncludeTitle'");
    target.mTvIncludeTitle = finder.castView(view, R.id.mTvIncludeTitle, "field 'mTvIncludeTitle'");
    view = finder.findRequiredView(source, R.id.mTvIncludeTitleRight, "field 'mTvIncludeTitleRight' and method 'onViewClicked'");
    target.mTvIncludeTitleRight = finder.castView(view, R.id.mTvIncludeTitleRight, "field 'mTvIncludeTitleRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        final View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mLinHeadSet, "field 'mLinHeadSet' and method 'onViewClicked'");
    target.mLinHeadSet = finder.castView(view, R.id.mLinHeadSet, "field 'mLinHeadSet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        final View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mImNickNameSet, "field 'mImNickNameSet'");
    target.mImNickNameSet = finder.castView(view, R.id.mImNickNameSet, "field 'mImNickNameSet'");
    view = finder.findRequiredView(source, R.id.mRelNickNameSet, "field 'mRelNickNameSet' and method 'onViewClicked'");
    target.mRelNickNameSet = finder.castView(view, R.id.mRelNickNameSet, "field 'mRelNickNameSet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        final View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mImSexSet, "field 'mImSexSet'");
    target.mImSexSet = finder.castView(view, R.id.mImSexSet, "field 'mImSexSet'");
    view = finder.findRequiredView(source, R.id.mRelSexSet, "field 'mRelSexSet' and method 'onViewClicked'");
    target.mRelSexSet = finder.castView(view, R.id.mRelSexSet, "field 'mRelSexSet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        final View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mImChangePwdSet, "field 'mImChangePwdSet'");
    target.mImChangePwdSet = finder.castView(view, R.id.mImChangePwdSet, "field 'mImChangePwdSet'");
    view = finder.findRequiredView(source, R.id.mRelChangePwdSet, "field 'mRelChangePwdSet' and method 'onViewClicked'");
    target.mRelChangePwdSet = finder.castView(view, R.id.mRelChangePwdSet, "field 'mRelChangePwdSet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        final View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mImPhoneSet, "field 'mImPhoneSet'");
    target.mImPhoneSet = finder.castView(view, R.id.mImPhoneSet, "field 'mImPhoneSet'");
    // The phone row and its image are bound without any listener, so tapping them does nothing;
    // only mTvPhoneSet shows data, the account.
    view = finder.findRequiredView(source, R.id.mRelPhoneSet, "field 'mRelPhoneSet'");
    target.mRelPhoneSet = finder.castView(view, R.id.mRelPhoneSet, "field 'mRelPhoneSet'");
    view = finder.findRequiredView(source, R.id.mTvConfirmActivivate, "field 'mTvConfirmActivivate' and method 'onViewClicked'");
    target.mTvConfirmActivivate = finder.castView(view, R.id.mTvConfirmActivivate, "field 'mTvConfirmActivivate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        final View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mTvNickNameSet, "field 'mTvNickNameSet'");
    target.mTvNickNameSet = finder.castView(view, R.id.mTvNickNameSet, "field 'mTvNickNameSet'");
    view = finder.findRequiredView(source, R.id.mTvSexSet, "field 'mTvSexSet'");
    target.mTvSexSet = finder.castView(view, R.id.mTvSexSet, "field 'mTvSexSet'");
    view = finder.findRequiredView(source, R.id.mTvPhoneSet, "field 'mTvPhoneSet'");
    target.mTvPhoneSet = finder.castView(view, R.id.mTvPhoneSet, "field 'mTvPhoneSet'");
    view = finder.findRequiredView(source, R.id.mImHeadSet, "field 'mImHeadSet'");
    target.mImHeadSet = finder.castView(view, R.id.mImHeadSet, "field 'mImHeadSet'");
  }

  /**
   * Only the fields are nulled. The listeners set in bind stay on the views and still reach target
   * through their captured reference until the views themselves are released.
   */
  @Override public void unbind(T target) {
    target.mImIncludeFinish = null;
    target.mTvIncludeTitle = null;
    target.mTvIncludeTitleRight = null;
    target.mLinHeadSet = null;
    target.mImNickNameSet = null;
    target.mRelNickNameSet = null;
    target.mImSexSet = null;
    target.mRelSexSet = null;
    target.mImChangePwdSet = null;
    target.mRelChangePwdSet = null;
    target.mImPhoneSet = null;
    target.mRelPhoneSet = null;
    target.mTvConfirmActivivate = null;
    target.mTvNickNameSet = null;
    target.mTvSexSet = null;
    target.mTvPhoneSet = null;
    target.mImHeadSet = null;
  }
}
