/*
 * Read-only holder for card purchase data: result code, description, a card_type for the whole
 * response and a list of cards, each with its own uid, card_type, names, image address, price and
 * service text, all filled by reflection.
 */
package com.example.hl95.vip.model;

import java.util.List;

public class VipPayDataModel {

    private int result;
    private String desc;
    private String card_type;
    private List<ItemsBean> items;

    public int getResult() {
        return result;
    }

    public String getDesc() {
        return desc;
    }

    public String getCard_type() {
        return card_type;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public static class ItemsBean {

        private int uid;
        private String card_type;
        private String card_name;
        private String card_title;
        private String card_image_url;
        /**
         * The price is kept as text, so a caller must parse it before any arithmetic.
         */
        private String card_price;
        private String card_service;

        public int getUid() {
            return uid;
        }

        public String getCard_type() {
            return card_type;
        }

        public String getCard_name() {
            return card_name;
        }

        public String getCard_title() {
            return card_title;
        }

        public String getCard_image_url() {
            return card_image_url;
        }

        public String getCard_price() {
            return card_price;
        }

        public String getCard_service() {
            return card_service;
        }
    }
}
