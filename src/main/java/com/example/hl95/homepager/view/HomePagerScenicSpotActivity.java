/*
 * Shows scenic spots under two tabs, normal and VIP, each a fragment hosted in
 * mLinHomePagerScenicSpotFragment, with a search box and three filter headers that open one shared
 * popup list. Filter options come from the ScreenModel passed in the intent. A pick in the popup
 * is saved here and copied into the visible fragment's public fields before that fragment's
 * selected method reloads. currentFragment decides which fragment receives keywords and filters.
 * tabPosition, set when a header is tapped, tells the item click which list an index belongs to,
 * so a header must open the popup before its rows are clicked.
 */
package com.example.hl95.homepager.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.hl95.R;
import com.example.hl95.been.ContainsEmojiEditText;
import com.example.hl95.been.SharedPreferencesBean;
import com.example.hl95.homepager.model.ScreenModel;
import com.example.hl95.homepager.presenter.ScreenUtils;
import com.example.hl95.homepager.utils.PopuwindowScreenAdapter;
import com.example.hl95.main.utils.PopuUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Besides the ButterKnife click binding, it implements View.OnClickListener itself only for the
 * popup background.
 */
public class HomePagerScenicSpotActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * These fields are filled by ButterKnife.bind in onCreate and stay null until then.
     */
    @Bind(R.id.mRelBackHomePagerScenicSpot)
    RelativeLayout mRelBackHomePagerScenicSpot;
    @Bind(R.id.mImSelectorHomePagerScenicSpot)
    ImageView mImSelectorHomePagerScenicSpot;
    @Bind(R.id.mEditTextSelectorHomePagerScenicSpot)
    ContainsEmojiEditText mEditTextSelectorHomePagerScenicSpot;
    @Bind(R.id.mRelSelectorHomePagerScenicSpot)
    RelativeLayout mRelSelectorHomePagerScenicSpot;
    @Bind(R.id.mTvCardTypeHomePagerScenicSpot)
    TextView mTvCardTypeHomePagerScenicSpot;
    @Bind(R.id.mRelCardTypeHomePagerScenicSpot)
    RelativeLayout mRelCardTypeHomePagerScenicSpot;
    @Bind(R.id.mLinHomePagerScenicSpotSelector)
    LinearLayout mLinHomePagerScenicSpotSelector;
    @Bind(R.id.mRbTabLineHomePagerScenicSpotNormal)
    RadioButton mRbTabLineHomePagerScenicSpotNormal;
    @Bind(R.id.mRbTabLineHomePagerScenicSpotVip)
    RadioButton mRbTabLineHomePagerScenicSpotVip;
    @Bind(R.id.mRgTabLineHomePagerScenicSpot)
    RadioGroup mRgTabLineHomePagerScenicSpot;
    @Bind(R.id.mImTabLineHomePagerScenicSpot)
    ImageView mImTabLineHomePagerScenicSpot;
    @Bind(R.id.mTvScreenLeft)
    TextView mTvScreenLeft;
    @Bind(R.id.mImScreenLeft)
    ImageView mImScreenLeft;
    @Bind(R.id.mLinScreenLeft)
    LinearLayout mLinScreenLeft;
    @Bind(R.id.mTvScreenCenter)
    TextView mTvScreenCenter;
    @Bind(R.id.mImScreenCenter)
    ImageView mImScreenCenter;
    @Bind(R.id.mLinScreenCenter)
    LinearLayout mLinScreenCenter;
    @Bind(R.id.mTvScreenRight)
    TextView mTvScreenRight;
    @Bind(R.id.mImScreenRight)
    ImageView mImScreenRight;
    @Bind(R.id.mLinScreenRight)
    LinearLayout mLinScreenRight;
    @Bind(R.id.mLinScreenParent)
    LinearLayout mLinScreenParent;
    @Bind(R.id.mLinHomePagerScenicSpotFragment)
    LinearLayout mLinHomePagerScenicSpotFragment;

    /**
     * Lives inside the popup view, not the activity layout; it runs the open animation, which is
     * cleared whenever the popup closes.
     */
    private RelativeLayout mRelScreenParent;

    /**
     * currentFragment is the one on screen and is compared by identity with the two fragment
     * fields to route input; newFragment holds the tab just picked and differs from it only until
     * replaceFragment finishes.
     */
    private Fragment newFragment, currentFragment;

    private NormalScenicSpotFragment normalScenicSpotFragment;
    private VipScenicSpotFragment vipScenicSpotFragment;
    /**
     * tabCount splits the screen width into equal slots for the underline; offSet and tabWidth are
     * computed from it in initView.
     */
    private int tabCount = 4;
    private int offSet = 0;
    private int tabWidth = 0;
    /**
     * Which header opened the popup: 0 is type, 1 is sort order, 2 is city.
     */
    private int tabPosition = 0;
    /**
     * Popup indices last picked in each list, restored as the highlighted row when that list
     * reopens; the city index is kept separately per tab.
     */
    private int allAttractions = 0;
    private int sequencing = 0;
    private int normalCityPosition = 0;
    private int vipCityPosition = 0;

    private View popuView;
    private PopupWindow mPopuWindow;
    private RelativeLayout mRelPopuParentScreen;
    private PopuwindowScreenAdapter mPopuAdapter;

    private List<ImageView> mImList = new ArrayList<>();
    private List<TextView> mTvList = new ArrayList<>();
    /**
     * Both lists back mPopuAdapter and are cleared and refilled by updateScreenView rather than
     * replaced; the number list is filled only for the city list and is empty otherwise.
     */
    private List<String> mStringScreenList = new ArrayList<>();
    private List<String> mStringScreenNumList = new ArrayList<>();
    //筛选请求参数
    private String homeType = "";
    /**
     * Starts as the city saved in preferences and changes only when a city is picked.
     */
    private String area = "";
    private int imageWidth;

    //请求数据
    public ScreenModel screenModel;
    private ListView mPopuScreenListView;
    //选择器请求参数
    private String searchKeyWords = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.homepager_scenicspot_activity);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        area = new SharedPreferencesBean().outCity(this);
        screenModel = (ScreenModel) getIntent().getSerializableExtra("screenModel");
        //默认fragment
        normalScenicSpotFragment = new NormalScenicSpotFragment();
        // Both references start at the normal fragment, so a later switch back to it in
        // replaceFragment performs no transaction.
        currentFragment = normalScenicSpotFragment;
        newFragment = normalScenicSpotFragment;
        // This is the only replace; later tab switches add, show and hide instead, keeping both
        // fragments alive.
        getSupportFragmentManager().beginTransaction().replace(R.id.mLinHomePagerScenicSpotFragment, currentFragment).commit();


        //popuwindow
        popuView = LayoutInflater.from(this).inflate(R.layout.popuwindow_screen, null);
        //popu
        mRelPopuParentScreen = (RelativeLayout) popuView.findViewById(R.id.mRelPopuParentScreen);
        mRelScreenParent = (RelativeLayout) popuView.findViewById(R.id.mRelScreenParent);
        mPopuScreenListView = (ListView) popuView.findViewById(R.id.mPopuScreenListView);
        mPopuAdapter = new PopuwindowScreenAdapter(mStringScreenList, mStringScreenNumList, this);
        mPopuScreenListView.setAdapter(mPopuAdapter);
        mPopuWindow = new PopuUtils().popuInit(mPopuWindow, popuView);
        // Added in left, centre, right order so list index i matches the position updateScreenView
        // receives for the same header.
        mImList.add(mImScreenLeft);
        mImList.add(mImScreenCenter);
        mImList.add(mImScreenRight);
        mTvList.add(mTvScreenLeft);
        mTvList.add(mTvScreenCenter);
        mTvList.add(mTvScreenRight);


        DisplayMetrics dm = getResources().getDisplayMetrics();
        int w_screen = dm.widthPixels;

        // getTextBounds measures the label's drawn text in pixels with the button's own paint;
        // that width becomes the underline width.
        Paint paint = mRbTabLineHomePagerScenicSpotNormal.getPaint();
        Rect rect = new Rect();
        paint.getTextBounds(mRbTabLineHomePagerScenicSpotNormal.getText().toString(), 0, mRbTabLineHomePagerScenicSpotNormal.getText().toString().length(),
                rect);
        imageWidth = rect.width();

        // The underline is centred in the first of tabCount equal slots. Example: a 1080 px wide
        // screen with tabCount 4 gives 270 px slots; a 120 px label gives offSet (270 - 120) / 2 =
        // 75. tabWidth (270) is the step to the second slot, so the VIP position is 75 + 270 = 345.
        offSet = (w_screen / tabCount - imageWidth) / 2;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mImTabLineHomePagerScenicSpot.getLayoutParams();
        layoutParams.width = imageWidth;
        layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        mImTabLineHomePagerScenicSpot.setLayoutParams(layoutParams);
        mImTabLineHomePagerScenicSpot.setImageResource(R.mipmap.icon_shape_line);
        mImTabLineHomePagerScenicSpot.setScaleType(ImageView.ScaleType.FIT_XY);
        mImTabLineHomePagerScenicSpot.setTranslationX(offSet);
        // Distance between the two tab slots; the underline moves by exactly this amount.
        tabWidth = w_screen / tabCount;

        // Each branch animates the underline from the other tab's slot to its own over 500 ms,
        // then swaps fragments, passing that tab's category code to replaceFragment.
        mRgTabLineHomePagerScenicSpot.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                AnimatorSet set = new AnimatorSet();
                float fromX;
                float toX;
                switch (checkedId) {
                    case R.id.mRbTabLineHomePagerScenicSpotNormal:
                        fromX = offSet + tabWidth;
                        toX = offSet;
                        set.playTogether(ObjectAnimator.ofFloat(mImTabLineHomePagerScenicSpot, "translationX",
                                fromX, toX));
                        set.setDuration(500).start();
                        //景区页面 加载普通景点fragment
                        if (normalScenicSpotFragment == null) {
                            normalScenicSpotFragment = new NormalScenicSpotFragment();
                        }
                        newFragment = normalScenicSpotFragment;
                        replaceFragment("JQ1");
                        break;
                    case R.id.mRbTabLineHomePagerScenicSpotVip:
                        fromX = offSet;
                        toX = offSet + tabWidth;
                        set.playTogether(ObjectAnimator.ofFloat(mImTabLineHomePagerScenicSpot, "translationX",
                                fromX, toX));
                        set.setDuration(500).start();
                        //景区页面 加载VIP景点fragment
                        if (vipScenicSpotFragment == null) {
                            vipScenicSpotFragment = new VipScenicSpotFragment();
                        }
                        newFragment = vipScenicSpotFragment;
                        replaceFragment("JQ");
                        break;
                }
            }
        });

        mEditTextSelectorHomePagerScenicSpot.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only stores the keyword in the visible fragment; no new query starts until Enter
                // is pressed.
                searchKeyWords = s.toString().trim();
                //把关键词交给当前fragment
                if (currentFragment == normalScenicSpotFragment) {
                    normalScenicSpotFragment.searchKeyWords = searchKeyWords;
                } else if (currentFragment == vipScenicSpotFragment) {
                    vipScenicSpotFragment.searchKeyWords = searchKeyWords;
                }
            }
        });
        final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        mEditTextSelectorHomePagerScenicSpot.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Checking ACTION_DOWN keeps one Enter press from firing twice, once on press and
                // once on release; returning false still lets the edit text handle the key.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN && imm != null) {
                    //隐藏软键盘
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                    //当前fragment重新查询
                    if (currentFragment == normalScenicSpotFragment) {
                        normalScenicSpotFragment.selected();
                    } else if (currentFragment == vipScenicSpotFragment) {
                        vipScenicSpotFragment.selected();
                    }
                }
                return false;
            }
        });


        mRelPopuParentScreen.setOnClickListener(this);

        mPopuScreenListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                mPopuAdapter.setDefSelect(position);
                //设置选中值
                if (tabPosition == 0) {
                    allAttractions = position;
                    homeType = screenModel.getItems0().get(position).getId();
                } else if (tabPosition == 2) {
                    if (currentFragment == normalScenicSpotFragment) {
                        normalCityPosition = position;
                    } else if (currentFragment == vipScenicSpotFragment) {
                        vipCityPosition = position;
                    }
                    area = screenModel.getItems1().get(position).getCity();
                } else if (tabPosition == 1) {
                    sequencing = position;
                }
                //筛选景区类型
                if (currentFragment == normalScenicSpotFragment) {
                    normalScenicSpotFragment.homeType = homeType;
                    if (tabPosition == 2) {
                        normalScenicSpotFragment.area = area;
                    }
                    normalScenicSpotFragment.selected();
                } else if (currentFragment == vipScenicSpotFragment) {
                    vipScenicSpotFragment.homeType = homeType;
                    if (tabPosition == 2) {
                        vipScenicSpotFragment.area = area;
                    }
                    vipScenicSpotFragment.selected();
                }
                //通过handler关闭pop
                timer = new Timer();
                task = new TimerTask() {
                    @Override
                    public void run() {
                        Message message = new Message();
                        message.what = 0;
                        mhandler.sendMessage(message);
                    }
                };
                timer.schedule(task, 0);

            }
        });


    }

    TimerTask task;
    Timer timer;
    /**
     * Built during construction on the main thread, so handleMessage runs there and may touch the
     * popup.
     */
    public Handler mhandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                // 关闭pop
                case 0:
                    // Mirrors onClick's dismissal, then stops the timer and task made for this
                    // pick; task is non-null here because it is assigned before being scheduled.
                    mPopuWindow.dismiss();
                    mRelScreenParent.clearAnimation();
                    if (timer != null) {
                        timer.cancel();
                    }
                    task.cancel();
                    break;
            }
        }
    };

    @OnClick({R.id.mRelBackHomePagerScenicSpot, R.id.mLinScreenLeft, R.id.mLinScreenCenter, R.id.mLinScreenRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mRelBackHomePagerScenicSpot:
                finish();
                break;
            case R.id.mLinScreenLeft:
                updateScreenView(0);
                break;
            case R.id.mLinScreenCenter:
                updateScreenView(1);
                break;
            case R.id.mLinScreenRight:
                updateScreenView(2);
                break;
        }
    }

    /**
     * Rebuilds the shared popup list for one header, sets the list height from a dimension for
     * that list, restores the last pick as the highlight, opens the popup with its animation and
     * recolours the headers.
     */
    private void updateScreenView(int position) {
        tabPosition = position;
        //数据初始化
        mStringScreenList.clear();
        mStringScreenNumList.clear();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mPopuScreenListView.getLayoutParams();
        if (position == 0) {
            layoutParams.height = (int) getResources().getDimension(R.dimen.y135);
            for (int i = 0; i < screenModel.getItems0().size(); i++) {
                mStringScreenList.add(screenModel.getItems0().get(i).getTypeName());
            }
            // Restores allAttractions, the type index picked earlier, which is 0 on first open.
            mPopuAdapter.setDefSelect(allAttractions);
        } else if (position == 1) {
            layoutParams.height = (int) getResources().getDimension(R.dimen.y27);
            mStringScreenList.add("距离优先");
            mPopuAdapter.setDefSelect(sequencing);
        } else if (position == 2) {
            layoutParams.height = (int) getResources().getDimension(R.dimen.y164);
            for (int i = 0; i < screenModel.getItems1().size(); i++) {
                mStringScreenList.add(screenModel.getItems1().get(i).getCity());
                mStringScreenNumList.add(screenModel.getItems1().get(i).getNums());
            }
            // The city highlight is looked up per tab, since each tab keeps its own city index.
            if (currentFragment == normalScenicSpotFragment) {
                mPopuAdapter.setDefSelect(normalCityPosition);
            } else if (currentFragment == vipScenicSpotFragment) {
                mPopuAdapter.setDefSelect(vipCityPosition);
            }
        }
        mPopuScreenListView.setLayoutParams(layoutParams);

        mRelScreenParent.startAnimation(AnimationUtils.loadAnimation(this, R.anim.popu_screen_anim));
        showAsDropDown();
        // The chosen header gets teal text and the up arrow; the other two get grey text and the
        // down arrow.
        for (int i = 0; i < mTvList.size(); i++) {
            if (position == i) {
                mTvList.get(i).setTextColor(Color.rgb(0, 166, 176));
                mImList.get(i).setImageResource(R.mipmap.icon_homepager_scenicspot_top);
            } else {
                mTvList.get(i).setTextColor(Color.rgb(178, 178, 178));
                mImList.get(i).setImageResource(R.mipmap.icon_homepager_scenicspot_bottom);
            }
        }
    }

    /**
     * Places the popup right below mLinScreenParent. From API 24 it is shown at an absolute
     * position instead: x 0 and y at the header's screen top plus its height. Example: a header at
     * y 300 with a height of 120 px puts the popup's top at y 420.
     */
    public void showAsDropDown() {
        if (Build.VERSION.SDK_INT < 24) {
            mPopuWindow.showAsDropDown(mLinScreenParent);
        } else {
            int[] location = new int[2];
            mLinScreenParent.getLocationOnScreen(location);
            mPopuWindow.showAtLocation(mLinScreenParent, Gravity.NO_GRAVITY, 0, location[1] + mLinScreenParent.getHeight());
        }
    }

    /**
     * Only when the tab really changed does it show the new fragment, or add it on first use, and
     * hide the old one, so both keep their state. It then hands the current keyword to the visible
     * fragment and calls ScreenUtils with the tab's category code, which happens even when the tab
     * did not change.
     */
    private void replaceFragment(String categoryType) {
        if (newFragment != currentFragment) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (newFragment.isAdded()) {
                transaction.show(newFragment);
            } else {
                transaction.add(R.id.mLinHomePagerScenicSpotFragment, newFragment);
            }
            transaction.hide(currentFragment).commit();
            currentFragment = newFragment;
        }
        if (currentFragment == normalScenicSpotFragment) {
            normalScenicSpotFragment.searchKeyWords = searchKeyWords;
        } else if (currentFragment == vipScenicSpotFragment) {
            vipScenicSpotFragment.searchKeyWords = searchKeyWords;
        }
        new ScreenUtils().screen(null, this, categoryType);
    }

    @Override
    public void onClick(View v) {
        // Only the popup background is registered here; it closes the popup the same way mhandler
        // does, but with no timer to cancel.
        switch (v.getId()) {
            case R.id.mRelPopuParentScreen:
                mPopuWindow.dismiss();
                mRelScreenParent.clearAnimation();
                break;
        }
    }
}
