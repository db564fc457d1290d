/*
 * Wraps the reply for a successful card purchase: a result code, a description and a single
 * ItemBean rather than a list. ItemBean gathers the purchased card's identity, type and price
 * fields with the order's account, sale id and payment value. It also holds the delivery contact
 * and shipment fields. Everything is stored and returned as given; no method derives, validates or
 * converts a value.
 */
package com.example.hl95.my.model;

/**
 * 卡管家购买成功
 */
public class OrderActivitySuccedTools {

    private int result;
    private String desc;
    /**
     * A single entry that stays null until setItem runs, so callers must check it before reading
     * its fields.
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
     * Not Serializable, unlike CardActivityModel.ItemsBean, so default Java serialization cannot
     * put it into an Intent extra.
     */
    public static class ItemBean {

        private String _card_no;
        private String _card_name;
        private String _card_title;
        private String _card_type;
        private String _card_no_type;
        /**
         * Prices are Strings, so a caller summing _card_price, _card_no_price and _issj_price must
         * parse each one and handle null or non-numeric text itself. For example, "12.5" and "3"
         * must become numbers before they give 15.5.
         */
        private String _card_no_price;
        /**
         * _isRealCard is a String flag here, while CardActivityModel.ItemsBean keeps real_card as
         * an int, so values from the two types are not directly interchangeable.
         */
        private String _isRealCard;
        private String _card_price;
        private String _card_status;
        private String _card_small_image_url;
        /**
         * _uid is an int in this class but a String in OrderFormDetatilsModel.ItemBean.
         */
        private int _uid;
        private String _account;
        /**
         * _user_pay is text, independent of the price fields; nothing keeps it equal to their sum.
         */
        private String _user_pay;
        private String _order_name;
        private String _sale_id;
        /**
         * Phone, address and the express fields are independent strings. Nothing requires them to
         * be filled together, so any subset may be null.
         */
        private String _phone;
        private String _address;
        /**
         * _expresstime is kept as raw text; no date parsing or format check happens here.
         */
        private String _expresstime;
        private String _express_name;
        private String _express_no;

        /**
         * _issj and _issj_price are stored separately; setting the flag does not set or clear the
         * price.
         */
        private String _issj;
        private String _issj_price;

        public String get_issj() {
            return _issj;
        }

        public void set_issj(String _issj) {
            this._issj = _issj;
        }

        public String get_issj_price() {
            return _issj_price;
        }

        public void set_issj_price(String _issj_price) {
            this._issj_price = _issj_price;
        }

        public String get_isRealCard() {
            return _isRealCard;
        }

        public void set_isRealCard(String _isRealCard) {
            this._isRealCard = _isRealCard;
        }

        public String get_card_price() {
            return _card_price;
        }

        public void set_card_price(String _card_price) {
            this._card_price = _card_price;
        }

        public String get_card_type() {
            return _card_type;
        }

        public void set_card_type(String _card_type) {
            this._card_type = _card_type;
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

        public String get_card_name() {
            return _card_name;
        }

        public void set_card_name(String _card_name) {
            this._card_name = _card_name;
        }

        public int get_uid() {
            return _uid;
        }

        public void set_uid(int _uid) {
            this._uid = _uid;
        }

        public String get_card_no_type() {
            return _card_no_type;
        }

        public void set_card_no_type(String _card_no_type) {
            this._card_no_type = _card_no_type;
        }

        public String get_card_no_price() {
            return _card_no_price;
        }

        public void set_card_no_price(String _card_no_price) {
            this._card_no_price = _card_no_price;
        }

        public String get_express_no() {
            return _express_no;
        }

        public void set_express_no(String _express_no) {
            this._express_no = _express_no;
        }

        public String get_address() {
            return _address;
        }

        public void set_address(String _address) {
            this._address = _address;
        }

        public String get_phone() {
            return _phone;
        }

        public void set_phone(String _phone) {
            this._phone = _phone;
        }

        public String get_express_name() {
            return _express_name;
        }

        public void set_express_name(String _express_name) {
            this._express_name = _express_name;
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

        public String get_card_title() {
            return _card_title;
        }

        public void set_card_title(String _card_title) {
            this._card_title = _card_title;
        }

        public String get_card_small_image_url() {
            return _card_small_image_url;
        }

        public void set_card_small_image_url(String _card_small_image_url) {
            this._card_small_image_url = _card_small_image_url;
        }

        public String get_order_name() {
            return _order_name;
        }

        public void set_order_name(String _order_name) {
            this._order_name = _order_name;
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
    }
}
