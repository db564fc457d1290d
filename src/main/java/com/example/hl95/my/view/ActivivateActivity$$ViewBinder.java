/*
 * Connects ActivivateActivity to its layout. bind finds ten views by id through the finder and
 * casts each into the matching target field. It attaches click listeners to three of them (the
 * back icon, the camera image and the confirm text), each forwarding to target.onViewClicked.
 * unbind clears the same ten fields. The activity reads the title, card-number input and card-type
 * label in its initView, so binding must already have happened by then.
 */
package com.example.hl95.my.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.hl95.R;

public class ActivivateActivity$$ViewBinder<T extends ActivivateActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup throws with its description string if the id is missing from the inflated layout,
   * so the layout must hold all ten ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mImIncludeFinish, "field 'mImIncludeFinish' and method 'onViewClicked'");
    target.mImIncludeFinish = finder.castView(view, R.id.mImIncludeFinish, "field 'mImIncludeFinish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.mTvIncludeTitle, "field 'mTvIncludeTitle'");
    target.mTvIncludeTitle = finder.castView(view, R.id.mTvIncludeTitle, "field 'mTvIncludeTitle'");
    // The camera image is clickable because onViewClicked starts the two-step photo dialog from
    // it.
    view = finder.findRequiredView(source, R.id.mImActivivateCamera, "field 'mImActivivateCamera' and method 'onViewClicked'");
    target.mImActivivateCamera = finder.castView(view, R.id.mImActivivateCamera, "field 'mImActivivateCamera'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The card-number, name, activation-code and document-number inputs, like the document-type
    // label, get no listener here; the activity reads the input texts when confirm is pressed.
    view = finder.findRequiredView(source, R.id.mEditTextCardNoActivivate, "field 'mEditTextCardNoActivivate'");
    target.mEditTextCardNoActivivate = finder.castView(view, R.id.mEditTextCardNoActivivate, "field 'mEditTextCardNoActivivate'");
    view = finder.findRequiredView(source, R.id.mEditTextNameActivivate, "field 'mEditTextNameActivivate'");
    target.mEditTextNameActivivate = finder.castView(view, R.id.mEditTextNameActivivate, "field 'mEditTextNameActivivate'");
    view = finder.findRequiredView(source, R.id.mEditTextActivationCodeActivivate, "field 'mEditTextActivationCodeActivivate'");
    target.mEditTextActivationCodeActivivate = finder.castView(view, R.id.mEditTextActivationCodeActivivate, "field 'mEditTextActivationCodeActivivate'");
    view = finder.findRequiredView(source, R.id.mTvDocumentsTypeActivivate, "field 'mTvDocumentsTypeActivivate'");
    target.mTvDocumentsTypeActivivate = finder.castView(view, R.id.mTvDocumentsTypeActivivate, "field 'mTvDocumentsTypeActivivate'");
    view = finder.findRequiredView(source, R.id.mEditTextDocumentsNoActivivate, "field 'mEditTextDocumentsNoActivivate'");
    target.mEditTextDocumentsNoActivivate = finder.castView(view, R.id.mEditTextDocumentsNoActivivate, "field 'mEditTextDocumentsNoActivivate'");
    // Confirm goes through the same debouncing listener, which drops a second tap that comes too
    // quickly; the activity also switches its clickable flag off and on around submission.
    view = finder.findRequiredView(source, R.id.mTvConfirmActivivate, "field 'mTvConfirmActivivate' and method 'onViewClicked'");
    target.mTvConfirmActivivate = finder.castView(view, R.id.mTvConfirmActivivate, "field 'mTvConfirmActivivate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The card-type label has no listener; the activity shows or hides it according to query
    // replies.
    view = finder.findRequiredView(source, R.id.mTvCardTypeActivivate, "field 'mTvCardTypeActivivate'");
    target.mTvCardTypeActivivate = finder.castView(view, R.id.mTvCardTypeActivivate, "field 'mTvCardTypeActivivate'");
  }

  /**
   * Only the fields are cleared; listeners set in bind remain on their views.
   */
  @Override public void unbind(T target) {
    target.mImIncludeFinish = null;
    target.mTvIncludeTitle = null;
    target.mImActivivateCamera = null;
    target.mEditTextCardNoActivivate = null;
    target.mEditTextNameActivivate = null;
    target.mEditTextActivationCodeActivivate = null;
    target.mTvDocumentsTypeActivivate = null;
    target.mEditTextDocumentsNoActivivate = null;
    target.mTvConfirmActivivate = null;
    target.mTvCardTypeActivivate = null;
  }
}
