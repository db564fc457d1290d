/*
 * Read-only holder for a scenic spot response: result code, description, the values taocan and
 * is_kzjj, and the spot items; nothing in the class assigns them, so reflection fills them.
 */
package com.example.hl95.vip.model;

import java.util.List;

public class ScenicSpotModel {

    private int result;
    private String desc;
    private String taocan;
    private boolean is_kzjj;
    private List<ItemsBean> items;

    public int getResult() {
        return result;
    }

    public String getDesc() {
        return desc;
    }

    public String getTaocan() {
        return taocan;
    }

    public boolean isIs_kzjj() {
        return is_kzjj;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public static class ItemsBean {

        private String uid;
        private String category_type;
        // Shown by vip.bean.ScenicSpotAdapter.
        private String title;
        /**
         * The address ScenicSpotAdapter hands to Glide, which shows a placeholder until it loads.
         */
        private String title_image_url;

        public String getUid() {
            return uid;
        }

        public String getCategory_type() {
            return category_type;
        }

        public String getTitle() {
            return title;
        }

        public String getTitle_image_url() {
            return title_image_url;
        }
    }
}
