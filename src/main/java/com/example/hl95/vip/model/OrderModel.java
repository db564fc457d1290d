/*
 * Carries the order data returned when a membership is bought. It holds a result code and
 * description, a sale id, a registration flag, a prepay id, the payment account fields, a notify
 * URL, a user-pay value and a card number. The single constructor fills every field at once, and
 * the setters allow later changes.
 */
package com.example.hl95.vip.model;

/**
 * 购买会员返回的订单信息
 */
public class OrderModel {
    private int result;
    private String desc;
    /**
     * Every field except result is a String, so ids, flags and the amount field are passed on as
     * text without parsing.
     */
    private String _sale_id;
    private String _reg_flag;
    private String _prepay_id;
    private String _alipay_account;
    private String _alipay_private_key;
    private String _alipay_partner;
    private String notify_url;
    private String _userPay;
    private String _cardno;

    public String get_cardno() {
        return _cardno;
    }

    public void set_cardno(String _cardno) {
        this._cardno = _cardno;
    }

    /**
     * Parameter order differs from field order: _userPay comes before notify_url, and the card
     * number comes last. Callers must therefore follow this signature, not the declarations. No
     * no-argument constructor is declared, so every instance has to be built through this one.
     */
    public OrderModel(int result, String desc, String _sale_id, String _reg_flag, String _prepay_id, String _alipay_account, String _alipay_private_key, String _alipay_partner, String _userPay, String notify_url, String cardno) {
        this.result = result;
        this.desc = desc;
        this._sale_id = _sale_id;
        this._reg_flag = _reg_flag;
        this._prepay_id = _prepay_id;
        this._alipay_account = _alipay_account;
        this._alipay_private_key = _alipay_private_key;
        this._alipay_partner = _alipay_partner;
        this._userPay = _userPay;
        this.notify_url = notify_url;
        this._cardno = cardno;

    }

    public String get_userPay() {
        return _userPay;
    }

    public void set_userPay(String _userPay) {
        this._userPay = _userPay;
    }

    public String getNotify_url() {
        return notify_url;
    }

    public void setNotify_url(String notify_url) {
        this.notify_url = notify_url;
    }

    public String get_alipay_account() {
        return _alipay_account;
    }

    public void set_alipay_account(String _alipay_account) {
        this._alipay_account = _alipay_account;
    }

    public String get_alipay_private_key() {
        return _alipay_private_key;
    }

    public void set_alipay_private_key(String _alipay_private_key) {
        this._alipay_private_key = _alipay_private_key;
    }

    public String get_alipay_partner() {
        return _alipay_partner;
    }

    public void set_alipay_partner(String _alipay_partner) {
        this._alipay_partner = _alipay_partner;
    }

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

    public String get_sale_id() {
        return _sale_id;
    }

    public void set_sale_id(String _sale_id) {
        this._sale_id = _sale_id;
    }

    public String get_reg_flag() {
        return _reg_flag;
    }

    public void set_reg_flag(String _reg_flag) {
        this._reg_flag = _reg_flag;
    }

    public String get_prepay_id() {
        return _prepay_id;
    }

    public void set_prepay_id(String _prepay_id) {
        this._prepay_id = _prepay_id;
    }
}
