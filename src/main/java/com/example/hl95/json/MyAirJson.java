/*
 * Holds a response whose items give, per entry, sale_id, username, user_pay, kzjj_status,
 * kzjj_desc, address, phone, email and usersfz, all as Strings. Only ItemsBean implements
 * Serializable, so a single entry can be serialized on its own while the enclosing response
 * cannot.
 */
package com.example.hl95.json;

import java.io.Serializable;
import java.util.List;

public class MyAirJson {

    private int result;
    private String desc;
    private List<ItemsBean> items;

    public int getResult() {
        return result;
    }

    public String getDesc() {
        return desc;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    /**
     * Java serialization needs every field serializable; all nine here are Strings, so adding a
     * non-serializable field would break writing an entry.
     */
    public static class ItemsBean implements Serializable {

        private String sale_id;
        private String username;
        private String user_pay;
        private String kzjj_status;
        private String kzjj_desc;
        private String useraddress;
        private String userphone;
        private String email;
        private String usersfz;

        public String getSale_id() {
            return sale_id;
        }

        public String getUsername() {
            return username;
        }

        public String getUser_pay() {
            return user_pay;
        }

        public String getKzjj_status() {
            return kzjj_status;
        }

        public String getKzjj_desc() {
            return kzjj_desc;
        }

        public String getUseraddress() {
            return useraddress;
        }

        public String getUserphone() {
            return userphone;
        }

        public String getEmail() {
            return email;
        }

        public String getUsersfz() {
            return usersfz;
        }
    }
}
