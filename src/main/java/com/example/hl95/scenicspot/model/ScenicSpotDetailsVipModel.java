/*
 * Holds a scenic spot detail record: an int result, a desc string and one ItemBean carrying the
 * spot's data. Every field is a plain value with a getter and setter and no checks, so unset
 * objects and strings stay null, unset ints stay 0 and the boolean stays false. Most values,
 * prices and coordinates included, are kept as strings, so callers must parse and null-check them
 * before using them as numbers.
 */
package com.example.hl95.scenicspot.model;

import java.util.ArrayList;
import java.util.List;

public class ScenicSpotDetailsVipModel {

    /**
     * Defaults to 0 until set; nothing in this class gives any value a meaning.
     */
    private int result;
    private String desc;
    /**
     * Null until setItem is called, so chaining getItem() into an ItemBean getter throws
     * NullPointerException on a model that was never filled.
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
     * Static nested class, so it can be created without an outer ScenicSpotDetailsVipModel and
     * attached to any model through setItem.
     */
    public static class ItemBean {

        private String _category_type;
        /**
         * _uid is an int here, while IntentScenicSpotDetailsUtils passes uid as a String extra, so
         * moving between them needs Integer.parseInt or String.valueOf, and parseInt throws on
         * null or non-numeric text.
         */
        private int _uid;
        private String _title;
        private String _detail_description;
        private String _address;
        private String _phone;
        private String _open_time;
        private String _notes;
        /**
         * An int, so an unset value reads as 0 and cannot be told apart from an explicit 0.
         */
        private int _price_type;
        private String _title_image_url;
        /**
         * Latitude and longitude are strings; a caller needing numbers must parse them, for
         * example with Double.parseDouble, and handle null or non-numeric text first.
         */
        private String _latitude;
        private String _longitude;
        private String _includes;
        private String _service_descript;
        /**
         * Five ticket strings with the suffixes original_price, multi_person_off, single_card_off,
         * multi_card_off and multi_persons; the _wj_ and _dj_ groups below repeat the same five
         * suffixes, giving three parallel sets and fifteen ticket fields in all.
         */
        private String _ticket_original_price;
        private String _ticket_multi_person_off;
        private String _ticket_single_card_off;
        private String _ticket_multi_card_off;
        private String _ticket_multi_persons;
        private String _wj_ticket_original_price;
        private String _wj_ticket_multi_person_off;
        private String _wj_ticket_single_card_off;
        private String _wj_ticket_multi_card_off;
        private String _wj_ticket_multi_persons;
        private String _dj_ticket_original_price;
        private String _dj_ticket_multi_person_off;
        private String _dj_ticket_single_card_off;
        private String _dj_ticket_multi_card_off;
        private String _dj_ticket_multi_persons;
        /**
         * Its getter is isCollection() and its setter setCollection(boolean), following JavaBean
         * boolean naming instead of get/set plus the field name.
         */
        private boolean isCollection;
        private String _account;
        private String _taocan;
        private String _dpdetail;
        private String _order_name;
        private String _card_no;
        private String yystatus;
        private String _price_level;
        /**
         * Both image lists are stored and returned by reference, not copied, so changes a caller
         * makes to a returned list show up inside the bean.
         */
        private List<String> _detail_image_url_list;
        private String _productId;
        private String _smy_imageUrl;
        /**
         * Declared as ArrayList rather than List, so its setter accepts only ArrayList instances,
         * unlike _detail_image_url_list.
         */
        private ArrayList<String> _smy_imgUrls;

        /**
         * Kept as a String like the ticket fields; nothing here computes it from the ticket
         * prices.
         */
        private String _totalPrice;//总价

        public String get_smy_imageUrl() {
            return _smy_imageUrl;
        }

        public void set_smy_imageUrl(String _smy_imageUrl) {
            this._smy_imageUrl = _smy_imageUrl;
        }

        /**
         * Returns the stored list itself, or null if it was never set.
         */
        public ArrayList<String> get_smy_imgUrls() {
            return _smy_imgUrls;
        }

        public void set_smy_imgUrls(ArrayList<String> _smy_imgUrls) {
            this._smy_imgUrls = _smy_imgUrls;
        }

        public String get_totalPrice() {
            return _totalPrice;
        }

        public void set_totalPrice(String _totalPrice) {
            this._totalPrice = _totalPrice;
        }

        public String get_productId() {
            return _productId;
        }

        public void set_productId(String _productId) {
            this._productId = _productId;
        }

        public String getYystatus() {
            return yystatus;
        }

        public void setYystatus(String yystatus) {
            this.yystatus = yystatus;
        }

        public String get_card_no() {
            return _card_no;
        }

        public void set_card_no(String _card_no) {
            this._card_no = _card_no;
        }

        public String get_order_name() {
            return _order_name;
        }

        public void set_order_name(String _order_name) {
            this._order_name = _order_name;
        }

        public String get_account() {
            return _account;
        }

        public void set_account(String _account) {
            this._account = _account;
        }

        public String get_taocan() {
            return _taocan;
        }

        public void set_taocan(String _taocan) {
            this._taocan = _taocan;
        }

        public boolean isCollection() {
            return isCollection;
        }

        /**
         * Writes the field directly; no notification or saving happens here.
         */
        public void setCollection(boolean collection) {
            isCollection = collection;
        }

        public String get_latitude() {
            return _latitude;
        }

        public void set_latitude(String _latitude) {
            this._latitude = _latitude;
        }

        public String get_ticket_single_card_off() {
            return _ticket_single_card_off;
        }

        public void set_ticket_single_card_off(String _ticket_single_card_off) {
            this._ticket_single_card_off = _ticket_single_card_off;
        }

        public String get_price_level() {
            return _price_level;
        }

        public void set_price_level(String _price_level) {
            this._price_level = _price_level;
        }

        public String get_open_time() {
            return _open_time;
        }

        public void set_open_time(String _open_time) {
            this._open_time = _open_time;
        }

        public String get_dpdetail() {
            return _dpdetail;
        }

        public void set_dpdetail(String _dpdetail) {
            this._dpdetail = _dpdetail;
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

        public String get_ticket_multi_persons() {
            return _ticket_multi_persons;
        }

        public void set_ticket_multi_persons(String _ticket_multi_persons) {
            this._ticket_multi_persons = _ticket_multi_persons;
        }

        public String get_dj_ticket_original_price() {
            return _dj_ticket_original_price;
        }

        public void set_dj_ticket_original_price(String _dj_ticket_original_price) {
            this._dj_ticket_original_price = _dj_ticket_original_price;
        }

        public String get_wj_ticket_original_price() {
            return _wj_ticket_original_price;
        }

        public void set_wj_ticket_original_price(String _wj_ticket_original_price) {
            this._wj_ticket_original_price = _wj_ticket_original_price;
        }

        public String get_detail_description() {
            return _detail_description;
        }

        public void set_detail_description(String _detail_description) {
            this._detail_description = _detail_description;
        }

        public String get_wj_ticket_multi_person_off() {
            return _wj_ticket_multi_person_off;
        }

        public void set_wj_ticket_multi_person_off(String _wj_ticket_multi_person_off) {
            this._wj_ticket_multi_person_off = _wj_ticket_multi_person_off;
        }

        public String get_wj_ticket_single_card_off() {
            return _wj_ticket_single_card_off;
        }

        public void set_wj_ticket_single_card_off(String _wj_ticket_single_card_off) {
            this._wj_ticket_single_card_off = _wj_ticket_single_card_off;
        }

        public String get_dj_ticket_multi_persons() {
            return _dj_ticket_multi_persons;
        }

        public void set_dj_ticket_multi_persons(String _dj_ticket_multi_persons) {
            this._dj_ticket_multi_persons = _dj_ticket_multi_persons;
        }

        public String get_wj_ticket_multi_persons() {
            return _wj_ticket_multi_persons;
        }

        public void set_wj_ticket_multi_persons(String _wj_ticket_multi_persons) {
            this._wj_ticket_multi_persons = _wj_ticket_multi_persons;
        }

        public String get_title() {
            return _title;
        }

        public void set_title(String _title) {
            this._title = _title;
        }

        public String get_title_image_url() {
            return _title_image_url;
        }

        public void set_title_image_url(String _title_image_url) {
            this._title_image_url = _title_image_url;
        }

        public String get_ticket_multi_card_off() {
            return _ticket_multi_card_off;
        }

        public void set_ticket_multi_card_off(String _ticket_multi_card_off) {
            this._ticket_multi_card_off = _ticket_multi_card_off;
        }

        public String get_ticket_original_price() {
            return _ticket_original_price;
        }

        public void set_ticket_original_price(String _ticket_original_price) {
            this._ticket_original_price = _ticket_original_price;
        }

        public String get_dj_ticket_multi_card_off() {
            return _dj_ticket_multi_card_off;
        }

        public void set_dj_ticket_multi_card_off(String _dj_ticket_multi_card_off) {
            this._dj_ticket_multi_card_off = _dj_ticket_multi_card_off;
        }

        public String get_wj_ticket_multi_card_off() {
            return _wj_ticket_multi_card_off;
        }

        public void set_wj_ticket_multi_card_off(String _wj_ticket_multi_card_off) {
            this._wj_ticket_multi_card_off = _wj_ticket_multi_card_off;
        }

        public String get_category_type() {
            return _category_type;
        }

        public void set_category_type(String _category_type) {
            this._category_type = _category_type;
        }

        /**
         * Returns 0 when no uid was set, since int fields default to 0.
         */
        public int get_uid() {
            return _uid;
        }

        public void set_uid(int _uid) {
            this._uid = _uid;
        }

        public String get_dj_ticket_multi_person_off() {
            return _dj_ticket_multi_person_off;
        }

        public void set_dj_ticket_multi_person_off(String _dj_ticket_multi_person_off) {
            this._dj_ticket_multi_person_off = _dj_ticket_multi_person_off;
        }

        public String get_service_descript() {
            return _service_descript;
        }

        public void set_service_descript(String _service_descript) {
            this._service_descript = _service_descript;
        }

        public String get_includes() {
            return _includes;
        }

        public void set_includes(String _includes) {
            this._includes = _includes;
        }

        public String get_ticket_multi_person_off() {
            return _ticket_multi_person_off;
        }

        public void set_ticket_multi_person_off(String _ticket_multi_person_off) {
            this._ticket_multi_person_off = _ticket_multi_person_off;
        }

        public String get_longitude() {
            return _longitude;
        }

        public void set_longitude(String _longitude) {
            this._longitude = _longitude;
        }

        public String get_notes() {
            return _notes;
        }

        public void set_notes(String _notes) {
            this._notes = _notes;
        }

        public int get_price_type() {
            return _price_type;
        }

        public void set_price_type(int _price_type) {
            this._price_type = _price_type;
        }

        public String get_dj_ticket_single_card_off() {
            return _dj_ticket_single_card_off;
        }

        public void set_dj_ticket_single_card_off(String _dj_ticket_single_card_off) {
            this._dj_ticket_single_card_off = _dj_ticket_single_card_off;
        }

        /**
         * Returns the same List instance given to set_detail_image_url_list, or null if none was
         * set.
         */
        public List<String> get_detail_image_url_list() {
            return _detail_image_url_list;
        }

        /**
         * Stores the given reference; passing null makes the getter return null rather than an
         * empty list.
         */
        public void set_detail_image_url_list(List<String> _detail_image_url_list) {
            this._detail_image_url_list = _detail_image_url_list;
        }
    }
}
