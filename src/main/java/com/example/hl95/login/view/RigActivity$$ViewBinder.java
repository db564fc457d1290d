/*
 * Connects RigActivity's annotated fields to the views of its inflated layout and routes clicks
 * back to the activity. bind looks up each id in the source through the Finder and casts the view
 * into the matching field. For the six clickable ids it also attaches a listener that forwards to
 * onViewClicked. unbind later nulls all thirteen fields so the activity stops holding the views.
 */
package com.example.hl95.login.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.hl95.R;

public class RigActivity$$ViewBinder<T extends RigActivity> implements ButterKnife.ViewBinder<T> {
	/**
	 * Each lookup carries a string naming the field and method that need the view, and
	 * findRequiredView puts it in the error it throws when the id is missing from the layout. A
	 * renamed or removed id therefore fails here at bind time rather than showing up later as a
	 * null field.
	 */
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// The same view reference is assigned to the field first and then given the click
		// listener, so the field and the click source are one object.
		view = finder.findRequiredView(source, R.id.mImIncludeFinish, "field 'mImIncludeFinish' and method 'onViewClicked'");
		target.mImIncludeFinish = finder.castView(view, R.id.mImIncludeFinish, "field 'mImIncludeFinish'");
		// DebouncingOnClickListener drops repeat clicks that arrive before the previous one has
		// been handled, then passes the clicked view on. onViewClicked tells the six clickable ids
		// apart by view.getId().
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.mTvIncludeTitle, "field 'mTvIncludeTitle'");
		target.mTvIncludeTitle = finder.castView(view, R.id.mTvIncludeTitle, "field 'mTvIncludeTitle'");
		view = finder.findRequiredView(source, R.id.mTvIncludeTitleRight, "field 'mTvIncludeTitleRight' and method 'onViewClicked'");
		target.mTvIncludeTitleRight = finder.castView(view, R.id.mTvIncludeTitleRight, "field 'mTvIncludeTitleRight'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.mRelIncludeTitle, "field 'mRelIncludeTitle'");
		target.mRelIncludeTitle = finder.castView(view, R.id.mRelIncludeTitle, "field 'mRelIncludeTitle'");
		view = finder.findRequiredView(source, R.id.mTvLineParent, "field 'mTvLineParent'");
		target.mTvLineParent = finder.castView(view, R.id.mTvLineParent, "field 'mTvLineParent'");
		view = finder.findRequiredView(source, R.id.mEditTextPhoneRigst, "field 'mEditTextPhoneRigst'");
		target.mEditTextPhoneRigst = finder.castView(view, R.id.mEditTextPhoneRigst, "field 'mEditTextPhoneRigst'");
		view = finder.findRequiredView(source, R.id.mEditTextCodeRigst, "field 'mEditTextCodeRigst'");
		target.mEditTextCodeRigst = finder.castView(view, R.id.mEditTextCodeRigst, "field 'mEditTextCodeRigst'");
		view = finder.findRequiredView(source, R.id.mTvGetCodeRigst, "field 'mTvGetCodeRigst' and method 'onViewClicked'");
		target.mTvGetCodeRigst = finder.castView(view, R.id.mTvGetCodeRigst, "field 'mTvGetCodeRigst'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.mEditTextPwdRigst, "field 'mEditTextPwdRigst'");
		target.mEditTextPwdRigst = finder.castView(view, R.id.mEditTextPwdRigst, "field 'mEditTextPwdRigst'");
		view = finder.findRequiredView(source, R.id.mTvRigst, "field 'mTvRigst' and method 'onViewClicked'");
		target.mTvRigst = finder.castView(view, R.id.mTvRigst, "field 'mTvRigst'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.mRelProtocolRigst, "field 'mRelProtocolRigst' and method 'onViewClicked'");
		target.mRelProtocolRigst = finder.castView(view, R.id.mRelProtocolRigst, "field 'mRelProtocolRigst'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.mImDisplayPwdPhoneRigst, "field 'mImDisplayPwdPhoneRigst'");
		target.mImDisplayPwdPhoneRigst = finder.castView(view, R.id.mImDisplayPwdPhoneRigst, "field 'mImDisplayPwdPhoneRigst'");
		view = finder.findRequiredView(source, R.id.mRelDisplayPwdPhoneRigst, "field 'mRelDisplayPwdPhoneRigst' and method 'onViewClicked'");
		target.mRelDisplayPwdPhoneRigst = finder.castView(view, R.id.mRelDisplayPwdPhoneRigst, "field 'mRelDisplayPwdPhoneRigst'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	/**
	 * Clears every field that bind assigned, one line per field. Any field added to bind needs a
	 * matching line here, or the activity keeps a reference to that view after unbinding.
	 */
	@Override public void unbind(T target) {
		target.mImIncludeFinish = null;
		target.mTvIncludeTitle = null;
		target.mTvIncludeTitleRight = null;
		target.mRelIncludeTitle = null;
		target.mTvLineParent = null;
		target.mEditTextPhoneRigst = null;
		target.mEditTextCodeRigst = null;
		target.mTvGetCodeRigst = null;
		target.mEditTextPwdRigst = null;
		target.mTvRigst = null;
		target.mRelProtocolRigst = null;
		target.mImDisplayPwdPhoneRigst = null;
		target.mRelDisplayPwdPhoneRigst = null;
	}
}
