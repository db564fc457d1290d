/*
 * Holds a list response whose ItemsBean entries each carry an int uid, title, image URL, category
 * type, _taocan, detail description, distance, two ticket-price strings and an int _price_level.
 * Prices and distance are Strings, so arithmetic on them needs parsing first, and a missing value
 * reads as null rather than 0. As in the other responses here, result, desc and items have getters
 * only.
 */
package com.example.hl95.homepager.model;

import java.util.List;

public class ScenicSpotModel {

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
        private String _category_type;
        private String _taocan;
        private String _detail_description;
        private String _distance;
        private String _ticket_original_price;
        private String _ticket_single_card_off;
        /**
         * An int, so an absent value reads as 0, not null, unlike the String fields beside it.
         */
        private int _price_level;

        public int get_uid() {
            return _uid;
        }

        public String get_title() {
            return _title;
        }

        public String get_title_image_url() {
            return _title_image_url;
        }

        public String get_category_type() {
            return _category_type;
        }

        public String get_taocan() {
            return _taocan;
        }

        public String get_detail_description() {
            return _detail_description;
        }

        public String get_distance() {
            return _distance;
        }

        public String get_ticket_original_price() {
            return _ticket_original_price;
        }

        public String get_ticket_single_card_off() {
            return _ticket_single_card_off;
        }

        public int get_price_level() {
            return _price_level;
        }
    }
}
