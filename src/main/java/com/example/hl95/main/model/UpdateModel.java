/*
 * Holds the server's reply to the update check, which NewVersionUtils fills with Gson. Gson
 * matches JSON keys directly to these field names, so renaming a field changes which key it reads.
 * The class is a plain mutable bean with no validation. Fields absent from the JSON keep their
 * defaults of null or 0.
 */
package com.example.hl95.main.model;

public class UpdateModel
{

    private String desc;
    /**
     * Status code: NewVersionUtils treats 0 as an available update and any other value as a
     * failure, which it reports through desc.
     */
    private int result;
    private String _app_url;
    /**
     * Passed with _app_url and _update_name to MainActivity.NewVersionSuccess as the server
     * version name.
     */
    private String _app_version;
    private String _phone_type;
    private String _update_name;
    private String _cus_phone;
    private int _uid;

    /**
     * Gson does not call this constructor when parsing, because the class has no no-arg
     * constructor; Gson allocates the object and sets fields directly.
     */
    public UpdateModel(String desc, int result, String _app_url, String _app_version, String _phone_type, String _update_name, String _cus_phone, int _uid) {
        this.desc = desc;
        this.result = result;
        this._app_url = _app_url;
        this._app_version = _app_version;
        this._phone_type = _phone_type;
        this._update_name = _update_name;
        this._cus_phone = _cus_phone;
        this._uid = _uid;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String get_app_url() {
        return _app_url;
    }

    public void set_app_url(String _app_url) {
        this._app_url = _app_url;
    }

    public String get_app_version() {
        return _app_version;
    }

    public void set_app_version(String _app_version) {
        this._app_version = _app_version;
    }

    public String get_phone_type() {
        return _phone_type;
    }

    public void set_phone_type(String _phone_type) {
        this._phone_type = _phone_type;
    }

    public String get_update_name() {
        return _update_name;
    }

    public void set_update_name(String _update_name) {
        this._update_name = _update_name;
    }

    public String get_cus_phone() {
        return _cus_phone;
    }

    public void set_cus_phone(String _cus_phone) {
        this._cus_phone = _cus_phone;
    }

    public int get_uid() {
        return _uid;
    }

    public void set_uid(int _uid) {
        this._uid = _uid;
    }
}
