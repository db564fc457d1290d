/*
 * Read-only holder for a response made of a result code, a description and a list of items;
 * nothing in the class assigns its fields, so they are filled by reflection, as JSON parsers do.
 */
package com.example.hl95.service.model;

import java.util.List;

public class ServiceModel {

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
     * Each item carries a title and exactly five step texts as separate fields, so a reader
     * wanting every step calls the five getters in turn.
     */
    public static class ItemsBean {

        private String title;
        private String step_1;
        private String step_2;
        private String step_3;
        private String step_4;
        private String step_5;

        public String getTitle() {
            return title;
        }

        public String getStep_1() {
            return step_1;
        }

        public String getStep_2() {
            return step_2;
        }

        public String getStep_3() {
            return step_3;
        }

        public String getStep_4() {
            return step_4;
        }

        public String getStep_5() {
            return step_5;
        }
    }
}
