/*
 * Holds a list response: an int result, a desc string and ItemsBean entries of uid, title and
 * title-image URL. No setter or constructor fills any field, so each stays 0 or null unless
 * written reflectively.
 */
package com.example.hl95.homepager.model;

import java.util.List;

public class HotelModel {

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

        private int _uid;
        private String _title;
        private String _title_image_url;

        public int get_uid() {
            return _uid;
        }

        public String get_title() {
            return _title;
        }

        public String get_title_image_url() {
            return _title_image_url;
        }
    }
}
