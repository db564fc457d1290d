/*
 * Read-only holder for a hot city response: a result code and items that each carry one city name
 * in _city.
 */
package com.pelmemex.locationselect;

import java.util.List;

public class HotCityModel {

    private int result;
    private List<ItemsBean> items;

    public int getResult() {
        return result;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public static class ItemsBean {

        private String _city;

        public String get_city() {
            return _city;
        }
    }
}
