/*
 * Holds a list response with result, desc and ItemsBean entries, each carrying an int category id,
 * two category-type strings, a name, content text, an image URL and a distance. Distance is kept
 * as a String, so any number format or unit comes from the sender and callers must parse it
 * themselves. None of the fields has a setter, so they stay 0 or null unless filled reflectively.
 */
package com.example.hl95.homepager.model;

import java.util.List;

public class RecommendedModel {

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

        private int _category_id;
        private String _category_type;
        private String _category_type_zh;
        private String _name;
        private String _content;
        private String _image_url;
        private String _distance;

        public int get_category_id() {
            return _category_id;
        }

        public String get_category_type() {
            return _category_type;
        }

        public String get_category_type_zh() {
            return _category_type_zh;
        }

        public String get_name() {
            return _name;
        }

        public String get_content() {
            return _content;
        }

        public String get_image_url() {
            return _image_url;
        }

        public String get_distance() {
            return _distance;
        }
    }
}
