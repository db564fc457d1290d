/*
 * Pairs an account with a password string, set by the constructor and exposed through plain
 * getters and setters; nothing here hashes or checks either value.
 */
package com.example.hl95.login.model;

public class RigstModelBean {
	private String _account;
	private String _userpwd;

	public RigstModelBean(String _account, String _userpwd) {
		this._account = _account;
		this._userpwd = _userpwd;
	}

	public String get_account() {
		return _account;
	}

	public void set_account(String _account) {
		this._account = _account;
	}

	public String get_userpwd() {
		return _userpwd;
	}

	public void set_userpwd(String _userpwd) {
		this._userpwd = _userpwd;
	}
}
