/*
 * Holds a response with two independent lists: items0 of id and typeName pairs and items1 of city
 * and nums pairs. The outer class and both item types implement Serializable, which Java
 * serialization requires of every object in the graph, so a whole ScreenModel can be written out
 * together with its lists.
 */
package com.example.hl95.homepager.model;

import java.io.Serializable;
import java.util.List;

public class ScreenModel implements Serializable {

    private int result;
    private String desc;
    private List<Items0Bean> items0;
    private List<Items1Bean> items1;

    public int getResult() {
        return result;
    }

    public String getDesc() {
        return desc;
    }

    public List<Items0Bean> getItems0() {
        return items0;
    }

    public List<Items1Bean> getItems1() {
        return items1;
    }

    public static class Items0Bean implements Serializable {

        private String id;
        private String typeName;

        public String getId() {
            return id;
        }

        public String getTypeName() {
            return typeName;
        }
    }

    public static class Items1Bean implements Serializable {

        private String city;
        /**
         * nums is a String, so a count has to be parsed before any arithmetic.
         */
        private String nums;

        public String getCity() {
            return city;
        }

        public String getNums() {
            return nums;
        }
    }
}
