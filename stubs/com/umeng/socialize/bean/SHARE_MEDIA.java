// Stand-in for the Umeng social SDK's SHARE_MEDIA (com.umeng.socialize, not served by any registry
// here): the platforms the app signs in with and shares to.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    SINA,
    QQ
}
