/*
 * Holds one page of order entries: a result code and description, three paging counters and a list
 * of ItemsBean records. Each record describes the card behind an order with its account, images,
 * type names, status, sale id, activation code, card number and payment value. The classes only
 * store and return values, with no checks or conversions, so unset ints read 0 and unset strings
 * and the list read null.
 */
package com.example.hl95.my.model;

import java.util.List;

public class MyOrderFormModel {
    private int result;
    private String desc;
    /**
     * totalCount, everyPageSize and currentPage are set independently. No method checks that
     * currentPage lies within the range they imply, and a caller dividing by everyPageSize gets an
     * ArithmeticException when it is left at 0.
     */
    private int totalCount;
    private int everyPageSize;
    private int currentPage;
    /**
     * Null rather than empty until setItems runs, so an empty page and an absent list are
     * different states for callers.
     */
    private List<ItemsBean> items;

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

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getEveryPageSize() {
        return everyPageSize;
    }

    public void setEveryPageSize(int everyPageSize) {
        this.everyPageSize = everyPageSize;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * Unlike CardActivityModel.ItemsBean, this entry type is not Serializable and has no boolean
     * flags; its card status is a String.
     */
    public static class ItemsBean {
        private int _uid;
        private String _account;
        private String _card_small_image_url;
        private String _card_title;
        private String _card_type;
        private String _card_name;
        private String _ddtype;
        /**
         * _taocan_type is an int and reads 0 when the field was never set.
         */
        private int _taocan_type;
        private String _card_status;
        private String _sale_id;
        private String _active_code;
        private String _card_no_type;
        private String _card_no;
        /**
         * _user_pay is a String, so any arithmetic on it needs parsing by the caller, which must
         * also handle null and non-numeric text.
         */
        private String _user_pay;

        public String get_card_name() {
            return _card_name;
        }

        public void set_card_name(String _card_name) {
            this._card_name = _card_name;
        }

        public String get_card_type() {
            return _card_type;
        }

        public void set_card_type(String _card_type) {
            this._card_type = _card_type;
        }

        public String get_ddtype() {
            return _ddtype;
        }

        public void set_ddtype(String _ddtype) {
            this._ddtype = _ddtype;
        }

        public String get_active_code() {
            return _active_code;
        }

        public void set_active_code(String _active_code) {
            this._active_code = _active_code;
        }

        public String get_sale_id() {
            return _sale_id;
        }

        public void set_sale_id(String _sale_id) {
            this._sale_id = _sale_id;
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

        public String get_card_status() {
            return _card_status;
        }

        public void set_card_status(String _card_status) {
            this._card_status = _card_status;
        }

        public String get_card_no_type() {
            return _card_no_type;
        }

        public void set_card_no_type(String _card_no_type) {
            this._card_no_type = _card_no_type;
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

        public String get_user_pay() {
            return _user_pay;
        }

        public void set_user_pay(String _user_pay) {
            this._user_pay = _user_pay;
        }

        public String get_card_no() {
            return _card_no;
        }

        public void set_card_no(String _card_no) {
            this._card_no = _card_no;
        }

        public String get_card_title() {
            return _card_title;
        }

        public void set_card_title(String _card_title) {
            this._card_title = _card_title;
        }
    }
}
