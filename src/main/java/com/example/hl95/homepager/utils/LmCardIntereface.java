/*
 * Callback through which a listener receives a selected or deselected state.
 */
package com.example.hl95.homepager.utils;

public interface LmCardIntereface {

    /**
     * 点击选中
     *
     * @param selected
     */
    void isSelected(boolean selected);
}
