/*
 * Holds a response shaped like LoginModel, with the same five item fields, but its ItemBean has
 * getters only and is a distinct type from LoginModel.ItemBean, so copying it into one goes
 * through that type's setters.
 */
package com.example.hl95.login.model;

public class QuickLoginModel {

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

    public static class ItemBean {

        private String _account;
        private String _userpwd;
        private String _head_image_url;
        private String _nick_name;
        private String _sex;

        public String get_account() {
            return _account;
        }

        public String get_userpwd() {
            return _userpwd;
        }

        public String get_head_image_url() {
            return _head_image_url;
        }

        public String get_nick_name() {
            return _nick_name;
        }

        public String get_sex() {
            return _sex;
        }
    }
}
