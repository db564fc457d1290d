/*
 * Response with a result code, a desc message and four sections. items1, items2 and items3 are
 * lists of their own bean types. items4 is one object holding a title and a list of name/image
 * pairs.
 */
package com.example.hl95.homepager.model;

import java.util.List;

public class HomePagerModelBean {

    private int result;
    private String desc;
    private List<Items1Bean> items1;
    private List<Items2Bean> items2;
    private List<Items3Bean> items3;
    private Items4Bean items4;

    public int getResult() {
        return result;
    }

    public String getDesc() {
        return desc;
    }

    public List<Items1Bean> getItems1() {
        return items1;
    }

    public List<Items2Bean> getItems2() {
        return items2;
    }

    public List<Items3Bean> getItems3() {
        return items3;
    }

    public Items4Bean getItems4() {
        return items4;
    }

    /**
     * Entry with a numeric uid, an image URL, an action string, a category type, a link URL and an
     * area name.
     */
    public static class Items1Bean {

        private int _uid;
        private String _image_url;
        private String _action;
        private String category_type;
        private String _link_url;
        private String _area_name;

        public int get_uid() {
            return _uid;
        }

        public String get_image_url() {
            return _image_url;
        }

        public String get_action() {
            return _action;
        }

        public String getCategory_type() {
            return category_type;
        }

        public String get_link_url() {
            return _link_url;
        }

        public String get_area_name() {
            return _area_name;
        }
    }

    /**
     * Entry whose category id and image position are both strings.
     */
    public static class Items2Bean {

        private String _category_id;
        private String _image_url;
        private String _image_position;

        public String get_category_id() {
            return _category_id;
        }

        public String get_image_url() {
            return _image_url;
        }

        public String get_image_position() {
            return _image_position;
        }
    }

    /**
     * Unlike Items2Bean, its category id is an int. The type comes both raw and in Chinese, and
     * the distance is text.
     */
    public static class Items3Bean {

        private int _category_id;
        private String _category_type;
        private String _category_type_zh;
        private String _name;
        private String _content;
        private String _image_url;
        /**
         * Kept as the server's text, not a number.
         */
        private String _distance;

        public int get_category_id() {
            return _category_id;
        }

        public String get_category_type() {
            return _category_type;
        }

        public String get_category_type_zh() {
            return _category_type_zh;
        }

        public String get_name() {
            return _name;
        }

        public String get_content() {
            return _content;
        }

        public String get_image_url() {
            return _image_url;
        }

        public String get_distance() {
            return _distance;
        }
    }

    /**
     * A single section object with its own title and a nested data list.
     */
    public static class Items4Bean {

        private String title;
        private List<DataBean> data;

        public String getTitle() {
            return title;
        }

        public List<DataBean> getData() {
            return data;
        }

        /**
         * One name and one image URL per entry.
         */
        public static class DataBean {

            private String name;
            private String image_url;

            public String getName() {
                return name;
            }

            public String getImage_url() {
                return image_url;
            }
        }
    }
}
