/*
 * Read-only holder for one result: action, trade number, product id and type, price, payment
 * message and image. It has getters only, so no method of the class changes a field.
 */
package com.example.hl95.activity;

public class ResultModel {

    private String action;
    private String out_trade_no;
    private String product_id;
    private int product_type;
    /**
     * Price is kept as text and handed on unparsed.
     */
    private String price;
    private String payment_message;
    private String image;

    public String getAction() {
        return action;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public String getProduct_id() {
        return product_id;
    }

    public int getProduct_type() {
        return product_type;
    }

    public String getPrice() {
        return price;
    }

    public String getPayment_message() {
        return payment_message;
    }

    public String getImage() {
        return image;
    }
}
