/*
 * Connects an OrderPayActivity to its layout. bind looks up fourteen views by resource id and
 * stores each one in the matching activity field. It also gives four views a click listener that
 * forwards to onViewClicked: the back button, the two payment-method rows and the confirm button.
 * unbind clears the same fourteen fields. bind must run after the activity's content view is set,
 * because every lookup is required and throws if its id is missing from the layout.
 */
package com.example.hl95.vip.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.hl95.R;

/**
 * Typed on T so it can bind OrderPayActivity or any subclass that has these fields.
 */
public class OrderPayActivity$$ViewBinder<T extends OrderPayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. It holds the raw View until castView gives it the
    // field's type, and the click listener is attached to that same raw view.
    View view;
    // The quoted description only feeds the error message thrown when the id is absent. It names
    // both the field and the click method, so the message says what needed the view.
    view = finder.findRequiredView(source, R.id.mImIncludeFinish, "field 'mImIncludeFinish' and method 'onViewClicked'");
    target.mImIncludeFinish = finder.castView(view, R.id.mImIncludeFinish, "field 'mImIncludeFinish'");
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still being
    // handled, so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mTvIncludeTitle, "field 'mTvIncludeTitle'");
    target.mTvIncludeTitle = finder.castView(view, R.id.mTvIncludeTitle, "field 'mTvIncludeTitle'");
    view = finder.findRequiredView(source, R.id.mTvIncludeTitleRight, "field 'mTvIncludeTitleRight'");
    target.mTvIncludeTitleRight = finder.castView(view, R.id.mTvIncludeTitleRight, "field 'mTvIncludeTitleRight'");
    view = finder.findRequiredView(source, R.id.mRelIncludeTitle, "field 'mRelIncludeTitle'");
    target.mRelIncludeTitle = finder.castView(view, R.id.mRelIncludeTitle, "field 'mRelIncludeTitle'");
    view = finder.findRequiredView(source, R.id.mImCardHeadOrderPay, "field 'mImCardHeadOrderPay'");
    target.mImCardHeadOrderPay = finder.castView(view, R.id.mImCardHeadOrderPay, "field 'mImCardHeadOrderPay'");
    view = finder.findRequiredView(source, R.id.mTvCardNameOrderPay, "field 'mTvCardNameOrderPay'");
    target.mTvCardNameOrderPay = finder.castView(view, R.id.mTvCardNameOrderPay, "field 'mTvCardNameOrderPay'");
    view = finder.findRequiredView(source, R.id.mTvCardServiceOrderPay, "field 'mTvCardServiceOrderPay'");
    target.mTvCardServiceOrderPay = finder.castView(view, R.id.mTvCardServiceOrderPay, "field 'mTvCardServiceOrderPay'");
    view = finder.findRequiredView(source, R.id.mRelZfbOrderPay, "field 'mRelZfbOrderPay' and method 'onViewClicked'");
    target.mRelZfbOrderPay = finder.castView(view, R.id.mRelZfbOrderPay, "field 'mRelZfbOrderPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mTvLineParent, "field 'mTvLineParent'");
    target.mTvLineParent = finder.castView(view, R.id.mTvLineParent, "field 'mTvLineParent'");
    view = finder.findRequiredView(source, R.id.mRelWxOrderPay, "field 'mRelWxOrderPay' and method 'onViewClicked'");
    target.mRelWxOrderPay = finder.castView(view, R.id.mRelWxOrderPay, "field 'mRelWxOrderPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The confirm button shares onViewClicked with the other clickable views. The activity tells
    // them apart by id.
    view = finder.findRequiredView(source, R.id.mTvConfirmPayOrderPay, "field 'mTvConfirmPayOrderPay' and method 'onViewClicked'");
    target.mTvConfirmPayOrderPay = finder.castView(view, R.id.mTvConfirmPayOrderPay, "field 'mTvConfirmPayOrderPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mImZfbBtnOrderPay, "field 'mImZfbBtnOrderPay'");
    target.mImZfbBtnOrderPay = finder.castView(view, R.id.mImZfbBtnOrderPay, "field 'mImZfbBtnOrderPay'");
    view = finder.findRequiredView(source, R.id.mImWxBtnOrderPay, "field 'mImWxBtnOrderPay'");
    target.mImWxBtnOrderPay = finder.castView(view, R.id.mImWxBtnOrderPay, "field 'mImWxBtnOrderPay'");
    view = finder.findRequiredView(source, R.id.mTvCardPriceOrderPay, "field 'mTvCardPriceOrderPay'");
    target.mTvCardPriceOrderPay = finder.castView(view, R.id.mTvCardPriceOrderPay, "field 'mTvCardPriceOrderPay'");
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the fields that bind filled. The click listeners set in bind are not removed
    // here.
    target.mImIncludeFinish = null;
    target.mTvIncludeTitle = null;
    target.mTvIncludeTitleRight = null;
    target.mRelIncludeTitle = null;
    target.mImCardHeadOrderPay = null;
    target.mTvCardNameOrderPay = null;
    target.mTvCardServiceOrderPay = null;
    target.mRelZfbOrderPay = null;
    target.mTvLineParent = null;
    target.mRelWxOrderPay = null;
    target.mTvConfirmPayOrderPay = null;
    target.mImZfbBtnOrderPay = null;
    target.mImWxBtnOrderPay = null;
    target.mTvCardPriceOrderPay = null;
  }
}
