/*
 * Holds a result code, a description and two string values, _usersfz_no and _card_type, with a
 * getter and setter for each and no other logic.
 */
package com.example.hl95.my.model;

public class ActivivateJson {
    private int result;
    private String desc;
    private String _usersfz_no;
    private String _card_type;

    /**
     * This is the only declared constructor, so every instance starts with all four values
     * supplied; Java adds no no-argument constructor.
     */
    public ActivivateJson(int result, String desc, String _usersfz_no, String _card_type) {
        this.result = result;
        this.desc = desc;
        this._usersfz_no = _usersfz_no;
        this._card_type = _card_type;
    }

    public String get_card_type() {
        return _card_type;
    }

    public void set_card_type(String _card_type) {
        this._card_type = _card_type;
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

    public String get_usersfz_no() {
        return _usersfz_no;
    }

    public void set_usersfz_no(String _usersfz_no) {
        this._usersfz_no = _usersfz_no;
    }
}
