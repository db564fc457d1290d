/*
 * Builds POST parameters for qtype 10004 with a fresh timestamp, its MD5-based _keystr, and the
 * caller's filters, keyword, coordinates and page number.
 */
package com.example.hl95.net;

import com.example.hl95.been.DateUtils;
import com.example.hl95.been.MD5;
import com.example.hl95.been.net_2;

import org.xutils.http.RequestParams;

public class qtype_10004 {

    public static RequestParams getparams(String _home_type, String _category_type, String _area, String mLatitude, String mLongitude, String _keyword, int page) {
        RequestParams params = new RequestParams(net_2.BaseUrl);
        String _time = new DateUtils().getDates();
        String _keystr = MD5.md5("YOUR_API_KEY" + _time);
        params.addBodyParameter("qtype", "10004");
        params.addBodyParameter("_time", _time);
        // Removes every occurrence of the text 全部地区 from _area, so an area of exactly that text is
        // sent as an empty string. _area must be non-null.
        params.addBodyParameter("_area", _area.replaceAll("全部地区",""));
        params.addBodyParameter("_home_type", _home_type);
        params.addBodyParameter("_keystr", _keystr);
        params.addBodyParameter("_keyword", _keyword);
        params.addBodyParameter("_category_type", _category_type);
        // The int page is turned into decimal text; for example, 3 is sent as "3".
        params.addBodyParameter("_currentPage", "" + page + "");
        params.addBodyParameter("latitude", mLatitude);
        params.addBodyParameter("longitude", mLongitude);
        return params;
    }
}
