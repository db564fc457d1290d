/*
 * Holds a response of result, desc and ItemsBean entries, each with an int _uid, a category type,
 * a title and a title-image URL. The entry shape is HotelModel.ItemsBean plus the category type,
 * yet the two are separate types.
 */
package com.example.hl95.json;

import java.util.List;

public class SeAcFgSecondTools {

    private int result;
    private String desc;
    private List<ItemsBean> items;

    public int getResult() {
        return result;
    }

    public String getDesc() {
        return desc;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public static class ItemsBean {

        /**
         * An int, so a missing uid reads as 0.
         */
        private int _uid;
        private String _category_type;
        // Shown by adapter.SeAcFgSecondAdapterListView.
        private String _title;
        private String _title_image_url;

        public int get_uid() {
            return _uid;
        }

        public String get_category_type() {
            return _category_type;
        }

        public String get_title() {
            return _title;
        }

        public String get_title_image_url() {
            return _title_image_url;
        }
    }
}
