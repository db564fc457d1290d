package com.example.hl95.find.model;

import java.util.List;

/**
 * Response whose items are a list. Each entry has a numeric id, title and image URL, plus view and
 * love counts and a love flag.
 */
public class DialyModel {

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

        private int id;
        private String title;
        private String title_image_url;
        /**
         * The counts are ints, 0 when not set.
         */
        private int views_num;
        private int love_num;
        private boolean isLove;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getTitle_image_url() {
            return title_image_url;
        }

        public int getViews_num() {
            return views_num;
        }

        public int getLove_num() {
            return love_num;
        }

        /**
         * The getter is isLove(), not isIsLove() as in DialyDetailsModel.
         */
        public boolean isLove() {
            return isLove;
        }
    }
}
