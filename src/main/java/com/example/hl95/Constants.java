package com.example.hl95;

/**
 * 客服 (customer-service chat) settings: placeholder values, the account is not part of the code.
 */
public class Constants {

    public static final String COM_ID = "COM_ID";
    public static final String WORK_GROUP_ID = "WORK_GROUP_ID";
    public static final String CHAT_SESSION_TITLE = "在线客服";
}
