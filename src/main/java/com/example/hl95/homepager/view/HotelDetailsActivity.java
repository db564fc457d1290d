/*
 * Shows one hotel's details. It requests the record for the intent's "uid" extra through
 * HotelPresenter, fills the text views, builds a paged image gallery with Glide, and fades in the
 * top title bar as the page scrolls. Control runs from onCreate to binding, then initView, then
 * initData. getDataSuccess handles a JSON response and getDataError handles a failure message.
 * Visibility switches between the progress, reload and content views: the progress container is
 * hidden on each path that ends loading, and the reload container appears only when there is no
 * network or the request fails. A tap on the phone text goes to GetPhoneUtils, and
 * onRequestPermissionsResult dials _cus_phones once call permission is granted.
 */
package com.example.hl95.homepager.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.hl95.BaseActivity;
import com.example.hl95.R;
import com.example.hl95.been.ToastUtil;
import com.example.hl95.been.netUtils;
import com.example.hl95.homepager.model.HotelDetailsModel;
import com.example.hl95.homepager.presenter.HotelPresenter;
import com.example.hl95.my.presenter.GetPhoneUtils;
import com.example.hl95.scenicspot.bean.MyScrollView;
import com.example.hl95.scenicspot.bean.ScenicSpotPagerAdapter;
import com.example.hl95.scenicspot.bean.ScrollViewListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * It implements ScrollViewListener so MyScrollView can report vertical offsets to onScrollChanged,
 * which drives the title-bar fade.
 */
public class HotelDetailsActivity extends BaseActivity implements ScrollViewListener{

	@Bind(R.id.mViewPager)
	ViewPager mViewPager;
	@Bind(R.id.mTvPager)
	TextView mTvPager;
	@Bind(R.id.mTvTitle)
	TextView mTvTitle;
	@Bind(R.id.mTvTitleService)
	TextView mTvTitleService;
	@Bind(R.id.mTvPhone)
	TextView mTvPhone;
	@Bind(R.id.mTvPrice)
	TextView mTvPrice;
	@Bind(R.id.mWebView)
	WebView mWebView;
	@Bind(R.id.mScrollView)
	MyScrollView mScrollView;
	@Bind(R.id.mImIncludeFinish)
	ImageView mImIncludeFinish;
	@Bind(R.id.mTvIncludeTitle)
	TextView mTvIncludeTitle;
	@Bind(R.id.mRelIncludeTitle)
	RelativeLayout mRelIncludeTitle;
	@Bind(R.id.mRelProgressBarParent)
	RelativeLayout mRelProgressBarParent;
	@Bind(R.id.mTvReload)
	TextView mTvReload;
	@Bind(R.id.mLinReload)
	LinearLayout mLinReload;
	@Bind(R.id.mRelReload)
	RelativeLayout mRelReload;
	@Bind(R.id.mTvContent1)
	TextView mTvContent1;
	@Bind(R.id.mTvContent2)
	TextView mTvContent2;
	@Bind(R.id.mTvContent3)
	TextView mTvContent3;
	@Bind(R.id.mTvIncludeTitleRight)
	TextView mTvIncludeTitleRight;
	@Bind(R.id.mImIncludeTitleRight)
	ImageView mImIncludeTitleRight;

	/**
	 * Only this request code reaches the dialing branch of onRequestPermissionsResult. Any other
	 * code falls to default and is ignored.
	 */
	private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;

	/**
	 * A new adapter is built on each successful load, so a reload replaces the whole gallery.
	 */
	private ScenicSpotPagerAdapter mAdapter;

	/**
	 * This is the number that gets dialed. A successful response overwrites it with the loaded
	 * phone number with its dashes removed; until then it keeps its initial value.
	 */
	public String _cus_phones = "11000";
	/**
	 * This stays null until the first successful response. The page-change listener reads its
	 * image list, but pages exist only after the adapter is set, which happens after this field is
	 * assigned.
	 */
	private HotelDetailsModel.ItemBean mDataItem;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hotel_details_activity);

		// Binding must come after setContentView, because the views are looked up in the inflated
		// layout, and before initView, which uses the bound fields.
		ButterKnife.bind(this);
		initView();
	}

	@Override
	public void initView() {

		mScrollView.setScrollViewListener(this);
		mImIncludeFinish.setImageResource(R.mipmap.icon_back_white);

		// Alpha 0 makes the bar and its title fully transparent, the same look as the y <= 0
		// branch of onScrollChanged, so the bar matches before the first scroll event.
		mRelIncludeTitle.setBackgroundColor(Color.argb(0, 255, 255, 255));
		mTvIncludeTitle.setTextColor(Color.argb(0, 0, 0, 0));

		mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				// Positions start at zero, so position 2 of five images shows "3/5". The int
				// addition runs before the string concatenation.
				mTvPager.setText(position + 1 + "/" + mDataItem.get_detail_image_url_list().size());
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}

		});
		// Loading starts last, after the scroll and page listeners are in place.
		initData();
	}

	@Override
	public void getDataSuccess(String json) {
		Gson mGson = new Gson();
		// Each fromJson call parses the same JSON again. Only result 0 counts as success; any
		// other value shows desc as a toast.
		String desc = mGson.fromJson(json, HotelDetailsModel.class).getDesc();
		int result = mGson.fromJson(json, HotelDetailsModel.class).getResult();

		if (result == 0) {
			mDataItem = mGson.fromJson(json, HotelDetailsModel.class).getItem();
			// Dashes are stripped for dialing, so "12-34" becomes "1234", while mTvPhone below
			// still shows the number as received.
			_cus_phones = mDataItem.getPhone().replaceAll("-", "");

			mTvPhone.setText("" +mDataItem.getPhone());
			mTvPrice.setText(mDataItem.getTicket_original_price());
			mTvTitle.setText(mDataItem.get_title());
			mTvTitleService.setText(mDataItem.getApplyJD());
			mTvIncludeTitle.setText(mDataItem.get_title());

			mTvContent1.setText(mDataItem.get_step_1());
			mTvContent2.setText(mDataItem.get_step_2());
			mTvContent3.setText(mDataItem.get_step_3());

			List<ImageView> imageviews = new ArrayList<>();
			int size = mDataItem.get_detail_image_url_list().size();

			// Each URL gets its own ImageView, stretched to the page by FIT_XY and showing the
			// placeholder until Glide finishes loading. An empty list produces an adapter with no
			// pages.
			for (int i = 0; i < size; i++) {
				ImageView imageView = new ImageView(this);
				imageView.setScaleType(ImageView.ScaleType.FIT_XY);
				Glide.with(this)
						.load(mDataItem.get_detail_image_url_list().get(i))
						.placeholder(R.mipmap.icon_occupied2)
						.into(imageView);

				imageviews.add(imageView);

			}
			// Hiding both containers reveals the content underneath.
			mRelProgressBarParent.setVisibility(View.GONE);
			mRelReload.setVisibility(View.GONE);
			mAdapter = new ScenicSpotPagerAdapter(imageviews, this);
			mViewPager.setAdapter(mAdapter);

			mTvPager.setText("1/"+mDataItem.get_detail_image_url_list().size());
		} else {
			// With a non-zero result the reload container also stays hidden, so no retry is
			// offered; only a request error or missing network shows it.
			ToastUtil.showToast(this, desc);
			mRelProgressBarParent.setVisibility(View.GONE);
			mRelReload.setVisibility(View.GONE);
		}

	}

	@Override
	public void getDataError(String desc) {
		ToastUtil.showToast(this, desc);
		mRelProgressBarParent.setVisibility(View.GONE);
		// The reload container is shown so the user can retry through mLinReload, which calls
		// initData again.
		mRelReload.setVisibility(View.VISIBLE);
	}

	@Override
	public void initData() {
		boolean networkConnected = new netUtils().isNetworkConnected(this);
		// With no network the request is skipped entirely and the reload container is shown
		// instead.
		if (networkConnected) {
			Intent intent = getIntent();
			// The uid is read as an int with a default of 0 when absent, then turned into a
			// string, so 37 becomes "37".
			String uid = intent.getIntExtra("uid", 0) + "";
			HotelPresenter presenter = new HotelPresenter();
			presenter.hotelDetails(this, uid);
		} else {
			mRelProgressBarParent.setVisibility(View.GONE);
			mRelReload.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * These ids match the three listeners attached by the binder, so each of those views reaches
	 * this method.
	 */
	@OnClick({R.id.mTvPhone, R.id.mImIncludeFinish, R.id.mLinReload})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.mTvPhone:
				//拨打电话
				GetPhoneUtils getPhoneUtils = new GetPhoneUtils();
				getPhoneUtils.call(null, null, null, null, this, "是否拨打电话");
				break;
			case R.id.mImIncludeFinish:
				finish();
				break;
			case R.id.mLinReload:
				// A retry repeats the same network check and request as the first load.
				initData();
				break;
		}
	}

	//拨打电话方法
	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		switch (requestCode) {
			case MY_PERMISSIONS_REQUEST_CALL_PHONE: {

				// Android delivers empty result arrays when a permission request is interrupted,
				// so both branches check the length first. On a grant, ACTION_CALL places the call
				// straight to the tel: URI without opening a dialer first.
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					// 权限被用户同意，可以去放肆了。
					startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + this._cus_phones.replaceAll("-", ""))));

				} else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
					// On a denial, a dialog offers to open this app's settings page, where the
					// permission can be turned on.
					AlertDialog.Builder builder = new AlertDialog.Builder(this);
					builder.setMessage("未读取到拨打电话的权限,是否去设置中打开权限");
					builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {//添加确定按钮
						@Override
						public void onClick(DialogInterface dialog, int which) {//确定按钮的响应事件
							dialog.dismiss();
							Intent intent = new Intent(
									Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
							// The package name is written out literally, so the settings screen
							// opened is the details page for that package.
							Uri uri = Uri.fromParts("package",
									"com.example.hl95", null);
							intent.setData(uri);
							startActivity(intent);
						}
					});
					builder.setNegativeButton("取消",
							new DialogInterface.OnClickListener() {//添加返回按钮
								@Override
								public void onClick(DialogInterface dialog, int which) {//响应事件
									dialog.dismiss();
								}
							}).create().show();
				}

			}
			break;
			default:
				break;
		}
	}

	@Override
	public void onScrollChanged(MyScrollView scrollView, int x, int y, int oldx, int oldy) {

		// Each band of the scroll offset y sets one alpha for both the white bar background and
		// the black title text. The alpha rises by 20 per band, from 20 in (0,10] to 240 in
		// (230,250], and reaches 255 above 250. For example, y = 100 falls in (90,110] and gets
		// alpha 120. From y > 90 upward, the back icon switches from icon_back_white to
		// icon_back_gay so it stays visible on the lighter bar.
		if (y <= 0) {
			//滑动到顶部时的UI变化
			mRelIncludeTitle.setBackgroundColor(Color.argb(0, 255, 255, 255));
			mTvIncludeTitle.setTextColor(Color.argb(0, 0, 0, 0));
			mImIncludeFinish.setImageResource(R.mipmap.icon_back_white);
		} else if (y > 0 && y <= 10) {// 滑动过程中不在顶部不在底部的UI变化
			mRelIncludeTitle.setBackgroundColor(Color.argb(20, 255, 255, 255));
			mTvIncludeTitle.setTextColor(Color.argb(20, 0, 0, 0));
			mImIncludeFinish.setImageResource(R.mipmap.icon_back_white);
		} else if (y > 10 && y <= 30) {
			mRelIncludeTitle.setBackgroundColor(Color.argb(40, 255, 255, 255));
			mTvIncludeTitle.setTextColor(Color.argb(40, 0, 0, 0));
			mImIncludeFinish.setImageResource(R.mipmap.icon_back_white);

		} else if (y > 30 && y <= 50) {
			mRelIncludeTitle.setBackgroundColor(Color.argb(60, 255, 255, 255));
			mTvIncludeTitle.setTextColor(Color.argb(60, 0, 0, 0));
			mImIncludeFinish.setImageResource(R.mipmap.icon_back_white);

		} else if (y > 50 && y <= 70) {
			mRelIncludeTitle.setBackgroundColor(Color.argb(80, 255, 255, 255));
			mTvIncludeTitle.setTextColor(Color.argb(80, 0, 0, 0));
			mImIncludeFinish.setImageResource(R.mipmap.icon_back_white);

		} else if (y > 70 && y <= 90) {
			mRelIncludeTitle.setBackgroundColor(Color.argb(100, 255, 255, 255));
			mTvIncludeTitle.setTextColor(Color.argb(100, 0, 0, 0));
			mImIncludeFinish.setImageResource(R.mipmap.icon_back_white);

		} else if (y > 90 && y <= 110) {
			mRelIncludeTitle.setBackgroundColor(Color.argb(120, 255, 255, 255));
			mTvIncludeTitle.setTextColor(Color.argb(120, 0, 0, 0));
			mImIncludeFinish.setImageResource(R.mipmap.icon_back_gay);

		} else if (y > 110 && y <= 140) {
			// This band and the next one are 30 pixels wide rather than 20, so the fade slows
			// slightly here.
			mRelIncludeTitle.setBackgroundColor(Color.argb(140, 255, 255, 255));
			mTvIncludeTitle.setTextColor(Color.argb(140, 0, 0, 0));
			mImIncludeFinish.setImageResource(R.mipmap.icon_back_gay);

		} else if (y > 140 && y <= 170) {
			mRelIncludeTitle.setBackgroundColor(Color.argb(160, 255, 255, 255));
			mTvIncludeTitle.setTextColor(Color.argb(160, 0, 0, 0));
			mImIncludeFinish.setImageResource(R.mipmap.icon_back_gay);

		} else if (y > 170 && y <= 190) {
			mRelIncludeTitle.setBackgroundColor(Color.argb(180, 255, 255, 255));
			mTvIncludeTitle.setTextColor(Color.argb(180, 0, 0, 0));
			mImIncludeFinish.setImageResource(R.mipmap.icon_back_gay);

		} else if (y > 190 && y <= 210) {
			mRelIncludeTitle.setBackgroundColor(Color.argb(200, 255, 255, 255));
			mTvIncludeTitle.setTextColor(Color.argb(200, 0, 0, 0));
			mImIncludeFinish.setImageResource(R.mipmap.icon_back_gay);

		} else if (y > 210 && y <= 230) {
			mRelIncludeTitle.setBackgroundColor(Color.argb(220, 255, 255, 255));
			mTvIncludeTitle.setTextColor(Color.argb(220, 0, 0, 0));
			mImIncludeFinish.setImageResource(R.mipmap.icon_back_gay);

		} else if (y > 230 && y <= 250) {
			mRelIncludeTitle.setBackgroundColor(Color.argb(240, 255, 255, 255));
			mTvIncludeTitle.setTextColor(Color.argb(240, 0, 0, 0));
			mImIncludeFinish.setImageResource(R.mipmap.icon_back_gay);

		} else if (y > 250) {
			// Past 250 the bar and title are fully opaque, and they stay that way however far the
			// page scrolls.
			mRelIncludeTitle.setBackgroundColor(Color.argb(255, 255, 255, 255));
			mTvIncludeTitle.setTextColor(Color.argb(255, 0, 0, 0));
			mImIncludeFinish.setImageResource(R.mipmap.icon_back_gay);

		}

	}
}
