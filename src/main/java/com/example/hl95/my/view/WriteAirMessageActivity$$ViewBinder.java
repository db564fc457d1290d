/*
 * Copies views from an inflated layout into the fields of a WriteAirMessageActivity and clears
 * them again. bind finds each of the ten views by its resource ID in source through the finder,
 * casts it to the field's widget type and stores it on target. unbind sets those same ten fields
 * back to null. bind can only succeed once the layout holding every ID has been inflated.
 */
package com.example.hl95.my.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.example.hl95.R;

/**
 * Generic over T so it can bind any WriteAirMessageActivity subclass. The fields it writes have no
 * access modifier, so the binder has to sit in the activity's package.
 */
public class WriteAirMessageActivity$$ViewBinder<T extends WriteAirMessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup, so each found view is cast and stored
    // before the next lookup overwrites it.
    View view;
    // findRequiredView fails instead of returning null when the ID is absent, and the quoted text
    // names the field in that failure. A missing layout ID therefore shows up at bind time.
    view = finder.findRequiredView(source, R.id.mImWriteAirFinish, "field 'mImWriteAirFinish'");
    target.mImWriteAirFinish = (ImageView) finder.castView(view, R.id.mImWriteAirFinish, "field 'mImWriteAirFinish'");
    view = finder.findRequiredView(source, R.id.mEditWriteAirName, "field 'mEditWriteAirName'");
    target.mEditWriteAirName = (EditText) finder.castView(view, R.id.mEditWriteAirName, "field 'mEditWriteAirName'");
    view = finder.findRequiredView(source, R.id.mEditWriteAirAddress, "field 'mEditWriteAirAddress'");
    target.mEditWriteAirAddress = (EditText) finder.castView(view, R.id.mEditWriteAirAddress, "field 'mEditWriteAirAddress'");
    view = finder.findRequiredView(source, R.id.mLinWriteAirAddress, "field 'mLinWriteAirAddress'");
    target.mLinWriteAirAddress = (LinearLayout) finder.castView(view, R.id.mLinWriteAirAddress, "field 'mLinWriteAirAddress'");
    view = finder.findRequiredView(source, R.id.mEditWritePhone, "field 'mEditWritePhone'");
    target.mEditWritePhone = (EditText) finder.castView(view, R.id.mEditWritePhone, "field 'mEditWritePhone'");
    view = finder.findRequiredView(source, R.id.mEditWriteAirEmail, "field 'mEditWriteAirEmail'");
    target.mEditWriteAirEmail = (EditText) finder.castView(view, R.id.mEditWriteAirEmail, "field 'mEditWriteAirEmail'");
    view = finder.findRequiredView(source, R.id.mLinWriteAirEmail, "field 'mLinWriteAirEmail'");
    target.mLinWriteAirEmail = (LinearLayout) finder.castView(view, R.id.mLinWriteAirEmail, "field 'mLinWriteAirEmail'");
    view = finder.findRequiredView(source, R.id.mEiteWriteAirUserZf, "field 'mEiteWriteAirUserZf'");
    target.mEiteWriteAirUserZf = (EditText) finder.castView(view, R.id.mEiteWriteAirUserZf, "field 'mEiteWriteAirUserZf'");
    view = finder.findRequiredView(source, R.id.mLinWriteAirUserZf, "field 'mLinWriteAirUserZf'");
    target.mLinWriteAirUserZf = (LinearLayout) finder.castView(view, R.id.mLinWriteAirUserZf, "field 'mLinWriteAirUserZf'");
    view = finder.findRequiredView(source, R.id.mBtnWrityAirConfirm, "field 'mBtnWrityAirConfirm'");
    target.mBtnWrityAirConfirm = (Button) finder.castView(view, R.id.mBtnWrityAirConfirm, "field 'mBtnWrityAirConfirm'");
  }

  /**
   * Clears exactly the fields that bind assigns, so any field added to bind also needs a line
   * here.
   */
  @Override public void unbind(T target) {
    target.mImWriteAirFinish = null;
    target.mEditWriteAirName = null;
    target.mEditWriteAirAddress = null;
    target.mLinWriteAirAddress = null;
    target.mEditWritePhone = null;
    target.mEditWriteAirEmail = null;
    target.mLinWriteAirEmail = null;
    target.mEiteWriteAirUserZf = null;
    target.mLinWriteAirUserZf = null;
    target.mBtnWrityAirConfirm = null;
  }
}
