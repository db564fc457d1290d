/*
 * Copies views from a layout into the fields of a ScenicSpotDetailsActivity, wires its click
 * handlers, and later clears those fields again. bind looks up each id through the ButterKnife
 * Finder, casts the view to the field's type and assigns it. For the seven clickable ids it also
 * attaches a listener that forwards to the target's onViewClicked, which switches on the view id.
 * unbind nulls every field that bind set, so it belongs after bind and after the target stops
 * using the views. Fields are written directly, so they have to stay non-private in the activity.
 */
package com.example.hl95.scenicspot.view;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.hl95.R;
import com.example.hl95.scenicspot.bean.MyScrollView;

/**
 * The type bound T lets one binder serve the activity or a subclass of it. Only fields and
 * onViewClicked declared on ScenicSpotDetailsActivity are touched.
 */
public class ScenicSpotDetailsActivity$$ViewBinder<T extends ScenicSpotDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once per layout, and source is what the Finder searches. Every lookup is required, so a
   * layout missing any of these ids, or holding a view of the wrong class, fails here with a
   * message naming the field instead of leaving a null behind.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener is attached right after its own lookup,
    // before the next id overwrites the local, so reordering these pairs would hang a handler on
    // the wrong view.
    View view;
    // The description names both the field and the method because this one view serves as the
    // back-button field and as a click source.
    view = finder.findRequiredView(source, R.id.mImIncludeFinish, "field 'mImIncludeFinish' and method 'onViewClicked'");
    target.mImIncludeFinish = finder.castView(view, R.id.mImIncludeFinish, "field 'mImIncludeFinish'");
    // The debouncing base class ignores repeat clicks that arrive before the main thread has
    // caught up, so a fast double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is captured by the anonymous listener, which is why the bind parameter is final.
        // The clicked view is passed through so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    // Plain lookups like this one get no listener; the activity reads or fills these views itself.
    view = finder.findRequiredView(source, R.id.mTvIncludeTitle, "field 'mTvIncludeTitle'");
    target.mTvIncludeTitle = finder.castView(view, R.id.mTvIncludeTitle, "field 'mTvIncludeTitle'");
    view = finder.findRequiredView(source, R.id.mTvIncludeTitleRight, "field 'mTvIncludeTitleRight'");
    target.mTvIncludeTitleRight = finder.castView(view, R.id.mTvIncludeTitleRight, "field 'mTvIncludeTitleRight'");
    view = finder.findRequiredView(source, R.id.mImIncludeTitleRight, "field 'mImIncludeTitleRight'");
    target.mImIncludeTitleRight = finder.castView(view, R.id.mImIncludeTitleRight, "field 'mImIncludeTitleRight'");
    view = finder.findRequiredView(source, R.id.mRelIncludeTitle, "field 'mRelIncludeTitle'");
    target.mRelIncludeTitle = finder.castView(view, R.id.mRelIncludeTitle, "field 'mRelIncludeTitle'");
    // The pager, its counter text and the price panels below are filled in only after the details
    // request succeeds; binding just makes them reachable.
    view = finder.findRequiredView(source, R.id.mViewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.mViewPager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.mTvPager, "field 'mTvPager'");
    target.mTvPager = finder.castView(view, R.id.mTvPager, "field 'mTvPager'");
    // mTvTitle receives the same title string as the header mTvIncludeTitle bound above.
    view = finder.findRequiredView(source, R.id.mTvTitle, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.mTvTitle, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.mTvTitleService, "field 'mTvTitleService'");
    target.mTvTitleService = finder.castView(view, R.id.mTvTitleService, "field 'mTvTitleService'");
    view = finder.findRequiredView(source, R.id.mTvLv, "field 'mTvLv'");
    target.mTvLv = finder.castView(view, R.id.mTvLv, "field 'mTvLv'");
    view = finder.findRequiredView(source, R.id.mTvLocation, "field 'mTvLocation'");
    target.mTvLocation = finder.castView(view, R.id.mTvLocation, "field 'mTvLocation'");
    view = finder.findRequiredView(source, R.id.mTvTime, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.mTvTime, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.mTvService, "field 'mTvService'");
    target.mTvService = finder.castView(view, R.id.mTvService, "field 'mTvService'");
    view = finder.findRequiredView(source, R.id.mTvPrice, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.mTvPrice, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.mTvSinglePrice, "field 'mTvSinglePrice'");
    target.mTvSinglePrice = finder.castView(view, R.id.mTvSinglePrice, "field 'mTvSinglePrice'");
    view = finder.findRequiredView(source, R.id.mTvHoldCardPrice, "field 'mTvHoldCardPrice'");
    target.mTvHoldCardPrice = finder.castView(view, R.id.mTvHoldCardPrice, "field 'mTvHoldCardPrice'");
    view = finder.findRequiredView(source, R.id.mTvPeerPrice, "field 'mTvPeerPrice'");
    target.mTvPeerPrice = finder.castView(view, R.id.mTvPeerPrice, "field 'mTvPeerPrice'");
    view = finder.findRequiredView(source, R.id.mTvPeerNum, "field 'mTvPeerNum'");
    target.mTvPeerNum = finder.castView(view, R.id.mTvPeerNum, "field 'mTvPeerNum'");
    // The season layouts and the VIP layout below are the blocks the activity switches to VISIBLE,
    // depending on the loaded price type and category.
    view = finder.findRequiredView(source, R.id.mLinmSeason, "field 'mLinmSeason'");
    target.mLinmSeason = finder.castView(view, R.id.mLinmSeason, "field 'mLinmSeason'");
    view = finder.findRequiredView(source, R.id.mTvPriceOffSeason, "field 'mTvPriceOffSeason'");
    target.mTvPriceOffSeason = finder.castView(view, R.id.mTvPriceOffSeason, "field 'mTvPriceOffSeason'");
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = finder.castView(view, R.id.textView, "field 'textView'");
    view = finder.findRequiredView(source, R.id.mTvSinglePriceOffSeason, "field 'mTvSinglePriceOffSeason'");
    target.mTvSinglePriceOffSeason = finder.castView(view, R.id.mTvSinglePriceOffSeason, "field 'mTvSinglePriceOffSeason'");
    view = finder.findRequiredView(source, R.id.mTvHoldCardPriceOffSeason, "field 'mTvHoldCardPriceOffSeason'");
    target.mTvHoldCardPriceOffSeason = finder.castView(view, R.id.mTvHoldCardPriceOffSeason, "field 'mTvHoldCardPriceOffSeason'");
    view = finder.findRequiredView(source, R.id.mTvPeerPriceOffSeason, "field 'mTvPeerPriceOffSeason'");
    target.mTvPeerPriceOffSeason = finder.castView(view, R.id.mTvPeerPriceOffSeason, "field 'mTvPeerPriceOffSeason'");
    view = finder.findRequiredView(source, R.id.mTvPeerNumOffSeason, "field 'mTvPeerNumOffSeason'");
    target.mTvPeerNumOffSeason = finder.castView(view, R.id.mTvPeerNumOffSeason, "field 'mTvPeerNumOffSeason'");
    view = finder.findRequiredView(source, R.id.mLinOffSeason, "field 'mLinOffSeason'");
    target.mLinOffSeason = finder.castView(view, R.id.mLinOffSeason, "field 'mLinOffSeason'");
    view = finder.findRequiredView(source, R.id.mTvPricePeakSeason, "field 'mTvPricePeakSeason'");
    target.mTvPricePeakSeason = finder.castView(view, R.id.mTvPricePeakSeason, "field 'mTvPricePeakSeason'");
    view = finder.findRequiredView(source, R.id.mTvSinglePricePeakSeason, "field 'mTvSinglePricePeakSeason'");
    target.mTvSinglePricePeakSeason = finder.castView(view, R.id.mTvSinglePricePeakSeason, "field 'mTvSinglePricePeakSeason'");
    view = finder.findRequiredView(source, R.id.mTvHoldCardPricePeakSeason, "field 'mTvHoldCardPricePeakSeason'");
    target.mTvHoldCardPricePeakSeason = finder.castView(view, R.id.mTvHoldCardPricePeakSeason, "field 'mTvHoldCardPricePeakSeason'");
    view = finder.findRequiredView(source, R.id.mTvPeerPricePeakSeason, "field 'mTvPeerPricePeakSeason'");
    target.mTvPeerPricePeakSeason = finder.castView(view, R.id.mTvPeerPricePeakSeason, "field 'mTvPeerPricePeakSeason'");
    view = finder.findRequiredView(source, R.id.mTvPeerNumPeakSeason, "field 'mTvPeerNumPeakSeason'");
    target.mTvPeerNumPeakSeason = finder.castView(view, R.id.mTvPeerNumPeakSeason, "field 'mTvPeerNumPeakSeason'");
    view = finder.findRequiredView(source, R.id.mLinPeakSeason, "field 'mLinPeakSeason'");
    target.mLinPeakSeason = finder.castView(view, R.id.mLinPeakSeason, "field 'mLinPeakSeason'");
    // mTvPriceVip and mTvVipPriceVip are the only price fields filled for categories other than
    // JQ.
    view = finder.findRequiredView(source, R.id.mTvPriceVip, "field 'mTvPriceVip'");
    target.mTvPriceVip = finder.castView(view, R.id.mTvPriceVip, "field 'mTvPriceVip'");
    view = finder.findRequiredView(source, R.id.mImVipGrade, "field 'mImVipGrade'");
    target.mImVipGrade = finder.castView(view, R.id.mImVipGrade, "field 'mImVipGrade'");
    // mImVipGradCcenter keeps its spelling here; it must match both the R.id name and the activity
    // field exactly.
    view = finder.findRequiredView(source, R.id.mImVipGradCcenter, "field 'mImVipGradCcenter'");
    target.mImVipGradCcenter = finder.castView(view, R.id.mImVipGradCcenter, "field 'mImVipGradCcenter'");
    view = finder.findRequiredView(source, R.id.mImVipGradeRight, "field 'mImVipGradeRight'");
    target.mImVipGradeRight = finder.castView(view, R.id.mImVipGradeRight, "field 'mImVipGradeRight'");
    view = finder.findRequiredView(source, R.id.mTvVipPriceVip, "field 'mTvVipPriceVip'");
    target.mTvVipPriceVip = finder.castView(view, R.id.mTvVipPriceVip, "field 'mTvVipPriceVip'");
    view = finder.findRequiredView(source, R.id.mLinmVipSeason, "field 'mLinmVipSeason'");
    target.mLinmVipSeason = finder.castView(view, R.id.mLinmVipSeason, "field 'mLinmVipSeason'");
    // Both web views are given HTML strings, not URLs, once the details arrive.
    view = finder.findRequiredView(source, R.id.mWebView, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.mWebView, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.mWebView2, "field 'mWebView2'");
    target.mWebView2 = finder.castView(view, R.id.mWebView2, "field 'mWebView2'");
    view = finder.findRequiredView(source, R.id.mLinDetailsBitmapParent, "field 'mLinDetailsBitmapParent'");
    target.mLinDetailsBitmapParent = finder.castView(view, R.id.mLinDetailsBitmapParent, "field 'mLinDetailsBitmapParent'");
    // The field is typed MyScrollView rather than a platform scroll view, so castView fails if the
    // layout uses a different class at this id.
    view = finder.findRequiredView(source, R.id.mScrollView, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.mScrollView, "field 'mScrollView'");
    // The bottom action bar starts here: mLinCollection, mLinKefu, mLinCall and mLinMap each
    // forward to onViewClicked through the same kind of listener.
    view = finder.findRequiredView(source, R.id.mLinCollection, "field 'mLinCollection' and method 'onViewClicked'");
    target.mLinCollection = finder.castView(view, R.id.mLinCollection, "field 'mLinCollection'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mLinKefu, "field 'mLinKefu' and method 'onViewClicked'");
    target.mLinKefu = finder.castView(view, R.id.mLinKefu, "field 'mLinKefu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mLinCall, "field 'mLinCall' and method 'onViewClicked'");
    target.mLinCall = finder.castView(view, R.id.mLinCall, "field 'mLinCall'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mLinMap, "field 'mLinMap' and method 'onViewClicked'");
    target.mLinMap = finder.castView(view, R.id.mLinMap, "field 'mLinMap'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The activity toggles the progress overlay and the reload panel against each other while a
    // request is pending or has failed.
    view = finder.findRequiredView(source, R.id.mRelProgressBarParent, "field 'mRelProgressBarParent'");
    target.mRelProgressBarParent = finder.castView(view, R.id.mRelProgressBarParent, "field 'mRelProgressBarParent'");
    view = finder.findRequiredView(source, R.id.mTvReload, "field 'mTvReload'");
    target.mTvReload = finder.castView(view, R.id.mTvReload, "field 'mTvReload'");
    // Only the inner mLinReload gets a click handler; the surrounding mRelReload bound below is
    // just shown or hidden.
    view = finder.findRequiredView(source, R.id.mLinReload, "field 'mLinReload' and method 'onViewClicked'");
    target.mLinReload = finder.castView(view, R.id.mLinReload, "field 'mLinReload'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mRelReload, "field 'mRelReload'");
    target.mRelReload = finder.castView(view, R.id.mRelReload, "field 'mRelReload'");
    view = finder.findRequiredView(source, R.id.mImCollection, "field 'mImCollection'");
    target.mImCollection = finder.castView(view, R.id.mImCollection, "field 'mImCollection'");
    // mTvPay is the one TextView here that takes clicks.
    view = finder.findRequiredView(source, R.id.mTvPay, "field 'mTvPay' and method 'onViewClicked'");
    target.mTvPay = finder.castView(view, R.id.mTvPay, "field 'mTvPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The activity hides mTvNotes when the notes string is empty.
    view = finder.findRequiredView(source, R.id.mTvNotes, "field 'mTvNotes'");
    target.mTvNotes = finder.castView(view, R.id.mTvNotes, "field 'mTvNotes'");
    // This is the last lookup, so once bind returns normally every field it assigns is non-null.
    view = finder.findRequiredView(source, R.id.mTvLineParent, "field 'mTvLineParent'");
    target.mTvLineParent = finder.castView(view, R.id.mTvLineParent, "field 'mTvLineParent'");
  }

  /**
   * Clears the references so the target stops holding views. Listeners attached in bind stay on
   * the views themselves, and nothing else is undone. A later onViewClicked would see null fields.
   */
  @Override
  public void unbind(T target) {
    // The order mirrors bind, one assignment per bound field, so a field added to bind needs a
    // matching line here.
    target.mImIncludeFinish = null;
    target.mTvIncludeTitle = null;
    target.mTvIncludeTitleRight = null;
    target.mImIncludeTitleRight = null;
    target.mRelIncludeTitle = null;
    target.mViewPager = null;
    target.mTvPager = null;
    target.mTvTitle = null;
    target.mTvTitleService = null;
    target.mTvLv = null;
    target.mTvLocation = null;
    target.mTvTime = null;
    target.mTvService = null;
    target.mTvPrice = null;
    target.mTvSinglePrice = null;
    target.mTvHoldCardPrice = null;
    target.mTvPeerPrice = null;
    target.mTvPeerNum = null;
    target.mLinmSeason = null;
    target.mTvPriceOffSeason = null;
    target.textView = null;
    target.mTvSinglePriceOffSeason = null;
    target.mTvHoldCardPriceOffSeason = null;
    target.mTvPeerPriceOffSeason = null;
    target.mTvPeerNumOffSeason = null;
    target.mLinOffSeason = null;
    target.mTvPricePeakSeason = null;
    target.mTvSinglePricePeakSeason = null;
    target.mTvHoldCardPricePeakSeason = null;
    target.mTvPeerPricePeakSeason = null;
    target.mTvPeerNumPeakSeason = null;
    target.mLinPeakSeason = null;
    target.mTvPriceVip = null;
    target.mImVipGrade = null;
    target.mImVipGradCcenter = null;
    target.mImVipGradeRight = null;
    target.mTvVipPriceVip = null;
    target.mLinmVipSeason = null;
    target.mWebView = null;
    target.mWebView2 = null;
    target.mLinDetailsBitmapParent = null;
    target.mScrollView = null;
    target.mLinCollection = null;
    target.mLinKefu = null;
    target.mLinCall = null;
    target.mLinMap = null;
    target.mRelProgressBarParent = null;
    target.mTvReload = null;
    target.mLinReload = null;
    target.mRelReload = null;
    target.mImCollection = null;
    target.mTvPay = null;
    target.mTvNotes = null;
    target.mTvLineParent = null;
  }
}
