/*
 * Unlike the read-only responses, the nested ItemBean has setters for all five fields, so it can
 * be built in code, as Model.getLoginModel does, as well as read from a response. The outer
 * result, desc and item have getters only.
 */
package com.example.hl95.login.model;

/**
 * 登录返回: {"result":0,"desc":"","item":{"_account":..,"_userpwd":..,...}}. The item is also the
 * stored login (SharedPreferencesBean); _userpwd holds the MD5 of the password.
 */
public class LoginModel {

    private int result;
    private String desc;
    private ItemBean item;

    public int getResult() {
        return result;
    }

    public String getDesc() {
        return desc;
    }

    public ItemBean getItem() {
        return item;
    }

    /**
     * Fields left unset stay null; an item built by Model.getLoginModel, for one, carries no
     * _userpwd.
     */
    public static class ItemBean {
        private String _account;
        private String _userpwd;
        private String _head_image_url;
        private String _nick_name;
        private String _sex;

        public String get_account() {
            return _account;
        }

        public void set_account(String _account) {
            this._account = _account;
        }

        public String get_userpwd() {
            return _userpwd;
        }

        public void set_userpwd(String _userpwd) {
            this._userpwd = _userpwd;
        }

        public String get_head_image_url() {
            return _head_image_url;
        }

        public void set_head_image_url(String _head_image_url) {
            this._head_image_url = _head_image_url;
        }

        public String get_nick_name() {
            return _nick_name;
        }

        public void set_nick_name(String _nick_name) {
            this._nick_name = _nick_name;
        }

        public String get_sex() {
            return _sex;
        }

        public void set_sex(String _sex) {
            this._sex = _sex;
        }
    }
}
