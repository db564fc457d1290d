/*
 * Connects MainActivity's annotated fields and tab click handler to its layout. bind finds each of
 * seventeen required views by resource id, casts it to the field's declared type and assigns it
 * into the target, and hooks the five tab parent layouts to target.onViewClicked. unbind clears
 * all seventeen fields again. bind must run after the layout is in place, since every lookup is
 * required, and the target must share this package because the fields it writes are
 * package-private.
 */
package com.example.hl95.main.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.hl95.R;

/**
 * The type parameter lets one binder serve MainActivity or any subclass, always writing fields
 * declared on MainActivity.
 */
public class MainActivity$$ViewBinder<T extends MainActivity>
  implements ButterKnife.ViewBinder<T>
{
  /**
   * source is the object searched for views, here the activity. Each lookup passes a description
   * string that appears in the error if the id is missing, so a layout lacking any of these ids
   * makes bind fail rather than leave a field null.
   */
  public void bind(ButterKnife.Finder finder, final T target, Object source)
  {
    Object view = finder.findRequiredView(source, R.id.mLinFragmentMain, "field 'mLinFragmentMain'");
    // castView checks the found view against the field's type, so an id that points at a TextView
    // where a LinearLayout is declared fails here, with the field named in the message.
    target.mLinFragmentMain = ((LinearLayout)finder.castView((View)view, R.id.mLinFragmentMain, "field 'mLinFragmentMain'"));
    view = finder.findRequiredView(source, R.id.mImHomepagerLabel, "field 'mImHomepagerLabel'");
    target.mImHomepagerLabel = ((ImageView)finder.castView((View)view, R.id.mImHomepagerLabel, "field 'mImHomepagerLabel'"));
    view = finder.findRequiredView(source, R.id.mTvHomePagerLabel, "field 'mTvHomePagerLabel'");
    target.mTvHomePagerLabel = ((TextView)finder.castView((View)view, R.id.mTvHomePagerLabel, "field 'mTvHomePagerLabel'"));
    // The tab parent layouts need both a field and a click listener, which is why their
    // description names the method as well as the field.
    view = finder.findRequiredView(source, R.id.mLinHomePagerParent, "field 'mLinHomePagerParent' and method 'onViewClicked'");
    target.mLinHomePagerParent = ((LinearLayout)finder.castView((View)view, R.id.mLinHomePagerParent, "field 'mLinHomePagerParent'"));
    ((View)view).setOnClickListener(new DebouncingOnClickListener()
    {
      // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
      // reaches onViewClicked once. The clicked view is passed on so the handler can switch on its
      // id.
      public void doClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.mImFindLabel, "field 'mImFindLabel'");
    target.mImFindLabel = ((ImageView)finder.castView((View)view, R.id.mImFindLabel, "field 'mImFindLabel'"));
    view = finder.findRequiredView(source, R.id.mTvFindLabel, "field 'mTvFindLabel'");
    target.mTvFindLabel = ((TextView)finder.castView((View)view, R.id.mTvFindLabel, "field 'mTvFindLabel'"));
    view = finder.findRequiredView(source, R.id.mLinFindParent, "field 'mLinFindParent' and method 'onViewClicked'");
    target.mLinFindParent = ((LinearLayout)finder.castView((View)view, R.id.mLinFindParent, "field 'mLinFindParent'"));
    ((View)view).setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.mImVipabel, "field 'mImVipabel'");
    target.mImVipabel = ((ImageView)finder.castView((View)view, R.id.mImVipabel, "field 'mImVipabel'"));
    view = finder.findRequiredView(source, R.id.mTvVipLabel, "field 'mTvVipLabel'");
    target.mTvVipLabel = ((TextView)finder.castView((View)view, R.id.mTvVipLabel, "field 'mTvVipLabel'"));
    view = finder.findRequiredView(source, R.id.mLinVipParent, "field 'mLinVipParent' and method 'onViewClicked'");
    target.mLinVipParent = ((LinearLayout)finder.castView((View)view, R.id.mLinVipParent, "field 'mLinVipParent'"));
    ((View)view).setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.mImCustomerServiceLabel, "field 'mImCustomerServiceLabel'");
    target.mImCustomerServiceLabel = ((ImageView)finder.castView((View)view, R.id.mImCustomerServiceLabel, "field 'mImCustomerServiceLabel'"));
    view = finder.findRequiredView(source, R.id.mTvCustomerServiceLabel, "field 'mTvCustomerServiceLabel'");
    target.mTvCustomerServiceLabel = ((TextView)finder.castView((View)view, R.id.mTvCustomerServiceLabel, "field 'mTvCustomerServiceLabel'"));
    view = finder.findRequiredView(source, R.id.mLinCustomerServiceParent, "field 'mLinCustomerServiceParent' and method 'onViewClicked'");
    target.mLinCustomerServiceParent = ((LinearLayout)finder.castView((View)view, R.id.mLinCustomerServiceParent, "field 'mLinCustomerServiceParent'"));
    ((View)view).setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.mImMyLabel, "field 'mImMyLabel'");
    target.mImMyLabel = ((ImageView)finder.castView((View)view, R.id.mImMyLabel, "field 'mImMyLabel'"));
    view = finder.findRequiredView(source, R.id.mTvMyLabel, "field 'mTvMyLabel'");
    target.mTvMyLabel = ((TextView)finder.castView((View)view, R.id.mTvMyLabel, "field 'mTvMyLabel'"));
    view = finder.findRequiredView(source, R.id.mLinMyParent, "field 'mLinMyParent' and method 'onViewClicked'");
    target.mLinMyParent = ((LinearLayout)finder.castView((View)view, R.id.mLinMyParent, "field 'mLinMyParent'"));
    ((View)view).setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
    // mLinParentMain is only bound; it gets no listener.
    view = finder.findRequiredView(source, R.id.mLinParentMain, "field 'mLinParentMain'");
    target.mLinParentMain = ((LinearLayout)finder.castView((View)view, R.id.mLinParentMain, "field 'mLinParentMain'"));
  }
  
  /**
   * Nulls every bound field so the activity stops holding its views once unbound; listeners
   * already set on the views are left in place.
   */
  public void unbind(T target)
  {
    target.mLinFragmentMain = null;
    target.mImHomepagerLabel = null;
    target.mTvHomePagerLabel = null;
    target.mLinHomePagerParent = null;
    target.mImFindLabel = null;
    target.mTvFindLabel = null;
    target.mLinFindParent = null;
    target.mImVipabel = null;
    target.mTvVipLabel = null;
    target.mLinVipParent = null;
    target.mImCustomerServiceLabel = null;
    target.mTvCustomerServiceLabel = null;
    target.mLinCustomerServiceParent = null;
    target.mImMyLabel = null;
    target.mTvMyLabel = null;
    target.mLinMyParent = null;
    target.mLinParentMain = null;
  }
}
