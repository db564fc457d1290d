/*
 * Keeps seven profile strings fixed at construction and maps four of them into a
 * LoginModel.ItemBean.
 */
package com.example.hl95.login.model;

/** Profile of a social login (qq, wx or sina). */
public class Model {

    private String name;
    private String openid;
    private String gender;
    private String iconurl;
    private String city;
    private String province;
    private String login;

    public Model(String name, String openid, String gender, String iconurl, String city, String province, String login) {
        this.name = name;
        this.openid = openid;
        this.gender = gender;
        this.iconurl = iconurl;
        this.city = city;
        this.province = province;
        this.login = login;
    }

    /**
     * Returns a new item per call with openid as _account, name as _nick_name, gender as _sex and
     * iconurl as _head_image_url; city, province and login are not copied and _userpwd stays null.
     */
    public LoginModel.ItemBean getLoginModel() {
        LoginModel.ItemBean item = new LoginModel.ItemBean();
        item.set_account(openid);
        item.set_nick_name(name);
        item.set_sex(gender);
        item.set_head_image_url(iconurl);
        return item;
    }
}
