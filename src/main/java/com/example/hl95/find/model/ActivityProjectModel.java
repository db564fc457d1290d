/*
 * Response with a result code, a desc message and a list of items. Each item carries a numeric
 * uid, category type, title and image URL, an area and a description. It has getters only.
 */
package com.example.hl95.find.model;

import java.util.List;

public class ActivityProjectModel {

    /**
     * The code is a primitive int, so it can't be null and reads 0 when not set.
     */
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

        private int uid;
        private String category_type;
        private String category_title;
        private String category_image_url;
        private String area;
        private String detail_description;

        public int getUid() {
            return uid;
        }

        public String getCategory_type() {
            return category_type;
        }

        public String getCategory_title() {
            return category_title;
        }

        public String getCategory_image_url() {
            return category_image_url;
        }

        public String getArea() {
            return area;
        }

        public String getDetail_description() {
            return detail_description;
        }
    }
}
