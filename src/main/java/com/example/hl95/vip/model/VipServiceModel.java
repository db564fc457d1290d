/*
 * Read-only holder for a response of result code, description and items, each a type, title and
 * content text; nothing in the class assigns them, so reflection fills them.
 */
package com.example.hl95.vip.model;

import java.util.List;

public class VipServiceModel {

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

    public static class ItemsBean {

        private String type;
        private String title;
        private String content;

        public String getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
