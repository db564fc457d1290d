/*
 * Builds a PopupWindow that is screen-wide, as tall as its content, focusable and dismissible by
 * outside touches. The window passed in is ignored and replaced, so callers must use the returned
 * instance.
 */
package com.example.hl95.main.utils;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class PopuUtils {
    public PopupWindow popuInit(PopupWindow mPopuWindow, View popuView) {
        mPopuWindow=new PopupWindow();
        mPopuWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopuWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopuWindow.setTouchable(true);
        // Setting a background drawable lets outside touches dismiss the popup on older Android
        // versions.
        mPopuWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopuWindow.setFocusable(true);
        mPopuWindow.setOutsideTouchable(true);
        mPopuWindow.setContentView(popuView);

        return mPopuWindow;
    }


}
