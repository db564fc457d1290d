/*
 * Binds the nickname screen. bind looks up the close icon, the title text, the right-hand title
 * text and the emoji edit field by id, casts each to its field type and stores it on the target;
 * unbind nulls the same four fields. The close icon and the right-hand text both forward debounced
 * clicks to the target's onViewClicked, which uses the view id to choose between leaving and
 * saving.
 */
package com.example.hl95.my.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.hl95.R;
import com.example.hl95.been.ContainsEmojiEditText;

public class ChangeNickNameActivity$$ViewBinder<T extends ChangeNickNameActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mImIncludeFinish, "field 'mImIncludeFinish' and method 'onViewClicked'");
    target.mImIncludeFinish = (ImageView) finder.castView(view, R.id.mImIncludeFinish, "field 'mImIncludeFinish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mTvIncludeTitle, "field 'mTvIncludeTitle'");
    target.mTvIncludeTitle = (TextView) finder.castView(view, R.id.mTvIncludeTitle, "field 'mTvIncludeTitle'");
    // Unlike the plain title, the right-hand text gets a listener here because on this screen it
    // is the save button.
    view = finder.findRequiredView(source, R.id.mTvIncludeTitleRight, "field 'mTvIncludeTitleRight' and method 'onViewClicked'");
    target.mTvIncludeTitleRight = (TextView) finder.castView(view, R.id.mTvIncludeTitleRight, "field 'mTvIncludeTitleRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout must use the ContainsEmojiEditText type for this id, or castView fails during
    // bind.
    view = finder.findRequiredView(source, R.id.mEditTextChangeNickName, "field 'mEditTextChangeNickName'");
    target.mEditTextChangeNickName = (ContainsEmojiEditText) finder.castView(view, R.id.mEditTextChangeNickName, "field 'mEditTextChangeNickName'");
  }

  @Override public void unbind(T target) {
    target.mImIncludeFinish = null;
    target.mTvIncludeTitle = null;
    target.mTvIncludeTitleRight = null;
    target.mEditTextChangeNickName = null;
  }
}
