/*
 * Holds a response that lists several card offers as a result code, a description and a list of
 * items, each with a price, texts, image URLs and ids. Both the outer class and ItemBean implement
 * Serializable. Java serialization needs this of ItemBean because the item list is written along
 * with the outer object. The class only stores and returns values, through getters and setters
 * named after its underscored fields.
 */
package com.example.hl95.vip.model;

import java.io.Serializable;
import java.util.List;

/**
 * 一卡多套服务数据model
 */
public class JointlyCardModel implements Serializable {

    /**
     * The result code and the message travel together. The code is a plain int whose meaning is
     * fixed outside this class.
     */
    private int result;
    private String desc;
    /**
     * Stays null until set, so callers that iterate it must check first.
     */
    private List<ItemBean> _item;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public List<ItemBean> get_item() {
        return _item;
    }

    public void set_item(List<ItemBean> _item) {
        this._item = _item;
    }

    /**
     * Overlaps VipDataModel.ItemBean but adds _use and _card_type and lacks the price note and
     * app-version fields, so the two types are not interchangeable.
     */
    public static class ItemBean implements Serializable {
        private int _use;
        private String _card_type;
        /**
         * The price stays a String, so any arithmetic means the caller has to parse it.
         */
        private String _card_price;
        private String _card_decription;
        private String _card_service;
        private String _card_online;
        private String _card_name;
        private String _card_title;
        /**
         * Only _use and _uid are ints among the item fields. Both default to 0 when unset, which
         * cannot be told apart from a real zero.
         */
        private int _uid;
        private String _card_small_image_url;
        private String _card_image_url;

        public int get_use() {
            return _use;
        }

        public void set_use(int _use) {
            this._use = _use;
        }

        public String get_card_type() {
            return _card_type;
        }

        public void set_card_type(String _card_type) {
            this._card_type = _card_type;
        }

        public String get_card_price() {
            return _card_price;
        }

        public void set_card_price(String _card_price) {
            this._card_price = _card_price;
        }

        public String get_card_decription() {
            return _card_decription;
        }

        public void set_card_decription(String _card_decription) {
            this._card_decription = _card_decription;
        }

        public String get_card_service() {
            return _card_service;
        }

        public void set_card_service(String _card_service) {
            this._card_service = _card_service;
        }

        public String get_card_online() {
            return _card_online;
        }

        public void set_card_online(String _card_online) {
            this._card_online = _card_online;
        }

        public String get_card_name() {
            return _card_name;
        }

        public void set_card_name(String _card_name) {
            this._card_name = _card_name;
        }

        public String get_card_title() {
            return _card_title;
        }

        public void set_card_title(String _card_title) {
            this._card_title = _card_title;
        }

        public int get_uid() {
            return _uid;
        }

        public void set_uid(int _uid) {
            this._uid = _uid;
        }

        public String get_card_small_image_url() {
            return _card_small_image_url;
        }

        public void set_card_small_image_url(String _card_small_image_url) {
            this._card_small_image_url = _card_small_image_url;
        }

        public String get_card_image_url() {
            return _card_image_url;
        }

        public void set_card_image_url(String _card_image_url) {
            this._card_image_url = _card_image_url;
        }
    }
}
