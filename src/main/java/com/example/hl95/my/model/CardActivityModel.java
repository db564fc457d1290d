/*
 * Carries one page of records: a result code, a description, a current page number and a list of
 * ItemsBean entries. Each entry describes one card with its numbers, names, images, validity
 * period, payment values and flags. Both classes only store and return values; nothing validates,
 * converts or derives them. Unset fields keep Java defaults, so ints read 0, booleans false, and
 * strings and the list null until a setter runs.
 */
package com.example.hl95.my.model;

import java.io.Serializable;
import java.util.List;

/**
 * 卡的激活记录
 */

public class CardActivityModel {

    /**
     * Stored as given; no method advances it or compares it with the size of items.
     */
    private int _currentPage;
    private int result;
    private String desc;
    /**
     * Stays null, not an empty list, until setItems is called, so callers that iterate it must
     * check for null first.
     */
    private List<ItemsBean> items;

    public int get_currentPage() {
        return _currentPage;
    }

    public void set_currentPage(int _currentPage) {
        this._currentPage = _currentPage;
    }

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

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * Implements Serializable, so single entries can be written with default Java serialization,
     * for example into an Intent extra or Bundle. Every field is a String, int or boolean, so all
     * of them are included. The outer class is not Serializable, so a whole page cannot be passed
     * that way.
     */
    public static class ItemsBean implements Serializable {
        private String _card_no;
        private String _card_title;
        private String _card_name;
        private String _account;
        private String _card_service;
        private String _card_type;
        private int _uid;
        private String _user_image_url;
        /**
         * _user_pay is a String while userPay_V1 to userPay_V4 are ints. The class keeps them
         * separate and never computes one from the others.
         */
        private String _user_pay;
        private String _card_small_image_url;
        /**
         * Defaults to 0 when never set, which a caller cannot tell apart from an explicit 0.
         */
        private int _taocan_type;
        /**
         * order_name and _orderName are two distinct fields with separate accessors; setting one
         * leaves the other unchanged.
         */
        private String order_name;
        private String _identity_id;
        /**
         * Start and end periods are plain strings. No ordering or date format is checked, so an
         * end before the start is accepted.
         */
        private String _start_period;
        private String _end_period;
        /**
         * isXf has two accessor pairs, isXf/setXf and isIsXf/setIsXf, which read and write this
         * same field, so either pair sees the other's writes.
         */
        private boolean isXf;
        private String _orderName;
        private String _card_qr_image_url;
        private int userPay_V1;
        private int userPay_V2;
        private int userPay_V3;
        private int userPay_V4;
        private String card_no_type;
        /**
         * real_card is an int here, while OrderActivitySuccedTools keeps _isRealCard as a String.
         */
        private int real_card;
        /**
         * Like isXf, isSj is reached through both isSj/setSj and isIsSj/setIsSj.
         */
        private boolean isSj;

        public String get_user_pay() {
            return _user_pay;
        }

        public void set_user_pay(String _user_pay) {
            this._user_pay = _user_pay;
        }

        public boolean isXf() {
            return isXf;
        }

        public void setXf(boolean xf) {
            isXf = xf;
        }

        public boolean isSj() {
            return isSj;
        }

        public void setSj(boolean sj) {
            isSj = sj;
        }

        public String get_card_type() {
            return _card_type;
        }

        public void set_card_type(String _card_type) {
            this._card_type = _card_type;
        }

        public String get_end_period() {
            return _end_period;
        }

        public void set_end_period(String _end_period) {
            this._end_period = _end_period;
        }

        public int getReal_card() {
            return real_card;
        }

        public void setReal_card(int real_card) {
            this.real_card = real_card;
        }

        public String get_card_name() {
            return _card_name;
        }

        public void set_card_name(String _card_name) {
            this._card_name = _card_name;
        }

        public String get_card_qr_image_url() {
            return _card_qr_image_url;
        }

        public void set_card_qr_image_url(String _card_qr_image_url) {
            this._card_qr_image_url = _card_qr_image_url;
        }

        /**
         * Returns the same field as isXf(), so the two getters always agree.
         */
        public boolean isIsXf() {
            return isXf;
        }

        public void setIsXf(boolean isXf) {
            this.isXf = isXf;
        }

        public int get_uid() {
            return _uid;
        }

        public void set_uid(int _uid) {
            this._uid = _uid;
        }

        public String get_identity_id() {
            return _identity_id;
        }

        public void set_identity_id(String _identity_id) {
            this._identity_id = _identity_id;
        }

        public String getOrder_name() {
            return order_name;
        }

        public void setOrder_name(String order_name) {
            this.order_name = order_name;
        }

        public String get_card_service() {
            return _card_service;
        }

        public void set_card_service(String _card_service) {
            this._card_service = _card_service;
        }

        public String get_start_period() {
            return _start_period;
        }

        public void set_start_period(String _start_period) {
            this._start_period = _start_period;
        }

        public String get_orderName() {
            return _orderName;
        }

        public void set_orderName(String _orderName) {
            this._orderName = _orderName;
        }

        public String getCard_no_type() {
            return card_no_type;
        }

        public void setCard_no_type(String card_no_type) {
            this.card_no_type = card_no_type;
        }

        public String get_account() {
            return _account;
        }

        public void set_account(String _account) {
            this._account = _account;
        }

        public int get_taocan_type() {
            return _taocan_type;
        }

        public void set_taocan_type(int _taocan_type) {
            this._taocan_type = _taocan_type;
        }

        public String get_user_image_url() {
            return _user_image_url;
        }

        public void set_user_image_url(String _user_image_url) {
            this._user_image_url = _user_image_url;
        }

        public String get_card_title() {
            return _card_title;
        }

        public void set_card_title(String _card_title) {
            this._card_title = _card_title;
        }

        /**
         * Same field as isSj(); writes through either setSj or setIsSj show up here.
         */
        public boolean isIsSj() {
            return isSj;
        }

        public void setIsSj(boolean isSj) {
            this.isSj = isSj;
        }

        public String get_card_small_image_url() {
            return _card_small_image_url;
        }

        public void set_card_small_image_url(String _card_small_image_url) {
            this._card_small_image_url = _card_small_image_url;
        }

        public String get_card_no() {
            return _card_no;
        }

        public void set_card_no(String _card_no) {
            this._card_no = _card_no;
        }

        public int getUserPay_V4() {
            return userPay_V4;
        }

        public void setUserPay_V4(int userPay_V4) {
            this.userPay_V4 = userPay_V4;
        }

        public int getUserPay_V3() {
            return userPay_V3;
        }

        public void setUserPay_V3(int userPay_V3) {
            this.userPay_V3 = userPay_V3;
        }

        public int getUserPay_V2() {
            return userPay_V2;
        }

        public void setUserPay_V2(int userPay_V2) {
            this.userPay_V2 = userPay_V2;
        }

        public int getUserPay_V1() {
            return userPay_V1;
        }

        public void setUserPay_V1(int userPay_V1) {
            this.userPay_V1 = userPay_V1;
        }
    }


}
