/*
 * Connects an OrderFormDetailsActivity to its layout. bind looks up each view by resource id
 * through the supplied Finder, casts it to the declared type of the matching target field and
 * stores it there, and unbind later clears those same fields. The close icon and the reload row
 * also get debounced click listeners, and both forward to the activity's single onViewClicked
 * method, which tells them apart by view id. Every lookup is required, so bind has to run after
 * the target's layout has been inflated; unbind is the reverse step at the end of the target's
 * life.
 */
package com.example.hl95.my.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.hl95.R;

/**
 * The bound fields have no access modifier in the activity, so this class can assign them only
 * because it sits in the same package; the generic bound T also lets it fill a subclass of the
 * activity.
 */
public class OrderFormDetailsActivity$$ViewBinder<T extends com.example.hl95.my.view.OrderFormDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is what the Finder searches (the activity itself when reached through
   * ButterKnife.bind(this)); the one local view is reused for each lookup, and each description
   * string only ends up in an exception message when an id is missing or a view has the wrong
   * type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null, so a layout without this id stops binding
    // right here and leaves every later field unassigned.
    view = finder.findRequiredView(source, R.id.mImIncludeFinish, "field 'mImIncludeFinish' and method 'onViewClicked'");
    // The field is assigned before the listener is attached; both use the same View object, and
    // the cast only narrows its static type.
    target.mImIncludeFinish = finder.castView(view, R.id.mImIncludeFinish, "field 'mImIncludeFinish'");
    // DebouncingOnClickListener ignores a click that follows another before its re-enable step has
    // run on the main thread, so a quick double tap on the close icon reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        // p0 is the clicked view itself, so onViewClicked sees R.id.mImIncludeFinish and takes its
        // finish branch.
        target.onViewClicked(p0);
      }
    });
    // The remaining plain fields repeat the same find-then-cast pair; a view in the layout whose
    // type differs from the field's declared type makes binding fail with a cast error.
    view = finder.findRequiredView(source, R.id.mTvIncludeTitle, "field 'mTvIncludeTitle'");
    target.mTvIncludeTitle = finder.castView(view, R.id.mTvIncludeTitle, "field 'mTvIncludeTitle'");
    view = finder.findRequiredView(source, R.id.mTvIncludeTitleRight, "field 'mTvIncludeTitleRight'");
    target.mTvIncludeTitleRight = finder.castView(view, R.id.mTvIncludeTitleRight, "field 'mTvIncludeTitleRight'");
    view = finder.findRequiredView(source, R.id.mImIncludeTitleRight, "field 'mImIncludeTitleRight'");
    target.mImIncludeTitleRight = finder.castView(view, R.id.mImIncludeTitleRight, "field 'mImIncludeTitleRight'");
    view = finder.findRequiredView(source, R.id.mRelIncludeTitle, "field 'mRelIncludeTitle'");
    target.mRelIncludeTitle = finder.castView(view, R.id.mRelIncludeTitle, "field 'mRelIncludeTitle'");
    view = finder.findRequiredView(source, R.id.mImRound, "field 'mImRound'");
    target.mImRound = finder.castView(view, R.id.mImRound, "field 'mImRound'");
    view = finder.findRequiredView(source, R.id.mTvStatus, "field 'mTvStatus'");
    target.mTvStatus = finder.castView(view, R.id.mTvStatus, "field 'mTvStatus'");
    view = finder.findRequiredView(source, R.id.mTvPhone, "field 'mTvPhone'");
    target.mTvPhone = finder.castView(view, R.id.mTvPhone, "field 'mTvPhone'");
    view = finder.findRequiredView(source, R.id.mTvLocation, "field 'mTvLocation'");
    target.mTvLocation = finder.castView(view, R.id.mTvLocation, "field 'mTvLocation'");
    view = finder.findRequiredView(source, R.id.mImOrderFrom, "field 'mImOrderFrom'");
    target.mImOrderFrom = finder.castView(view, R.id.mImOrderFrom, "field 'mImOrderFrom'");
    view = finder.findRequiredView(source, R.id.mTvSaleNum, "field 'mTvSaleNum'");
    target.mTvSaleNum = finder.castView(view, R.id.mTvSaleNum, "field 'mTvSaleNum'");
    view = finder.findRequiredView(source, R.id.mTvSaleId, "field 'mTvSaleId'");
    target.mTvSaleId = finder.castView(view, R.id.mTvSaleId, "field 'mTvSaleId'");
    view = finder.findRequiredView(source, R.id.mImCardBitmap, "field 'mImCardBitmap'");
    target.mImCardBitmap = finder.castView(view, R.id.mImCardBitmap, "field 'mImCardBitmap'");
    view = finder.findRequiredView(source, R.id.mTvCardNoType, "field 'mTvCardNoType'");
    target.mTvCardNoType = finder.castView(view, R.id.mTvCardNoType, "field 'mTvCardNoType'");
    view = finder.findRequiredView(source, R.id.mTvCardService, "field 'mTvCardService'");
    target.mTvCardService = finder.castView(view, R.id.mTvCardService, "field 'mTvCardService'");
    view = finder.findRequiredView(source, R.id.mTvCardPrice, "field 'mTvCardPrice'");
    target.mTvCardPrice = finder.castView(view, R.id.mTvCardPrice, "field 'mTvCardPrice'");
    view = finder.findRequiredView(source, R.id.mTvWaybillId, "field 'mTvWaybillId'");
    target.mTvWaybillId = finder.castView(view, R.id.mTvWaybillId, "field 'mTvWaybillId'");
    view = finder.findRequiredView(source, R.id.mTvTime, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.mTvTime, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.mTvPrice, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.mTvPrice, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.mTvVipCardPrice, "field 'mTvVipCardPrice'");
    target.mTvVipCardPrice = finder.castView(view, R.id.mTvVipCardPrice, "field 'mTvVipCardPrice'");
    view = finder.findRequiredView(source, R.id.mTvNotCardPrice, "field 'mTvNotCardPrice'");
    target.mTvNotCardPrice = finder.castView(view, R.id.mTvNotCardPrice, "field 'mTvNotCardPrice'");
    view = finder.findRequiredView(source, R.id.mTvUserPay, "field 'mTvUserPay'");
    target.mTvUserPay = finder.castView(view, R.id.mTvUserPay, "field 'mTvUserPay'");
    // mRelProgressBarParent and mRelReload, bound a little further down, are the loading and retry
    // panels that the activity switches against each other.
    view = finder.findRequiredView(source, R.id.mRelProgressBarParent, "field 'mRelProgressBarParent'");
    target.mRelProgressBarParent = finder.castView(view, R.id.mRelProgressBarParent, "field 'mRelProgressBarParent'");
    view = finder.findRequiredView(source, R.id.mTvReload, "field 'mTvReload'");
    target.mTvReload = finder.castView(view, R.id.mTvReload, "field 'mTvReload'");
    // Second of the two click bindings: the reload row gets its own debounced listener, so a fast
    // double tap starts one reload rather than two.
    view = finder.findRequiredView(source, R.id.mLinReload, "field 'mLinReload' and method 'onViewClicked'");
    target.mLinReload = finder.castView(view, R.id.mLinReload, "field 'mLinReload'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        // Here p0 carries R.id.mLinReload, which selects the reload branch in onViewClicked.
        target.onViewClicked(p0);
      }
    });
    // Only mLinReload receives a click listener; mRelReload is bound as a field and nothing more.
    view = finder.findRequiredView(source, R.id.mRelReload, "field 'mRelReload'");
    target.mRelReload = finder.castView(view, R.id.mRelReload, "field 'mRelReload'");
    // mRelCardNo, mRelCard and mRelLocation are rows the activity shows or hides per order, so
    // they must be present in the layout even for orders that hide them.
    view = finder.findRequiredView(source, R.id.mRelCardNo, "field 'mRelCardNo'");
    target.mRelCardNo = finder.castView(view, R.id.mRelCardNo, "field 'mRelCardNo'");
    view = finder.findRequiredView(source, R.id.mRelCard, "field 'mRelCard'");
    target.mRelCard = finder.castView(view, R.id.mRelCard, "field 'mRelCard'");
    view = finder.findRequiredView(source, R.id.mRelLocation, "field 'mRelLocation'");
    target.mRelLocation = finder.castView(view, R.id.mRelLocation, "field 'mRelLocation'");
    view = finder.findRequiredView(source, R.id.mTvCardType, "field 'mTvCardType'");
    target.mTvCardType = finder.castView(view, R.id.mTvCardType, "field 'mTvCardType'");
    view = finder.findRequiredView(source, R.id.mTvName, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.mTvName, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.mTvPayDate, "field 'mTvPayDate'");
    target.mTvPayDate = finder.castView(view, R.id.mTvPayDate, "field 'mTvPayDate'");
    view = finder.findRequiredView(source, R.id.mLinPayDate, "field 'mLinPayDate'");
    target.mLinPayDate = finder.castView(view, R.id.mLinPayDate, "field 'mLinPayDate'");
    // mLinWaybillId and mLinTime are the row containers the activity hides when the waybill number
    // or waybill time is empty, while mTvWaybillId and mTvTime hold the text itself.
    view = finder.findRequiredView(source, R.id.mLinWaybillId, "field 'mLinWaybillId'");
    target.mLinWaybillId = finder.castView(view, R.id.mLinWaybillId, "field 'mLinWaybillId'");
    view = finder.findRequiredView(source, R.id.mLinTime, "field 'mLinTime'");
    target.mLinTime = finder.castView(view, R.id.mLinTime, "field 'mLinTime'");
    // mRelOrder and mRelSanMaoyou are the two alternative sections; the activity shows one and
    // hides the other depending on the "_ddtype" extra.
    view = finder.findRequiredView(source, R.id.mRelOrder, "field 'mRelOrder'");
    target.mRelOrder = finder.castView(view, R.id.mRelOrder, "field 'mRelOrder'");
    view = finder.findRequiredView(source, R.id.mTvOrderNum, "field 'mTvOrderNum'");
    target.mTvOrderNum = finder.castView(view, R.id.mTvOrderNum, "field 'mTvOrderNum'");
    view = finder.findRequiredView(source, R.id.mTvLineParent, "field 'mTvLineParent'");
    target.mTvLineParent = finder.castView(view, R.id.mTvLineParent, "field 'mTvLineParent'");
    view = finder.findRequiredView(source, R.id.mImScenicBitmap, "field 'mImScenicBitmap'");
    target.mImScenicBitmap = finder.castView(view, R.id.mImScenicBitmap, "field 'mImScenicBitmap'");
    view = finder.findRequiredView(source, R.id.mTvScenicName, "field 'mTvScenicName'");
    target.mTvScenicName = finder.castView(view, R.id.mTvScenicName, "field 'mTvScenicName'");
    view = finder.findRequiredView(source, R.id.mTvScenicPrice, "field 'mTvScenicPrice'");
    target.mTvScenicPrice = finder.castView(view, R.id.mTvScenicPrice, "field 'mTvScenicPrice'");
    view = finder.findRequiredView(source, R.id.mTvPayPrice, "field 'mTvPayPrice'");
    target.mTvPayPrice = finder.castView(view, R.id.mTvPayPrice, "field 'mTvPayPrice'");
    // The last three bindings belong to the scenic-order section; they are looked up for card
    // orders too, so the layout must contain both sections.
    view = finder.findRequiredView(source, R.id.mRelSanMaoyou, "field 'mRelSanMaoyou'");
    target.mRelSanMaoyou = finder.castView(view, R.id.mRelSanMaoyou, "field 'mRelSanMaoyou'");
    view = finder.findRequiredView(source, R.id.mTvSanMaoyouTime, "field 'mTvSanMaoyouTime'");
    target.mTvSanMaoyouTime = finder.castView(view, R.id.mTvSanMaoyouTime, "field 'mTvSanMaoyouTime'");
    view = finder.findRequiredView(source, R.id.mTvSanMaoyouPhone, "field 'mTvSanMaoyouPhone'");
    target.mTvSanMaoyouPhone = finder.castView(view, R.id.mTvSanMaoyouPhone, "field 'mTvSanMaoyouPhone'");
  }

  /**
   * Sets every field bound above back to null so the activity stops holding the views; the click
   * listeners stay on the views and are not removed here, and any later read of these fields in
   * the activity sees null.
   */
  @Override public void unbind(T target) {
    target.mImIncludeFinish = null;
    target.mTvIncludeTitle = null;
    target.mTvIncludeTitleRight = null;
    target.mImIncludeTitleRight = null;
    target.mRelIncludeTitle = null;
    target.mImRound = null;
    target.mTvStatus = null;
    target.mTvPhone = null;
    target.mTvLocation = null;
    target.mImOrderFrom = null;
    target.mTvSaleNum = null;
    target.mTvSaleId = null;
    target.mImCardBitmap = null;
    target.mTvCardNoType = null;
    target.mTvCardService = null;
    target.mTvCardPrice = null;
    target.mTvWaybillId = null;
    target.mTvTime = null;
    target.mTvPrice = null;
    target.mTvVipCardPrice = null;
    target.mTvNotCardPrice = null;
    target.mTvUserPay = null;
    target.mRelProgressBarParent = null;
    target.mTvReload = null;
    target.mLinReload = null;
    target.mRelReload = null;
    target.mRelCardNo = null;
    target.mRelCard = null;
    target.mRelLocation = null;
    target.mTvCardType = null;
    target.mTvName = null;
    target.mTvPayDate = null;
    target.mLinPayDate = null;
    target.mLinWaybillId = null;
    target.mLinTime = null;
    target.mRelOrder = null;
    target.mTvOrderNum = null;
    target.mTvLineParent = null;
    target.mImScenicBitmap = null;
    target.mTvScenicName = null;
    target.mTvScenicPrice = null;
    target.mTvPayPrice = null;
    target.mRelSanMaoyou = null;
    target.mTvSanMaoyouTime = null;
    target.mTvSanMaoyouPhone = null;
  }
}
