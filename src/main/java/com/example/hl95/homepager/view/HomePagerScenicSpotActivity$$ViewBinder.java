/*
 * Attaches the views of HomePagerScenicSpotActivity's layout to the activity's fields and routes
 * four of those views' clicks to its onViewClicked. bind walks a fixed list of ids. For each id it
 * asks the finder for the view in source, casts it to the field's type and stores it on the
 * target; the back button and the three filter headers also get a click listener. unbind clears
 * the same fields, so it belongs after bind, and the target must not read those fields afterwards.
 * The activity reaches bind through ButterKnife.bind(this) in its onCreate, before any field is
 * read.
 */
package com.example.hl95.homepager.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.hl95.R;
import com.example.hl95.been.ContainsEmojiEditText;

/**
 * The type parameter lets the same binder serve the activity or any subclass of it, since every
 * field and onViewClicked are reached only through target.
 */
public class HomePagerScenicSpotActivity$$ViewBinder<T extends HomePagerScenicSpotActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once per bind; source is the object searched for views. Each description string names the
   * field or method, so a missing id or a wrong view type is reported by name instead of surfacing
   * later as a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each listener is attached right after its own lookup,
    // before view is overwritten by the next one.
    View view;
    view = finder.findRequiredView(source, R.id.mRelBackHomePagerScenicSpot, "field 'mRelBackHomePagerScenicSpot' and method 'onViewClicked'");
    target.mRelBackHomePagerScenicSpot = finder.castView(view, R.id.mRelBackHomePagerScenicSpot, "field 'mRelBackHomePagerScenicSpot'");
    // DebouncingOnClickListener drops a repeat click that arrives before the first has been
    // handled, so rapid taps reach onViewClicked once; doClick forwards the clicked view, whose id
    // onViewClicked switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a listener get only the lookup and the cast; castView checks the found view
    // against the field's declared type, such as ImageView or ContainsEmojiEditText.
    view = finder.findRequiredView(source, R.id.mImSelectorHomePagerScenicSpot, "field 'mImSelectorHomePagerScenicSpot'");
    target.mImSelectorHomePagerScenicSpot = finder.castView(view, R.id.mImSelectorHomePagerScenicSpot, "field 'mImSelectorHomePagerScenicSpot'");
    view = finder.findRequiredView(source, R.id.mEditTextSelectorHomePagerScenicSpot, "field 'mEditTextSelectorHomePagerScenicSpot'");
    target.mEditTextSelectorHomePagerScenicSpot = finder.castView(view, R.id.mEditTextSelectorHomePagerScenicSpot, "field 'mEditTextSelectorHomePagerScenicSpot'");
    view = finder.findRequiredView(source, R.id.mRelSelectorHomePagerScenicSpot, "field 'mRelSelectorHomePagerScenicSpot'");
    target.mRelSelectorHomePagerScenicSpot = finder.castView(view, R.id.mRelSelectorHomePagerScenicSpot, "field 'mRelSelectorHomePagerScenicSpot'");
    view = finder.findRequiredView(source, R.id.mTvCardTypeHomePagerScenicSpot, "field 'mTvCardTypeHomePagerScenicSpot'");
    target.mTvCardTypeHomePagerScenicSpot = finder.castView(view, R.id.mTvCardTypeHomePagerScenicSpot, "field 'mTvCardTypeHomePagerScenicSpot'");
    view = finder.findRequiredView(source, R.id.mRelCardTypeHomePagerScenicSpot, "field 'mRelCardTypeHomePagerScenicSpot'");
    target.mRelCardTypeHomePagerScenicSpot = finder.castView(view, R.id.mRelCardTypeHomePagerScenicSpot, "field 'mRelCardTypeHomePagerScenicSpot'");
    view = finder.findRequiredView(source, R.id.mLinHomePagerScenicSpotSelector, "field 'mLinHomePagerScenicSpotSelector'");
    target.mLinHomePagerScenicSpotSelector = finder.castView(view, R.id.mLinHomePagerScenicSpotSelector, "field 'mLinHomePagerScenicSpotSelector'");
    view = finder.findRequiredView(source, R.id.mRbTabLineHomePagerScenicSpotNormal, "field 'mRbTabLineHomePagerScenicSpotNormal'");
    target.mRbTabLineHomePagerScenicSpotNormal = finder.castView(view, R.id.mRbTabLineHomePagerScenicSpotNormal, "field 'mRbTabLineHomePagerScenicSpotNormal'");
    view = finder.findRequiredView(source, R.id.mRbTabLineHomePagerScenicSpotVip, "field 'mRbTabLineHomePagerScenicSpotVip'");
    target.mRbTabLineHomePagerScenicSpotVip = finder.castView(view, R.id.mRbTabLineHomePagerScenicSpotVip, "field 'mRbTabLineHomePagerScenicSpotVip'");
    view = finder.findRequiredView(source, R.id.mRgTabLineHomePagerScenicSpot, "field 'mRgTabLineHomePagerScenicSpot'");
    target.mRgTabLineHomePagerScenicSpot = finder.castView(view, R.id.mRgTabLineHomePagerScenicSpot, "field 'mRgTabLineHomePagerScenicSpot'");
    view = finder.findRequiredView(source, R.id.mImTabLineHomePagerScenicSpot, "field 'mImTabLineHomePagerScenicSpot'");
    target.mImTabLineHomePagerScenicSpot = finder.castView(view, R.id.mImTabLineHomePagerScenicSpot, "field 'mImTabLineHomePagerScenicSpot'");
    view = finder.findRequiredView(source, R.id.mTvScreenLeft, "field 'mTvScreenLeft'");
    target.mTvScreenLeft = finder.castView(view, R.id.mTvScreenLeft, "field 'mTvScreenLeft'");
    view = finder.findRequiredView(source, R.id.mImScreenLeft, "field 'mImScreenLeft'");
    target.mImScreenLeft = finder.castView(view, R.id.mImScreenLeft, "field 'mImScreenLeft'");
    // Same pattern as the back button: the left, centre and right filter headers all share
    // onViewClicked, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.mLinScreenLeft, "field 'mLinScreenLeft' and method 'onViewClicked'");
    target.mLinScreenLeft = finder.castView(view, R.id.mLinScreenLeft, "field 'mLinScreenLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mTvScreenCenter, "field 'mTvScreenCenter'");
    target.mTvScreenCenter = finder.castView(view, R.id.mTvScreenCenter, "field 'mTvScreenCenter'");
    view = finder.findRequiredView(source, R.id.mImScreenCenter, "field 'mImScreenCenter'");
    target.mImScreenCenter = finder.castView(view, R.id.mImScreenCenter, "field 'mImScreenCenter'");
    view = finder.findRequiredView(source, R.id.mLinScreenCenter, "field 'mLinScreenCenter' and method 'onViewClicked'");
    target.mLinScreenCenter = finder.castView(view, R.id.mLinScreenCenter, "field 'mLinScreenCenter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mTvScreenRight, "field 'mTvScreenRight'");
    target.mTvScreenRight = finder.castView(view, R.id.mTvScreenRight, "field 'mTvScreenRight'");
    view = finder.findRequiredView(source, R.id.mImScreenRight, "field 'mImScreenRight'");
    target.mImScreenRight = finder.castView(view, R.id.mImScreenRight, "field 'mImScreenRight'");
    view = finder.findRequiredView(source, R.id.mLinScreenRight, "field 'mLinScreenRight' and method 'onViewClicked'");
    target.mLinScreenRight = finder.castView(view, R.id.mLinScreenRight, "field 'mLinScreenRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last two containers are only stored: mLinScreenParent anchors the filter popup and
    // mLinHomePagerScenicSpotFragment hosts the tab fragments.
    view = finder.findRequiredView(source, R.id.mLinScreenParent, "field 'mLinScreenParent'");
    target.mLinScreenParent = finder.castView(view, R.id.mLinScreenParent, "field 'mLinScreenParent'");
    view = finder.findRequiredView(source, R.id.mLinHomePagerScenicSpotFragment, "field 'mLinHomePagerScenicSpotFragment'");
    target.mLinHomePagerScenicSpotFragment = finder.castView(view, R.id.mLinHomePagerScenicSpotFragment, "field 'mLinHomePagerScenicSpotFragment'");
  }

  /**
   * Sets each of the 22 fields bound above back to null so the activity no longer holds the views;
   * the click listeners stay on the views themselves and are not removed here.
   */
  @Override public void unbind(T target) {
    target.mRelBackHomePagerScenicSpot = null;
    target.mImSelectorHomePagerScenicSpot = null;
    target.mEditTextSelectorHomePagerScenicSpot = null;
    target.mRelSelectorHomePagerScenicSpot = null;
    target.mTvCardTypeHomePagerScenicSpot = null;
    target.mRelCardTypeHomePagerScenicSpot = null;
    target.mLinHomePagerScenicSpotSelector = null;
    target.mRbTabLineHomePagerScenicSpotNormal = null;
    target.mRbTabLineHomePagerScenicSpotVip = null;
    target.mRgTabLineHomePagerScenicSpot = null;
    target.mImTabLineHomePagerScenicSpot = null;
    target.mTvScreenLeft = null;
    target.mImScreenLeft = null;
    target.mLinScreenLeft = null;
    target.mTvScreenCenter = null;
    target.mImScreenCenter = null;
    target.mLinScreenCenter = null;
    target.mTvScreenRight = null;
    target.mImScreenRight = null;
    target.mLinScreenRight = null;
    target.mLinScreenParent = null;
    target.mLinHomePagerScenicSpotFragment = null;
  }
}
