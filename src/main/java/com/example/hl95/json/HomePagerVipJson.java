/*
 * Holds one card record: price, description, service, online value, name, title, uid and two image
 * URLs, plus an int result code and a desc text. The eleven-argument constructor sets every field.
 * Each field can then be read or replaced through a plain getter and setter pair. No method checks
 * or converts a value, so nulls and empty strings pass through unchanged.
 */
package com.example.hl95.json;

public class HomePagerVipJson {

	/**
	 * The price is kept as text, not as a number, so any formatting or arithmetic is left to
	 * callers.
	 */
	private String _card_price;
	private String desc;
	/**
	 * The result code is the only int field here; it holds whatever the constructor receives,
	 * including 0.
	 */
	private int result;
	private String _card_decription;
	private String _card_service;
	private String _card_online;
	private String _card_name;
	private String _card_title;
	private String _uid;
	private String _card_small_image_url;
	private String _card_image_url;

	/**
	 * Arguments are assigned in parameter order, which differs from the field declaration order.
	 * Ten of the eleven parameters are Strings, so two swapped at a call site still compile.
	 */
	public HomePagerVipJson(String _card_price, String desc, int result,
			String _card_decription, String _card_service, String _card_online,
			String _card_name, String _card_title, String _uid,
			String _card_small_image_url, String _card_image_url) {
		this._card_price = _card_price;
		this.desc = desc;
		this.result = result;
		this._card_decription = _card_decription;
		this._card_service = _card_service;
		this._card_online = _card_online;
		this._card_name = _card_name;
		this._card_title = _card_title;
		this._uid = _uid;
		this._card_small_image_url = _card_small_image_url;
		this._card_image_url = _card_image_url;
	}

	public String get_card_price() {
		return _card_price;
	}

	public void set_card_price(String _card_price) {
		this._card_price = _card_price;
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

	public String get_card_decription() {
		return _card_decription;
	}

	public void set_card_decription(String _card_decription) {
		this._card_decription = _card_decription;
	}

	public String get_card_service() {
		return _card_service;
	}

	public void set_card_service(String _card_service) {
		this._card_service = _card_service;
	}

	public String get_card_online() {
		return _card_online;
	}

	public void set_card_online(String _card_online) {
		this._card_online = _card_online;
	}

	public String get_card_name() {
		return _card_name;
	}

	public void set_card_name(String _card_name) {
		this._card_name = _card_name;
	}

	public String get_card_title() {
		return _card_title;
	}

	public void set_card_title(String _card_title) {
		this._card_title = _card_title;
	}

	public String get_uid() {
		return _uid;
	}

	public void set_uid(String _uid) {
		this._uid = _uid;
	}

	public String get_card_small_image_url() {
		return _card_small_image_url;
	}

	public void set_card_small_image_url(String _card_small_image_url) {
		this._card_small_image_url = _card_small_image_url;
	}

	public String get_card_image_url() {
		return _card_image_url;
	}

	public void set_card_image_url(String _card_image_url) {
		this._card_image_url = _card_image_url;
	}

}
