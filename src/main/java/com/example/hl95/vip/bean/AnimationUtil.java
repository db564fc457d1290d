/*
 * Builds the two vertical slide animations for a panel, each lasting 300 ms and moving the view by
 * its own height.
 */
package com.example.hl95.vip.bean;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * 选择面板的展开、收起动画
 */
public class AnimationUtil {
    private static final long DURATION = 300;

    /**
     * 展开：从控件上方移动到控件所在位置
     */
    public static TranslateAnimation moveToViewBottom() {
        // RELATIVE_TO_SELF makes the Y values fractions of the view's own height, so -1.0f starts
        // the view one full height above its place and 0.0f ends it where it is laid out; X stays
        // at 0.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        animation.setDuration(DURATION);
        return animation;
    }

    /**
     * 收起：从控件所在位置移回控件上方
     */
    public static TranslateAnimation moveToViewLocation() {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f);
        animation.setDuration(DURATION);
        return animation;
    }
}
