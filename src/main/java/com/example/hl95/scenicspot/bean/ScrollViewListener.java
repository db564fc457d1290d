/*
 * Callback contract reporting a MyScrollView's new and previous scroll offsets.
 */
package com.example.hl95.scenicspot.bean;

public interface ScrollViewListener {

        void onScrollChanged(MyScrollView scrollView, int x, int y, int oldx, int oldy);

}
