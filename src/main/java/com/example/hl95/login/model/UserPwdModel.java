/*
 * Pairs an account and a password fixed at construction; with no setters, a new pair needs a new
 * instance.
 */
package com.example.hl95.login.model;

public class UserPwdModel {

    private String account;
    private String password;

    public UserPwdModel(String account, String password) {
        this.account = account;
        this.password = password;
    }

    public String getAccount() {
        return account;
    }

    public String getPassword() {
        return password;
    }
}
