/*
 * Builds the type 10042 search request: card type, search keywords and a page number, alongside
 * the timestamp and derived key.
 */
package com.example.hl95.net;

import com.example.hl95.been.DateUtils;
import com.example.hl95.been.MD5;
import com.example.hl95.been.net_2;

import org.xutils.http.RequestParams;

public class qtype_10042 {
    public static RequestParams getParams(String _card_type, String _searchKey_words, int _page) {
        RequestParams params =new RequestParams(net_2.BaseUrl);
        String _time = new DateUtils().getDates();
        String _keystr = MD5.md5("YOUR_API_SECRET" + _time);

        params.addBodyParameter("_time", _time);
        params.addBodyParameter("_keystr", _keystr);
        params.addBodyParameter("qtype","10042");
        params.addBodyParameter("_card_type",_card_type);
        params.addBodyParameter("_searchKey_words",_searchKey_words);
        // This builder names the page key _page rather than _currentPage. An int page 3 is sent as
        // "3".
        params.addBodyParameter("_page",_page +"");

        return params;
    }
}
