/*
 * Response whose items field holds one ItemsBean, not a list. The bean has title, subtitle, image
 * URL, content and a boolean love flag.
 */
package com.example.hl95.find.model;

public class DialyDetailsModel {

    private int result;
    private String desc;
    private ItemsBean items;

    public int getResult() {
        return result;
    }

    public String getDesc() {
        return desc;
    }

    public ItemsBean getItems() {
        return items;
    }

    public static class ItemsBean {

        private String title;
        private String subtitle;
        private String title_image_url;
        private String content;
        /**
         * A primitive boolean, so it reads false when not set.
         */
        private boolean isLove;

        public String getTitle() {
            return title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getTitle_image_url() {
            return title_image_url;
        }

        public String getContent() {
            return content;
        }

        /**
         * The getter is named isIsLove. Callers use that name.
         */
        public boolean isIsLove() {
            return isLove;
        }
    }
}
