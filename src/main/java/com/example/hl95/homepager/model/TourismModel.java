/*
 * Holds a response with a list of image URL strings next to ItemsBean entries of product id,
 * title, image URL and total price. Every item field, id and price included, is a String;
 * TourismAdapter shows _totalPrice behind a yen sign without parsing it.
 */
package com.example.hl95.homepager.model;

import java.util.List;

public class TourismModel {

    private int result;
    private String desc;
    private List<String> imgUrls;
    private List<ItemsBean> items;

    public int getResult() {
        return result;
    }

    public String getDesc() {
        return desc;
    }

    public List<String> getImgUrls() {
        return imgUrls;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public static class ItemsBean {

        private String _productId;
        private String _title;
        private String _imageUrl;
        private String _totalPrice;

        public String get_productId() {
            return _productId;
        }

        public String get_title() {
            return _title;
        }

        public String get_imageUrl() {
            return _imageUrl;
        }

        public String get_totalPrice() {
            return _totalPrice;
        }
    }
}
