/*
 * Holds a result code, a desc text, card name, type and online strings, and an int uid, each
 * behind a plain getter and setter with no checks. With only the implicit no-argument constructor,
 * fields start as null or 0 until set.
 */
package com.example.hl95.json;

public class LmCardJson {
	
	private  int  result ;
	private  String _cardType;
	public int getResult() {
		return result;
	}
	public void setResult(int result) {
		this.result = result;
	}
	public String get_cardType() {
		return _cardType;
	}
	public void set_cardType(String _cardType) {
		this._cardType = _cardType;
	}
	private  String desc;
	public String getDesc() {
		return desc;
	}
	public void setDesc(String desc) {
		this.desc = desc;
	}
	
	private  String _cardName;
	private  String _online;
	private  int _uid;
	public String get_cardName() {
		return _cardName;
	}
	public void set_cardName(String _cardName) {
		this._cardName = _cardName;
	}
	public String get_online() {
		return _online;
	}
	public void set_online(String _online) {
		this._online = _online;
	}
	public int get_uid() {
		return _uid;
	}
	public void set_uid(int _uid) {
		this._uid = _uid;
	}
}
