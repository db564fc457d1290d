/*
 * Holds the reply to a hotel details request: a result code, a description and one ItemBean with
 * the hotel's own fields. The class has no logic, only fields with matching getters and setters.
 * The field names are kept exactly as written, leading underscores included. If Gson fills this
 * class, as it fills the response models used elsewhere in this package, it binds by field name,
 * so renaming a field silently leaves that value unset.
 */
package com.example.hl95.homepager.model;

import java.util.List;

public class HotelDetailsModel {


    /**
     * Left as 0 when it is absent from the source. In this package's other responses, 0 means
     * success.
     */
    private int result;
    private String desc;
    /**
     * Stays null if the reply carries no item, so callers must check it before reading hotel
     * fields.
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
     * Holds one hotel's fields. Prices, phones and category come back as strings, and only _uid is
     * numeric.
     */
    public static class ItemBean {

        private String _title_image_url;
        private String applyJD;
        /**
         * Kept as text rather than a number, so any arithmetic on the price needs an explicit
         * parse first.
         */
        private String ticket_original_price;
        private String _category_type;
        /**
         * Defaults to 0 when missing, which can't be told apart from a real id of 0.
         */
        private int _uid;
        /**
         * This field and phone below are separate fields with their own accessors: get_phone reads
         * this one and getPhone reads the other.
         */
        private String _phone;
        /**
         * _step_1, _step_2 and _step_3 are independent strings. Nothing here enforces an order
         * between them or requires all three to be present.
         */
        private String _step_2;
        private String _step_3;
        private String _title;
        private String _step_1;
        private String phone;
        /**
         * May be null rather than empty when no list was supplied.
         */
        private List<String> _detail_image_url_list;

        public String getApplyJD() {
            return applyJD;
        }

        public void setApplyJD(String applyJD) {
            this.applyJD = applyJD;
        }

        public String get_phone() {
            return _phone;
        }

        public void set_phone(String _phone) {
            this._phone = _phone;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getTicket_original_price() {
            return ticket_original_price;
        }

        public void setTicket_original_price(String ticket_original_price) {
            this.ticket_original_price = ticket_original_price;
        }

        public String get_category_type() {
            return _category_type;
        }

        public void set_category_type(String _category_type) {
            this._category_type = _category_type;
        }

        public int get_uid() {
            return _uid;
        }

        public void set_uid(int _uid) {
            this._uid = _uid;
        }

        public String get_step_2() {
            return _step_2;
        }

        public void set_step_2(String _step_2) {
            this._step_2 = _step_2;
        }

        public String get_step_3() {
            return _step_3;
        }

        public void set_step_3(String _step_3) {
            this._step_3 = _step_3;
        }

        public String get_title() {
            return _title;
        }

        public void set_title(String _title) {
            this._title = _title;
        }

        public String get_step_1() {
            return _step_1;
        }

        public void set_step_1(String _step_1) {
            this._step_1 = _step_1;
        }

        public String get_title_image_url() {
            return _title_image_url;
        }

        public void set_title_image_url(String _title_image_url) {
            this._title_image_url = _title_image_url;
        }

        public List<String> get_detail_image_url_list() {
            return _detail_image_url_list;
        }

        public void set_detail_image_url_list(List<String> _detail_image_url_list) {
            this._detail_image_url_list = _detail_image_url_list;
        }
    }
}
