/*
 * Holds the detail reply for one order: a result code, a description and a single ItemBean.
 * ItemBean holds every value as a String: the card with its prices and flags, and the order's sale
 * id, time, payment and pay type. It also holds shipping contact and express data, plus a second
 * title and image URL beside the card's own. Nothing is validated, converted or derived; each
 * getter returns exactly what its setter stored, and fields never set read null.
 */
package com.example.hl95.my.model;

/**
 * 订单管理详情
 */

public class OrderFormDetatilsModel {

    private int result;
    private String desc;
    /**
     * Null until setItem is called, so a reply without an item must be checked before its fields
     * are read.
     */
    private ItemBean item;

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

    public ItemBean getItem() {
        return item;
    }

    public void setItem(ItemBean item) {
        this.item = item;
    }

    /**
     * Shares many field names with OrderActivitySuccedTools.ItemBean but is a separate type, so
     * values must be copied field by field to move between them. _uid here is a String where that
     * class uses an int.
     */
    public static class ItemBean {
        private String _order_name;
        private String _account;
        private String _sale_id;
        private String _card_no;
        private String _card_name;
        private String _card_type;
        private String _card_no_type;
        private String _card_no_price;
        private String _issj_price;
        /**
         * _issj and _isRealCard are text flags, so comparing them needs equals rather than ==,
         * since == on String compares references.
         */
        private String _issj;
        private String _isRealCard;
        private String _card_price;
        /**
         * _card_status is text, so callers must compare exact strings, and calling equals on a
         * null status throws.
         */
        private String _card_status;
        private String _card_title;
        private String _card_small_image_url;
        private String _express_no;
        private String _address;
        private String _expresstime;
        private String _phone;
        /**
         * _totalPrice is stored as received and is not computed from _card_price, _card_no_price
         * or _issj_price, so a mismatch between them goes unnoticed here.
         */
        private String _totalPrice;
        private String _user_pay;
        /**
         * As a String, _uid can hold null or non-numeric text, so callers converting it with
         * Integer.parseInt must handle NumberFormatException.
         */
        private String _uid;
        /**
         * _porm_type is stored and returned unchanged; nothing else in the class uses it.
         */
        private String _porm_type;
        private String _express_name;
        /**
         * _pay_type is a String too, and no set of allowed values is enforced, so any text is
         * accepted.
         */
        private String _pay_type;
        /**
         * _title and _small_image_url are distinct from _card_title and _card_small_image_url.
         * Each pair has its own accessors, so setting one leaves the other untouched.
         */
        private String _title;
        private String _small_image_url;
        /**
         * _saletime is kept as raw text; no date parsing or format check is done.
         */
        private String _saletime;

        public String get_title() {
            return _title;
        }

        public void set_title(String _title) {
            this._title = _title;
        }

        public String get_expresstime() {
            return _expresstime;
        }

        public void set_expresstime(String _expresstime) {
            this._expresstime = _expresstime;
        }

        public String get_card_status() {
            return _card_status;
        }

        public void set_card_status(String _card_status) {
            this._card_status = _card_status;
        }

        public String get_saletime() {
            return _saletime;
        }

        public void set_saletime(String _saletime) {
            this._saletime = _saletime;
        }

        public String get_card_no_type() {
            return _card_no_type;
        }

        public void set_card_no_type(String _card_no_type) {
            this._card_no_type = _card_no_type;
        }

        public String get_totalPrice() {
            return _totalPrice;
        }

        public void set_totalPrice(String _totalPrice) {
            this._totalPrice = _totalPrice;
        }

        public String get_issj() {
            return _issj;
        }

        public void set_issj(String _issj) {
            this._issj = _issj;
        }

        public String get_express_no() {
            return _express_no;
        }

        public void set_express_no(String _express_no) {
            this._express_no = _express_no;
        }

        /**
         * The address is stored as one string; it is not split into parts.
         */
        public String get_address() {
            return _address;
        }

        public void set_address(String _address) {
            this._address = _address;
        }

        public String get_card_price() {
            return _card_price;
        }

        public void set_card_price(String _card_price) {
            this._card_price = _card_price;
        }

        public String get_phone() {
            return _phone;
        }

        public void set_phone(String _phone) {
            this._phone = _phone;
        }

        public String get_card_title() {
            return _card_title;
        }

        public void set_card_title(String _card_title) {
            this._card_title = _card_title;
        }

        public String get_porm_type() {
            return _porm_type;
        }

        public void set_porm_type(String _porm_type) {
            this._porm_type = _porm_type;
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

        public String get_card_type() {
            return _card_type;
        }

        public void set_card_type(String _card_type) {
            this._card_type = _card_type;
        }

        public String get_isRealCard() {
            return _isRealCard;
        }

        public void set_isRealCard(String _isRealCard) {
            this._isRealCard = _isRealCard;
        }

        public String get_small_image_url() {
            return _small_image_url;
        }

        public void set_small_image_url(String _small_image_url) {
            this._small_image_url = _small_image_url;
        }

        public String get_card_name() {
            return _card_name;
        }

        public void set_card_name(String _card_name) {
            this._card_name = _card_name;
        }

        /**
         * Returns the String as stored; no conversion to a number happens here.
         */
        public String get_uid() {
            return _uid;
        }

        public void set_uid(String _uid) {
            this._uid = _uid;
        }

        public String get_card_no_price() {
            return _card_no_price;
        }

        public void set_card_no_price(String _card_no_price) {
            this._card_no_price = _card_no_price;
        }

        public String get_issj_price() {
            return _issj_price;
        }

        public void set_issj_price(String _issj_price) {
            this._issj_price = _issj_price;
        }

        public String get_sale_id() {
            return _sale_id;
        }

        public void set_sale_id(String _sale_id) {
            this._sale_id = _sale_id;
        }

        public String get_express_name() {
            return _express_name;
        }

        public void set_express_name(String _express_name) {
            this._express_name = _express_name;
        }

        public String get_account() {
            return _account;
        }

        public void set_account(String _account) {
            this._account = _account;
        }

        public String get_order_name() {
            return _order_name;
        }

        public void set_order_name(String _order_name) {
            this._order_name = _order_name;
        }

        public String get_pay_type() {
            return _pay_type;
        }

        public void set_pay_type(String _pay_type) {
            this._pay_type = _pay_type;
        }
    }
}
