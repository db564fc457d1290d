/*
 * Holds a response of card numbers with their prices, as a result code, a description and an item
 * list.
 */
package com.example.hl95.vip.model;

import java.util.List;

/**
 * 卡号服务数据
 */
public class VipCardNoModel {

    private int result;
    private String desc;
    private List<ItemBean> _item;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public List<ItemBean> get_item() {
        return _item;
    }

    public void set_item(List<ItemBean> _item) {
        this._item = _item;
    }

    /**
     * Both fields are Strings, the price included, so comparing prices is textual unless the
     * values are parsed first.
     */
    public static class ItemBean {
        private String _cardno;
        private String _cardno_price;

        public String get_cardno() {
            return _cardno;
        }

        public void set_cardno(String _cardno) {
            this._cardno = _cardno;
        }

        public String get_cardno_price() {
            return _cardno_price;
        }

        public void set_cardno_price(String _cardno_price) {
            this._cardno_price = _cardno_price;
        }

        /**
         * Each field is printed single-quoted. An unset field prints as the text null, for example
         * ItemBean{_cardno='null', _cardno_price='null'}.
         */
        @Override
        public String toString() {
            return "ItemBean{" +
                    "_cardno='" + _cardno + '\'' +
                    ", _cardno_price='" + _cardno_price + '\'' +
                    '}';
        }
    }
}
