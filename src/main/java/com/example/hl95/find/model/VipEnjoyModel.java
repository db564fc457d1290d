package com.example.hl95.find.model;

import java.util.List;

/**
 * Response with a list of items. Each item's id is a string here, and its people count is an int.
 */
public class VipEnjoyModel {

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

        private String id;
        private String title;
        private String title_image_url;
        private String area;
        private String content;
        private String status;
        /**
         * 0 when not set.
         */
        private int peoplenum;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getTitle_image_url() {
            return title_image_url;
        }

        public String getArea() {
            return area;
        }

        public String getContent() {
            return content;
        }

        public String getStatus() {
            return status;
        }

        public int getPeoplenum() {
            return peoplenum;
        }
    }
}
