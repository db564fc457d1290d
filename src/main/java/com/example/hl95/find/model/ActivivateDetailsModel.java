/*
 * Response holding one item rather than a list. The item's title, image URL, area, start and end
 * dates and status are all strings, read as sent, with no date parsing.
 */
package com.example.hl95.find.model;

public class ActivivateDetailsModel {

    /**
     * A primitive int, so it reads 0 when not set.
     */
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

        private String title;
        private String title_image_url;
        private String area;
        private String startDate;
        private String endDate;
        private String status;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getTitle_image_url() {
            return title_image_url;
        }

        public String getArea() {
            return area;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getStatus() {
            return status;
        }

        public String getContent() {
            return content;
        }
    }
}
