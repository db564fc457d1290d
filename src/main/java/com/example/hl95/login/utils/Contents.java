/*
 * Defines shared int codes for Handler message types, request and result pairs, and stored values,
 * plus one String preference key. All are compile-time constants with no behaviour, grouped by
 * feature. Values repeat across groups: SEND_CODE_SUCESS, IS_PAY and FIRST_LOAD are all 0, and
 * COLLECTION_DATA_SUCCESS equals RIGST_SUCCESS at 6. So a code only picks out a case within the
 * one switch or exchange that reads it. ChangeOldPwdActivity uses CHANGE_PWD_SUCESS and
 * CHANGE_PWD_ERROR as Message.what values for its Handler.
 */
package com.example.hl95.login.utils;

public class Contents {


    /**
     * REFRESH, LOAD and SCREEN take 1 to 3, while ERROR and LOAD_ERROR take 5 and 4, so the
     * numbers do not follow declaration order.
     */
    public final static int REFRESH = 0x0001;
    public final static int LOAD = 0x0002;
    public final static int SCREEN = 0x0003;

    public final static int ERROR = 0x0005;
    public final static int LOAD_ERROR = 0x0004;

    //reqeust和respon

    public final static int REQUEST_MY_FRAGMENT_SET = 0x0016;  //选择头像
    public final static int RESULT_MY_FRAGMENT_SET = 0x0017;   //返回拍照结果
    public final static  int RESULT_MY_FRAGMENT_SET_HEAD = 0x0018;  //返回根据拍照的结果设置头像

    /**
     * 0x000F and 0x0010 are 15 and 16. They sit between the login codes, which end at 0x000E, and
     * the head-image codes, which start at 0x0016.
     */
    public final static int REQUEST_CHANGE_NICK_NAME = 0x000F; //修改昵称的请求
    public final static int RESULT_CHANGE_NICK_NAME = 0x0010;  //修改昵称的返回值

    //支付的请求和返回值
    public final static int REQUEST_PAY_ORDER = 0x0023;     //产生支付的订单号，和金额
    public final static int RESULT_PAY_ORDER = 0x0024;      //支付


    //sharedpreferences 中存放的key值

    public final static String PAY = "isPay";
    public final static int IS_PAY = 0x0000;
    public final static int NOT_PAY = 0x0001;
    public final static int AIR_MEDICINE = 0x0002;
    public final static int NOTS_PAY = 0x0003;
    public final static int THREE_PAY = 0x0004;


    /**
     * 用于用户注册登录
     */
    public final static int SEND_CODE_SUCESS = 0x0000; //发送验证码成功
    public final static int SEND_CODE_ERROR = 0x0001; //发送验证码失败
    public final static int CHANGE_PWD_SUCESS = 0x0002;//改变密码成功
    public final static int CHANGE_PWD_ERROR = 0x0003;//改变密码失败
    public final static int QUICK_LOGIN_SUCESS = 0x0004;//快速登录成功
    public final static int QUICK_LOGIN_ERROR = 0x0005;//快速登录失败
    public final static int RIGST_SUCCESS = 0x0006;//注册成功
    public final static int RIGST_ERROR = 0x0007;//注册失败
    public final static int RIGST_LOGIN_REQUEST = 0x0009;
    public final static int RIGST_LOGIN_RESULT = 0x000A;
    /**
     * REQUEST and RESULT have the same values as QUICK_LOGIN_REQUEST and QUICK_LOGIN_RESULT,
     * 0x000B and 0x000C, so either name matches the same code.
     */
    public final static int REQUEST = 0x000B;
    public final static int RESULT = 0x000C;
    public final static int QUICK_LOGIN_REQUEST = 0x000B;
    public final static int QUICK_LOGIN_RESULT = 0x000C;
    public final static int FORGET_PWD_REQUEST = 0x000D;
    public final static int FORGET_PWD_RESULT = 0x000E;

    /**
     * The collection codes 6 and 7 coincide with RIGST_SUCCESS and RIGST_ERROR, so a single switch
     * over both groups cannot tell them apart.
     */
    public final static int COLLECTION_DATA_SUCCESS = 0x0006;//景区门票收藏成功
    public final static int COLLECTION_DATA_ERROR = 0x0007;//景区门票收藏失败
    public final static int COLLECTION_ERROR = 0x0008;//收藏失败

    public final static int FIND_DATA_SUCCESS = 0x0030;//心灵放松找到模式
    public final static int FIND_DATA_ERROR = 0x0031;//心灵放松没找到模式
    public final static int FIND_ERROR = 0x0032;//查找失败

    public final static int PRAISE_DATA_SUCCESS = 0x0033;//点赞成功
    public final static int PRAISE_DATA_ERROR = 0x0034;//点赞失败
    public final static int PRAISE_ERROR = 0x0035;//点赞失败


    //删除键值都
    public final static  int DELETE_DATA_SUCCESS= 0x0039;//删除成功
    public final static  int DELETE_DATA_ERROR= 0x003A;//删除失败
    public final static  int DELETE_ERROR= 0x003B;//删除错误

    //景区的请求和返回值
    public final static  int SCENIC_SPOT_DATA_SUCCESS=0X002A;//景区数据请求成功
    public final static  int SCENIC_SPOT_DATA_ERROR=0X002B;//景区数据请求失败
    public final static  int SCENIC_SPOT_ERROR=0X002C;//景区
    public final static  int SCREEN_SPOT_DATA_SUCCESS=0X002D;//景区筛选数据请求成功
    public final static  int SCREEN_SPOT_DATA_ERROR=0X002E;//景区筛选数据请求失败
    public final static  int SCREEN_SPOT_ERROR=0X002F;//景区

    //选择照片的请求
    public final static int REQUEST_IMAGE_PICKER_CARMEA=0X27D9;//头像拍照请求
    public final static int REQUEST_IMAGE_PICKER_ALBUM=0X27DA;//头像请求


    //个性化定制
    public final static int FIRST_LOAD=0x0000;



    //会员卡的接口

    public final static int CHANGE_USER_MESSAGE_SUCCESS=0x0011;
    public final static int CHANGE_USER_MESSAGE_ERROR=0x0012;
    public final static int VIP_CARD_MESSAGE_SUCCESS=0x0013;
    public final static int VIP_CARD_MESSAGE_DATA_ERROR=0x0014;
    public final static int VIP_CARD_MESSAGE_ERROR=0x0015;

    public final static int VIP_PAY_DATA_SUCCESS=0x0019;
    public final static int VIP_PAY_DATA_ERROR=0x001A;
    public final static int VIP_PAY_ERROR=0x001B;
    public final static int VIP_PAY_CARDNO_DATA_SUCCESS=0x001C;
    public final static int VIP_PAY_CARDNO_DATA_ERROR=0x001D;
    public final static int VIP_PAY_CARDNO_ERROR=0x001E;


    //微信的请求和支付
    public final static  int ORDER_WX_PAY_SUCCESS=0x001F;
    public final static  int  ORDER_WX_PAY_ERROR=0x0020;
    public final static  int ORDER_ZFB_PAY_SUCCESS=0x0021;
    public final static  int ORDER_ZFB_PAY_ERROR=0x0022;

    //得到服务的成功和失败
    public final static  int VIP_SERVICE_DATA_SUCCESS=0x0027;
    public final static  int VIP_SERVICE_DATA_ERROR=0x0028;
    public final static  int VIP_SERVICE_ERROR=0x0029;


    /**
     * These are 0x0025 and 0x0026, separate from REQUEST_PAY_ORDER and RESULT_PAY_ORDER at 0x0023
     * and 0x0024 despite the similar names.
     */
    public final static  int REQUEST_ORDER_PAY=0x0025;
    public final static  int RESULT_ORDER_PAY=0x0026;



}
