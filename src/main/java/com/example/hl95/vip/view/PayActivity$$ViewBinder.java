/*
 * Connects a PayActivity to its inflated views. bind looks up 81 view IDs one after another
 * through the ButterKnife Finder, casts each view to the type of the matching target field and
 * stores it there. unbind sets those same 81 fields back to null. For the 14 views that
 * PayActivity names in its @OnClick list, bind also sets a debounced click listener that hands the
 * clicked view to target.onViewClicked, where the view ID picks the action. Every lookup is
 * required, so the layout set before bind must contain all 81 IDs.
 */
package com.example.hl95.vip.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.hl95.R;

/**
 * The bound T may be PayActivity or a subclass. The binder reads and writes only fields and the
 * click method declared on PayActivity, and it can reach them because it shares their package and
 * they carry no access modifier.
 */
public class PayActivity$$ViewBinder<T extends PayActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Called through ButterKnife.bind(this) in PayActivity.onCreate after setContentView, so source
   * is the activity itself and the finder searches its content view.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local holds each found view just long enough to cast it and, where needed, attach a
    // listener before the next lookup replaces it; the listeners never read this variable.
    View view;
    // findRequiredView throws if the ID is not in the layout, quoting this description in the
    // error. Lookups run in the order written, so a failure part-way leaves the earlier fields
    // assigned, all later ones unset and no later listener attached.
    view = finder.findRequiredView(source, R.id.mImIncludeFinish, "field 'mImIncludeFinish' and method 'onViewClicked'");
    // castView checks the found view against the field's declared type, here ImageView, and throws
    // with the description if the layout holds a different class; the ID is repeated only for that
    // message.
    target.mImIncludeFinish = finder.castView(view, R.id.mImIncludeFinish, "field 'mImIncludeFinish'");
    // The debouncing listener lets a click through, then ignores further clicks until a task it
    // posts to the main thread has run, so it drops clicks delivered back to back rather than
    // clicks the user spaces out.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener closes over the final target parameter, so the click reaches that
        // same activity object. p0 is the view that was clicked, and its ID is what onViewClicked
        // switches on; for this view that means finish().
        target.onViewClicked(p0);
      }
    });
    // PayActivity.initView writes the screen's fixed title into this view once.
    view = finder.findRequiredView(source, R.id.mTvIncludeTitle, "field 'mTvIncludeTitle'");
    target.mTvIncludeTitle = finder.castView(view, R.id.mTvIncludeTitle, "field 'mTvIncludeTitle'");
    view = finder.findRequiredView(source, R.id.mTvIncludeTitleRight, "field 'mTvIncludeTitleRight'");
    target.mTvIncludeTitleRight = finder.castView(view, R.id.mTvIncludeTitleRight, "field 'mTvIncludeTitleRight'");
    view = finder.findRequiredView(source, R.id.mRelIncludeTitle, "field 'mRelIncludeTitle'");
    target.mRelIncludeTitle = finder.castView(view, R.id.mRelIncludeTitle, "field 'mRelIncludeTitle'");
    view = finder.findRequiredView(source, R.id.mTvLineParent, "field 'mTvLineParent'");
    target.mTvLineParent = finder.castView(view, R.id.mTvLineParent, "field 'mTvLineParent'");
    // PayActivity hides this container on every outcome of the card request and on the offline
    // path, and makes it visible again when the reload area is tapped.
    view = finder.findRequiredView(source, R.id.mRelProgressBarParent, "field 'mRelProgressBarParent'");
    target.mRelProgressBarParent = finder.castView(view, R.id.mRelProgressBarParent, "field 'mRelProgressBarParent'");
    // updateImageHead loads the selected offer's image into this view through Glide, with a
    // placeholder until it arrives.
    view = finder.findRequiredView(source, R.id.mImTitleVipPay, "field 'mImTitleVipPay'");
    target.mImTitleVipPay = finder.castView(view, R.id.mImTitleVipPay, "field 'mImTitleVipPay'");
    // First of six offer buttons. PayActivity treats buttons 1–3 and 4–6 as two rows: checking one
    // of the first three clears mRadioGroupVipPay2, and checking one of the last three clears
    // mRadioGroupVipPay1, so only one offer stays checked across both groups.
    view = finder.findRequiredView(source, R.id.mRadioButtonVipPay1, "field 'mRadioButtonVipPay1'");
    target.mRadioButtonVipPay1 = finder.castView(view, R.id.mRadioButtonVipPay1, "field 'mRadioButtonVipPay1'");
    view = finder.findRequiredView(source, R.id.mRadioButtonVipPay2, "field 'mRadioButtonVipPay2'");
    target.mRadioButtonVipPay2 = finder.castView(view, R.id.mRadioButtonVipPay2, "field 'mRadioButtonVipPay2'");
    view = finder.findRequiredView(source, R.id.mRadioButtonVipPay3, "field 'mRadioButtonVipPay3'");
    target.mRadioButtonVipPay3 = finder.castView(view, R.id.mRadioButtonVipPay3, "field 'mRadioButtonVipPay3'");
    // radioData shows this group for two to six offers and also shows mRadioGroupVipPay2 only when
    // there are four to six. With one offer, or more than six, neither group's visibility is
    // changed.
    view = finder.findRequiredView(source, R.id.mRadioGroupVipPay1, "field 'mRadioGroupVipPay1'");
    target.mRadioGroupVipPay1 = finder.castView(view, R.id.mRadioGroupVipPay1, "field 'mRadioGroupVipPay1'");
    view = finder.findRequiredView(source, R.id.mRadioButtonVipPay4, "field 'mRadioButtonVipPay4'");
    target.mRadioButtonVipPay4 = finder.castView(view, R.id.mRadioButtonVipPay4, "field 'mRadioButtonVipPay4'");
    view = finder.findRequiredView(source, R.id.mRadioButtonVipPay5, "field 'mRadioButtonVipPay5'");
    target.mRadioButtonVipPay5 = finder.castView(view, R.id.mRadioButtonVipPay5, "field 'mRadioButtonVipPay5'");
    view = finder.findRequiredView(source, R.id.mRadioButtonVipPay6, "field 'mRadioButtonVipPay6'");
    target.mRadioButtonVipPay6 = finder.castView(view, R.id.mRadioButtonVipPay6, "field 'mRadioButtonVipPay6'");
    // Second row of offer buttons; see mRadioButtonVipPay1 for how the two groups keep a single
    // offer checked.
    view = finder.findRequiredView(source, R.id.mRadioGroupVipPay2, "field 'mRadioGroupVipPay2'");
    target.mRadioGroupVipPay2 = finder.castView(view, R.id.mRadioGroupVipPay2, "field 'mRadioGroupVipPay2'");
    // Shows the selected offer's service text; a tap opens VipServiceActivity with that offer's
    // uid.
    view = finder.findRequiredView(source, R.id.mTvServiceVipPay, "field 'mTvServiceVipPay' and method 'onViewClicked'");
    target.mTvServiceVipPay = finder.castView(view, R.id.mTvServiceVipPay, "field 'mTvServiceVipPay'");
    // Clicks on the service text reach onViewClicked, which reads cardServiceUid as last set by
    // updateImageHead.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Read as the invite code only when the pay button is tapped, and passed on as typed.
    view = finder.findRequiredView(source, R.id.mEditTextInviteCodeVipPay, "field 'mEditTextInviteCodeVipPay'");
    target.mEditTextInviteCodeVipPay = finder.castView(view, R.id.mEditTextInviteCodeVipPay, "field 'mEditTextInviteCodeVipPay'");
    view = finder.findRequiredView(source, R.id.mLinVipPayParent, "field 'mLinVipPayParent'");
    target.mLinVipPayParent = finder.castView(view, R.id.mLinVipPayParent, "field 'mLinVipPayParent'");
    // A tap opens ScenicSpotActivity for the selected offer's type, or shows a toast if card data
    // has not arrived.
    view = finder.findRequiredView(source, R.id.mLinScenicSpotVipPay, "field 'mLinScenicSpotVipPay' and method 'onViewClicked'");
    target.mLinScenicSpotVipPay = finder.castView(view, R.id.mLinScenicSpotVipPay, "field 'mLinScenicSpotVipPay'");
    // Routed to onViewClicked, which checks mCardMessageItem for null before indexing it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Status text of the number selector. It is set to one value when a number is picked or the
    // normal option is chosen, and to another when a fresh number list arrives.
    view = finder.findRequiredView(source, R.id.mTvSelectorCardNoVipPay, "field 'mTvSelectorCardNoVipPay'");
    target.mTvSelectorCardNoVipPay = finder.castView(view, R.id.mTvSelectorCardNoVipPay, "field 'mTvSelectorCardNoVipPay'");
    // Arrow of the number selector; its image flips between two icons as the number panel opens
    // and closes.
    view = finder.findRequiredView(source, R.id.mImSelectorCardNoVipPay, "field 'mImSelectorCardNoVipPay'");
    target.mImSelectorCardNoVipPay = finder.castView(view, R.id.mImSelectorCardNoVipPay, "field 'mImSelectorCardNoVipPay'");
    // Number text and price text of the first of six number rows. initCardNoVipSelector() fills
    // the rows from the number reply in order and hides rows past its size.
    view = finder.findRequiredView(source, R.id.mTvCardNoVipPay1, "field 'mTvCardNoVipPay1'");
    target.mTvCardNoVipPay1 = finder.castView(view, R.id.mTvCardNoVipPay1, "field 'mTvCardNoVipPay1'");
    view = finder.findRequiredView(source, R.id.mTvCardNoPriceVipPay1, "field 'mTvCardNoPriceVipPay1'");
    target.mTvCardNoPriceVipPay1 = finder.castView(view, R.id.mTvCardNoPriceVipPay1, "field 'mTvCardNoPriceVipPay1'");
    // Row 1's clickable area: onViewClicked passes index 0 to initCardNoVipSelector, which
    // highlights this row, stores its number in cardNo and adds its price to the offer price.
    view = finder.findRequiredView(source, R.id.mRelCardNoVipPay1, "field 'mRelCardNoVipPay1' and method 'onViewClicked'");
    target.mRelCardNoVipPay1 = finder.castView(view, R.id.mRelCardNoVipPay1, "field 'mRelCardNoVipPay1'");
    // Same debounced path as every other bound click; the row index comes from the view ID in
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mTvCardNoVipPay2, "field 'mTvCardNoVipPay2'");
    target.mTvCardNoVipPay2 = finder.castView(view, R.id.mTvCardNoVipPay2, "field 'mTvCardNoVipPay2'");
    view = finder.findRequiredView(source, R.id.mTvCardNoPriceVipPay2, "field 'mTvCardNoPriceVipPay2'");
    target.mTvCardNoPriceVipPay2 = finder.castView(view, R.id.mTvCardNoPriceVipPay2, "field 'mTvCardNoPriceVipPay2'");
    view = finder.findRequiredView(source, R.id.mRelCardNoVipPay2, "field 'mRelCardNoVipPay2' and method 'onViewClicked'");
    target.mRelCardNoVipPay2 = finder.castView(view, R.id.mRelCardNoVipPay2, "field 'mRelCardNoVipPay2'");
    // Row 2, index 1. Rows beyond the reply's size are hidden or invisible and so receive no taps,
    // which keeps tapped indices inside the number list.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mLinCardNoVipPay1, "field 'mLinCardNoVipPay1'");
    target.mLinCardNoVipPay1 = finder.castView(view, R.id.mLinCardNoVipPay1, "field 'mLinCardNoVipPay1'");
    view = finder.findRequiredView(source, R.id.mTvCardNoVipPay3, "field 'mTvCardNoVipPay3'");
    target.mTvCardNoVipPay3 = finder.castView(view, R.id.mTvCardNoVipPay3, "field 'mTvCardNoVipPay3'");
    view = finder.findRequiredView(source, R.id.mTvCardNoPriceVipPay3, "field 'mTvCardNoPriceVipPay3'");
    target.mTvCardNoPriceVipPay3 = finder.castView(view, R.id.mTvCardNoPriceVipPay3, "field 'mTvCardNoPriceVipPay3'");
    view = finder.findRequiredView(source, R.id.mRelCardNoVipPay3, "field 'mRelCardNoVipPay3' and method 'onViewClicked'");
    target.mRelCardNoVipPay3 = finder.castView(view, R.id.mRelCardNoVipPay3, "field 'mRelCardNoVipPay3'");
    // Row 3, index 2, handled the same way as row 1.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mTvCardNoVipPay4, "field 'mTvCardNoVipPay4'");
    target.mTvCardNoVipPay4 = finder.castView(view, R.id.mTvCardNoVipPay4, "field 'mTvCardNoVipPay4'");
    view = finder.findRequiredView(source, R.id.mTvCardNoPriceVipPay4, "field 'mTvCardNoPriceVipPay4'");
    target.mTvCardNoPriceVipPay4 = finder.castView(view, R.id.mTvCardNoPriceVipPay4, "field 'mTvCardNoPriceVipPay4'");
    view = finder.findRequiredView(source, R.id.mRelCardNoVipPay4, "field 'mRelCardNoVipPay4' and method 'onViewClicked'");
    target.mRelCardNoVipPay4 = finder.castView(view, R.id.mRelCardNoVipPay4, "field 'mRelCardNoVipPay4'");
    // Row 4, index 3.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mLinCardNoVipPay2, "field 'mLinCardNoVipPay2'");
    target.mLinCardNoVipPay2 = finder.castView(view, R.id.mLinCardNoVipPay2, "field 'mLinCardNoVipPay2'");
    view = finder.findRequiredView(source, R.id.mTvCardNoVipPay5, "field 'mTvCardNoVipPay5'");
    target.mTvCardNoVipPay5 = finder.castView(view, R.id.mTvCardNoVipPay5, "field 'mTvCardNoVipPay5'");
    view = finder.findRequiredView(source, R.id.mTvCardNoPriceVipPay5, "field 'mTvCardNoPriceVipPay5'");
    target.mTvCardNoPriceVipPay5 = finder.castView(view, R.id.mTvCardNoPriceVipPay5, "field 'mTvCardNoPriceVipPay5'");
    view = finder.findRequiredView(source, R.id.mRelCardNoVipPay5, "field 'mRelCardNoVipPay5' and method 'onViewClicked'");
    target.mRelCardNoVipPay5 = finder.castView(view, R.id.mRelCardNoVipPay5, "field 'mRelCardNoVipPay5'");
    // Row 5, index 4.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mTvCardNoVipPay6, "field 'mTvCardNoVipPay6'");
    target.mTvCardNoVipPay6 = finder.castView(view, R.id.mTvCardNoVipPay6, "field 'mTvCardNoVipPay6'");
    view = finder.findRequiredView(source, R.id.mTvCardNoPriceVipPay6, "field 'mTvCardNoPriceVipPay6'");
    target.mTvCardNoPriceVipPay6 = finder.castView(view, R.id.mTvCardNoPriceVipPay6, "field 'mTvCardNoPriceVipPay6'");
    view = finder.findRequiredView(source, R.id.mRelCardNoVipPay6, "field 'mRelCardNoVipPay6' and method 'onViewClicked'");
    target.mRelCardNoVipPay6 = finder.castView(view, R.id.mRelCardNoVipPay6, "field 'mRelCardNoVipPay6'");
    // Row 6, index 5, the last row the number list can fill.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mLinCardNoVipPay3, "field 'mLinCardNoVipPay3'");
    target.mLinCardNoVipPay3 = finder.castView(view, R.id.mLinCardNoVipPay3, "field 'mLinCardNoVipPay3'");
    // Section holding the number selector; it is shown when the VIP option is checked and hidden
    // when the normal option is.
    view = finder.findRequiredView(source, R.id.mLinSeclectorCardTypeLayoutVipPay, "field 'mLinSeclectorCardTypeLayoutVipPay'");
    target.mLinSeclectorCardTypeLayoutVipPay = finder.castView(view, R.id.mLinSeclectorCardTypeLayoutVipPay, "field 'mLinSeclectorCardTypeLayoutVipPay'");
    // The number panel that slides in and out. Its tag is kept equal to its visibility, and
    // PayActivity closes it without animation whenever the type panel is toggled.
    view = finder.findRequiredView(source, R.id.mLinSeclectorCardTypeParentLayoutVipPay, "field 'mLinSeclectorCardTypeParentLayoutVipPay'");
    target.mLinSeclectorCardTypeParentLayoutVipPay = finder.castView(view, R.id.mLinSeclectorCardTypeParentLayoutVipPay, "field 'mLinSeclectorCardTypeParentLayoutVipPay'");
    // Tapping the number header toggles that panel. If no number list has loaded, it first checks
    // the VIP option, whose listener starts the number request.
    view = finder.findRequiredView(source, R.id.mLinSelectorCardNoVipPay, "field 'mLinSelectorCardNoVipPay' and method 'onViewClicked'");
    target.mLinSelectorCardNoVipPay = finder.castView(view, R.id.mLinSelectorCardNoVipPay, "field 'mLinSelectorCardNoVipPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Status text and arrow of the type selector; the text is set when the type panel opens.
    view = finder.findRequiredView(source, R.id.mTvSelectorCardTypeVipPay, "field 'mTvSelectorCardTypeVipPay'");
    target.mTvSelectorCardTypeVipPay = finder.castView(view, R.id.mTvSelectorCardTypeVipPay, "field 'mTvSelectorCardTypeVipPay'");
    view = finder.findRequiredView(source, R.id.mImSelectorCardTypeVipPay, "field 'mImSelectorCardTypeVipPay'");
    target.mImSelectorCardTypeVipPay = finder.castView(view, R.id.mImSelectorCardTypeVipPay, "field 'mImSelectorCardTypeVipPay'");
    // Tapping the type header toggles mLinSeclectorCardTypeParentVipPay and always closes the
    // number panel at once.
    view = finder.findRequiredView(source, R.id.mLinSelectorCardTypeVipPay, "field 'mLinSelectorCardTypeVipPay' and method 'onViewClicked'");
    target.mLinSelectorCardTypeVipPay = finder.castView(view, R.id.mLinSelectorCardTypeVipPay, "field 'mLinSelectorCardTypeVipPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mTvInviteCodeVipPay, "field 'mTvInviteCodeVipPay'");
    target.mTvInviteCodeVipPay = finder.castView(view, R.id.mTvInviteCodeVipPay, "field 'mTvInviteCodeVipPay'");
    // Displays the price with a currency sign; every price change in PayActivity rewrites it from
    // showPayPrice.
    view = finder.findRequiredView(source, R.id.mTvPriceVipPay, "field 'mTvPriceVipPay'");
    target.mTvPriceVipPay = finder.castView(view, R.id.mTvPriceVipPay, "field 'mTvPriceVipPay'");
    // The pay button: onViewClicked collects the form, then either opens the order through
    // PayStringUtils or, when the user is not logged in, opens LoginActivity.
    view = finder.findRequiredView(source, R.id.mTvPayVipPay, "field 'mTvPayVipPay' and method 'onViewClicked'");
    target.mTvPayVipPay = finder.castView(view, R.id.mTvPayVipPay, "field 'mTvPayVipPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two buttons form the normal/VIP choice. The group's listener is installed only in
    // radioData, so checks made before card data arrives change no state in PayActivity.
    view = finder.findRequiredView(source, R.id.mRadioButtonNormalVipPay, "field 'mRadioButtonNormalVipPay'");
    target.mRadioButtonNormalVipPay = finder.castView(view, R.id.mRadioButtonNormalVipPay, "field 'mRadioButtonNormalVipPay'");
    view = finder.findRequiredView(source, R.id.mRadioButtonVipVipPay, "field 'mRadioButtonVipVipPay'");
    target.mRadioButtonVipVipPay = finder.castView(view, R.id.mRadioButtonVipVipPay, "field 'mRadioButtonVipVipPay'");
    view = finder.findRequiredView(source, R.id.mRadioGroupVipPay3, "field 'mRadioGroupVipPay3'");
    target.mRadioGroupVipPay3 = finder.castView(view, R.id.mRadioGroupVipPay3, "field 'mRadioGroupVipPay3'");
    // Requests a fresh number list and clears cardNo; the reply then resets the rows to
    // unselected.
    view = finder.findRequiredView(source, R.id.mTvReplaceCardVipPay, "field 'mTvReplaceCardVipPay' and method 'onViewClicked'");
    target.mTvReplaceCardVipPay = finder.castView(view, R.id.mTvReplaceCardVipPay, "field 'mTvReplaceCardVipPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Left marks and backgrounds of the two selector headers. Toggling either panel puts highlight
    // images on its own header and clears the other's; closing a panel clears its own as well.
    view = finder.findRequiredView(source, R.id.mTvSelectorCardNoVipPayLeft, "field 'mTvSelectorCardNoVipPayLeft'");
    target.mTvSelectorCardNoVipPayLeft = finder.castView(view, R.id.mTvSelectorCardNoVipPayLeft, "field 'mTvSelectorCardNoVipPayLeft'");
    view = finder.findRequiredView(source, R.id.mTvmLinSelectorCardTypeVipPayLeft, "field 'mTvmLinSelectorCardTypeVipPayLeft'");
    target.mTvmLinSelectorCardTypeVipPayLeft = finder.castView(view, R.id.mTvmLinSelectorCardTypeVipPayLeft, "field 'mTvmLinSelectorCardTypeVipPayLeft'");
    view = finder.findRequiredView(source, R.id.mRelSelectorCardNoVipPay, "field 'mRelSelectorCardNoVipPay'");
    target.mRelSelectorCardNoVipPay = finder.castView(view, R.id.mRelSelectorCardNoVipPay, "field 'mRelSelectorCardNoVipPay'");
    view = finder.findRequiredView(source, R.id.mRelSelectorCardTypeVipPay, "field 'mRelSelectorCardTypeVipPay'");
    target.mRelSelectorCardTypeVipPay = finder.castView(view, R.id.mRelSelectorCardTypeVipPay, "field 'mRelSelectorCardTypeVipPay'");
    // Physical/electronic choice. PayActivity sets realCard to 1 or 0 from it and shows the price
    // without or with the 5 deduction.
    view = finder.findRequiredView(source, R.id.mRadioButtonEntityVipPay, "field 'mRadioButtonEntityVipPay'");
    target.mRadioButtonEntityVipPay = finder.castView(view, R.id.mRadioButtonEntityVipPay, "field 'mRadioButtonEntityVipPay'");
    view = finder.findRequiredView(source, R.id.mRadioButtonElectronicVipPay, "field 'mRadioButtonElectronicVipPay'");
    target.mRadioButtonElectronicVipPay = finder.castView(view, R.id.mRadioButtonElectronicVipPay, "field 'mRadioButtonElectronicVipPay'");
    view = finder.findRequiredView(source, R.id.mRadioGroupVipPay4, "field 'mRadioGroupVipPay4'");
    target.mRadioGroupVipPay4 = finder.castView(view, R.id.mRadioGroupVipPay4, "field 'mRadioGroupVipPay4'");
    // Form sections whose visibility depends on the offer type and the delivery choice; see
    // updateImageHead and the mRadioGroupVipPay4 listener.
    view = finder.findRequiredView(source, R.id.mLinMessageVipPay1, "field 'mLinMessageVipPay1'");
    target.mLinMessageVipPay1 = finder.castView(view, R.id.mLinMessageVipPay1, "field 'mLinMessageVipPay1'");
    view = finder.findRequiredView(source, R.id.mLinMessageVipPay2, "field 'mLinMessageVipPay2'");
    target.mLinMessageVipPay2 = finder.castView(view, R.id.mLinMessageVipPay2, "field 'mLinMessageVipPay2'");
    view = finder.findRequiredView(source, R.id.mLinSeclectorCardTypeParentVipPay, "field 'mLinSeclectorCardTypeParentVipPay'");
    target.mLinSeclectorCardTypeParentVipPay = finder.castView(view, R.id.mLinSeclectorCardTypeParentVipPay, "field 'mLinSeclectorCardTypeParentVipPay'");
    view = finder.findRequiredView(source, R.id.mTvLineVipPay1, "field 'mTvLineVipPay1'");
    target.mTvLineVipPay1 = finder.castView(view, R.id.mTvLineVipPay1, "field 'mTvLineVipPay1'");
    // Form fields read as plain text when pay is tapped. Only the address is checked, and only for
    // offer types outside the three exempt ones.
    view = finder.findRequiredView(source, R.id.mEditTextNameVipPay, "field 'mEditTextNameVipPay'");
    target.mEditTextNameVipPay = finder.castView(view, R.id.mEditTextNameVipPay, "field 'mEditTextNameVipPay'");
    view = finder.findRequiredView(source, R.id.mEditTextPhoneVipPay, "field 'mEditTextPhoneVipPay'");
    target.mEditTextPhoneVipPay = finder.castView(view, R.id.mEditTextPhoneVipPay, "field 'mEditTextPhoneVipPay'");
    view = finder.findRequiredView(source, R.id.mTvLineVipPay2, "field 'mTvLineVipPay2'");
    target.mTvLineVipPay2 = finder.castView(view, R.id.mTvLineVipPay2, "field 'mTvLineVipPay2'");
    view = finder.findRequiredView(source, R.id.mEditTextIdCardVipPay, "field 'mEditTextIdCardVipPay'");
    target.mEditTextIdCardVipPay = finder.castView(view, R.id.mEditTextIdCardVipPay, "field 'mEditTextIdCardVipPay'");
    view = finder.findRequiredView(source, R.id.mEditTextEmailVipPay, "field 'mEditTextEmailVipPay'");
    target.mEditTextEmailVipPay = finder.castView(view, R.id.mEditTextEmailVipPay, "field 'mEditTextEmailVipPay'");
    view = finder.findRequiredView(source, R.id.mEditTextAddressVipPay, "field 'mEditTextAddressVipPay'");
    target.mEditTextAddressVipPay = finder.castView(view, R.id.mEditTextAddressVipPay, "field 'mEditTextAddressVipPay'");
    view = finder.findRequiredView(source, R.id.mEditTextNoteVipPay, "field 'mEditTextNoteVipPay'");
    target.mEditTextNoteVipPay = finder.castView(view, R.id.mEditTextNoteVipPay, "field 'mEditTextNoteVipPay'");
    view = finder.findRequiredView(source, R.id.mTvLineVipPay3, "field 'mTvLineVipPay3'");
    target.mTvLineVipPay3 = finder.castView(view, R.id.mTvLineVipPay3, "field 'mTvLineVipPay3'");
    // Reload area: shown when offline or when the card request fails. A tap hides it and repeats
    // the request.
    view = finder.findRequiredView(source, R.id.mTvReload, "field 'mTvReload'");
    target.mTvReload = finder.castView(view, R.id.mTvReload, "field 'mTvReload'");
    view = finder.findRequiredView(source, R.id.mLinReload, "field 'mLinReload'");
    target.mLinReload = finder.castView(view, R.id.mLinReload, "field 'mLinReload'");
    view = finder.findRequiredView(source, R.id.mRelReload, "field 'mRelReload' and method 'onViewClicked'");
    target.mRelReload = finder.castView(view, R.id.mRelReload, "field 'mRelReload'");
    // The reload click goes back through onViewClicked, which restores the loading state before
    // calling the network helper again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bottom pay bar, made visible only after a successful card reply.
    view = finder.findRequiredView(source, R.id.mLinPayBtnVipPay, "field 'mLinPayBtnVipPay'");
    target.mLinPayBtnVipPay = finder.castView(view, R.id.mLinPayBtnVipPay, "field 'mLinPayBtnVipPay'");
    view = finder.findRequiredView(source, R.id.mLinMessageVipPay3, "field 'mLinMessageVipPay3'");
    target.mLinMessageVipPay3 = finder.castView(view, R.id.mLinMessageVipPay3, "field 'mLinMessageVipPay3'");
    view = finder.findRequiredView(source, R.id.mImIncludeTitleRight, "field 'mImIncludeTitleRight'");
    target.mImIncludeTitleRight = finder.castView(view, R.id.mImIncludeTitleRight, "field 'mImIncludeTitleRight'");
    view = finder.findRequiredView(source, R.id.mLinMessageVipPay4, "field 'mLinMessageVipPay4'");
    target.mLinMessageVipPay4 = finder.castView(view, R.id.mLinMessageVipPay4, "field 'mLinMessageVipPay4'");
  }

  /**
   * Clears the 81 fields in the same order bind set them. The listeners attached in bind are not
   * removed here and still refer to the target.
   */
  @Override
  public void unbind(T target) {
    target.mImIncludeFinish = null;
    target.mTvIncludeTitle = null;
    target.mTvIncludeTitleRight = null;
    target.mRelIncludeTitle = null;
    target.mTvLineParent = null;
    target.mRelProgressBarParent = null;
    target.mImTitleVipPay = null;
    target.mRadioButtonVipPay1 = null;
    target.mRadioButtonVipPay2 = null;
    target.mRadioButtonVipPay3 = null;
    target.mRadioGroupVipPay1 = null;
    target.mRadioButtonVipPay4 = null;
    target.mRadioButtonVipPay5 = null;
    target.mRadioButtonVipPay6 = null;
    target.mRadioGroupVipPay2 = null;
    target.mTvServiceVipPay = null;
    target.mEditTextInviteCodeVipPay = null;
    target.mLinVipPayParent = null;
    target.mLinScenicSpotVipPay = null;
    target.mTvSelectorCardNoVipPay = null;
    target.mImSelectorCardNoVipPay = null;
    target.mTvCardNoVipPay1 = null;
    target.mTvCardNoPriceVipPay1 = null;
    target.mRelCardNoVipPay1 = null;
    target.mTvCardNoVipPay2 = null;
    target.mTvCardNoPriceVipPay2 = null;
    target.mRelCardNoVipPay2 = null;
    target.mLinCardNoVipPay1 = null;
    target.mTvCardNoVipPay3 = null;
    target.mTvCardNoPriceVipPay3 = null;
    target.mRelCardNoVipPay3 = null;
    target.mTvCardNoVipPay4 = null;
    target.mTvCardNoPriceVipPay4 = null;
    target.mRelCardNoVipPay4 = null;
    target.mLinCardNoVipPay2 = null;
    target.mTvCardNoVipPay5 = null;
    target.mTvCardNoPriceVipPay5 = null;
    target.mRelCardNoVipPay5 = null;
    target.mTvCardNoVipPay6 = null;
    target.mTvCardNoPriceVipPay6 = null;
    target.mRelCardNoVipPay6 = null;
    target.mLinCardNoVipPay3 = null;
    target.mLinSeclectorCardTypeLayoutVipPay = null;
    target.mLinSeclectorCardTypeParentLayoutVipPay = null;
    target.mLinSelectorCardNoVipPay = null;
    target.mTvSelectorCardTypeVipPay = null;
    target.mImSelectorCardTypeVipPay = null;
    target.mLinSelectorCardTypeVipPay = null;
    target.mTvInviteCodeVipPay = null;
    target.mTvPriceVipPay = null;
    target.mTvPayVipPay = null;
    target.mRadioButtonNormalVipPay = null;
    target.mRadioButtonVipVipPay = null;
    target.mRadioGroupVipPay3 = null;
    target.mTvReplaceCardVipPay = null;
    target.mTvSelectorCardNoVipPayLeft = null;
    target.mTvmLinSelectorCardTypeVipPayLeft = null;
    target.mRelSelectorCardNoVipPay = null;
    target.mRelSelectorCardTypeVipPay = null;
    target.mRadioButtonEntityVipPay = null;
    target.mRadioButtonElectronicVipPay = null;
    target.mRadioGroupVipPay4 = null;
    target.mLinMessageVipPay1 = null;
    target.mLinMessageVipPay2 = null;
    target.mLinSeclectorCardTypeParentVipPay = null;
    target.mTvLineVipPay1 = null;
    target.mEditTextNameVipPay = null;
    target.mEditTextPhoneVipPay = null;
    target.mTvLineVipPay2 = null;
    target.mEditTextIdCardVipPay = null;
    target.mEditTextEmailVipPay = null;
    target.mEditTextAddressVipPay = null;
    target.mEditTextNoteVipPay = null;
    target.mTvLineVipPay3 = null;
    target.mTvReload = null;
    target.mLinReload = null;
    target.mRelReload = null;
    target.mLinPayBtnVipPay = null;
    target.mLinMessageVipPay3 = null;
    target.mImIncludeTitleRight = null;
    target.mLinMessageVipPay4 = null;
  }
}
