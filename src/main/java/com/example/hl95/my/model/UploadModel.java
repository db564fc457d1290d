/*
 * Holds a response whose item returns _head_image_url, _nick_name and _sex, three of the five
 * fields of LoginModel.ItemBean, without account or password.
 */
package com.example.hl95.my.model;

public class UploadModel {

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

        private String _head_image_url;
        private String _nick_name;
        private String _sex;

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
