/*
 * Connects AirMedicinePayActivity's fields to the views of its layout and wires its two clickable
 * views to the activity's onViewClicked. bind looks up each view by id through the finder, which
 * fails with the given description when a required view is missing. It then casts the view to the
 * field's type and assigns it. unbind clears every field that bind assigned.
 */
package com.example.hl95.homepager.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.hl95.R;
import com.example.hl95.been.ContainsEmojiEditText;

public class AirMedicinePayActivity$$ViewBinder<T extends AirMedicinePayActivity>
        implements ButterKnife.ViewBinder<T> {
    /**
     * source is whatever the finder searches, such as the activity itself when binding is started
     * with ButterKnife.bind(this). The one view variable is reused for each lookup in turn.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description names both the field and the method, so the error raised for a missing
        // view points at both.
        view = finder.findRequiredView(source, R.id.mImIncludeFinish, "field 'mImIncludeFinish' and method 'onViewClicked'");
        target.mImIncludeFinish = finder.castView(view, R.id.mImIncludeFinish, "field 'mImIncludeFinish'");
        // DebouncingOnClickListener drops clicks that arrive in quick succession. It passes the
        // clicked view on, so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.mTvIncludeTitle, "field 'mTvIncludeTitle'");
        target.mTvIncludeTitle = finder.castView(view, R.id.mTvIncludeTitle, "field 'mTvIncludeTitle'");
        view = finder.findRequiredView(source, R.id.mTvIncludeTitleRight, "field 'mTvIncludeTitleRight'");
        target.mTvIncludeTitleRight = finder.castView(view, R.id.mTvIncludeTitleRight, "field 'mTvIncludeTitleRight'");
        view = finder.findRequiredView(source, R.id.mImIncludeTitleRight, "field 'mImIncludeTitleRight'");
        target.mImIncludeTitleRight = finder.castView(view, R.id.mImIncludeTitleRight, "field 'mImIncludeTitleRight'");
        view = finder.findRequiredView(source, R.id.mRelIncludeTitle, "field 'mRelIncludeTitle'");
        target.mRelIncludeTitle = finder.castView(view, R.id.mRelIncludeTitle, "field 'mRelIncludeTitle'");
        // The edit text fields are typed as ContainsEmojiEditText, so a view of another type at
        // these ids makes the cast fail.
        view = finder.findRequiredView(source, R.id.mEditTextName, "field 'mEditTextName'");
        target.mEditTextName = finder.castView(view, R.id.mEditTextName, "field 'mEditTextName'");
        view = finder.findRequiredView(source, R.id.mTvAddress, "field 'mTvAddress'");
        target.mTvAddress = finder.castView(view, R.id.mTvAddress, "field 'mTvAddress'");
        view = finder.findRequiredView(source, R.id.mEditTextAddress, "field 'mEditTextAddress'");
        target.mEditTextAddress = finder.castView(view, R.id.mEditTextAddress, "field 'mEditTextAddress'");
        view = finder.findRequiredView(source, R.id.mTvIdCard, "field 'mTvIdCard'");
        target.mTvIdCard = finder.castView(view, R.id.mTvIdCard, "field 'mTvIdCard'");
        view = finder.findRequiredView(source, R.id.mEditTextIdCard, "field 'mEditTextIdCard'");
        target.mEditTextIdCard = finder.castView(view, R.id.mEditTextIdCard, "field 'mEditTextIdCard'");
        view = finder.findRequiredView(source, R.id.mTvEmail, "field 'mTvEmail'");
        target.mTvEmail = finder.castView(view, R.id.mTvEmail, "field 'mTvEmail'");
        view = finder.findRequiredView(source, R.id.mEditTextEmail, "field 'mEditTextEmail'");
        target.mEditTextEmail = finder.castView(view, R.id.mEditTextEmail, "field 'mEditTextEmail'");
        view = finder.findRequiredView(source, R.id.mEditTextagentCode, "field 'mEditTextagentCode'");
        target.mEditTextagentCode = finder.castView(view, R.id.mEditTextagentCode, "field 'mEditTextagentCode'");
        view = finder.findRequiredView(source, R.id.mTvPrice, "field 'mTvPrice'");
        target.mTvPrice = finder.castView(view, R.id.mTvPrice, "field 'mTvPrice'");
        // mTvNext gets the same kind of listener as mImIncludeFinish. Both route to one method,
        // which tells them apart by view id.
        view = finder.findRequiredView(source, R.id.mTvNext, "field 'mTvNext' and method 'onViewClicked'");
        target.mTvNext = finder.castView(view, R.id.mTvNext, "field 'mTvNext'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Only the fields are cleared, and the click listeners set in bind stay attached to the views.
     */
    @Override public void unbind(T target) {
        target.mImIncludeFinish = null;
        target.mTvIncludeTitle = null;
        target.mTvIncludeTitleRight = null;
        target.mImIncludeTitleRight = null;
        target.mRelIncludeTitle = null;
        target.mEditTextName = null;
        target.mTvAddress = null;
        target.mEditTextAddress = null;
        target.mTvIdCard = null;
        target.mEditTextIdCard = null;
        target.mTvEmail = null;
        target.mEditTextEmail = null;
        target.mEditTextagentCode = null;
        target.mTvPrice = null;
        target.mTvNext = null;
    }
}
