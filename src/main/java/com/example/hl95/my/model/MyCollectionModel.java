/*
 * Holds a response whose items each carry an id and a uid plus category type, title, image URL and
 * two ticket-price strings. Unlike ScenicSpotModel, every field here is a String and the names
 * lack the leading underscore, so the uid is text and a missing one reads as null, not 0.
 */
package com.example.hl95.my.model;

import java.util.List;

public class MyCollectionModel {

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
        private String uid;
        private String category_type;
        private String category_title;
        private String category_image_url;
        private String ticket_original_price;
        private String ticket_single_card_off;

        public String getId() {
            return id;
        }

        public String getUid() {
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

        public String getTicket_original_price() {
            return ticket_original_price;
        }

        public String getTicket_single_card_off() {
            return ticket_single_card_off;
        }
    }
}
