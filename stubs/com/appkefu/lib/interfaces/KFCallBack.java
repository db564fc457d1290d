// Stand-in for the appkefu customer-service SDK's KFCallBack (com.appkefu, not served by any
// registry here): the chat screen's callbacks, which the app overrides.
package com.appkefu.lib.interfaces;

public interface KFCallBack {
    Boolean useTopRightBtnDefaultAction();

    void OnChatActivityTopRightButtonClicked();

    void OnECGoodsImageViewClicked(String uri);

    void OnECGoodsTitleDetailClicked(String uri);

    void OnECGoodsPriceClicked(String url);

    void OnEcGoodsInfoClicked(String callbackId);

    Boolean userSelfFaqAction();

    void OnFaqButtonClicked();
}
