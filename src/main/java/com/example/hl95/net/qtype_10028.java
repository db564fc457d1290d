/*
 * Builds a paged request for a caller-chosen qtype filtered by area and _saleoff_image_id, with
 * the usual timestamp and derived key.
 */
package com.example.hl95.net;

import com.example.hl95.been.DateUtils;
import com.example.hl95.been.MD5;
import com.example.hl95.been.net_2;

import org.xutils.http.RequestParams;

public class qtype_10028 {
    public static RequestParams getParams(String qtype, String _saleoff_image_id, int _currentPage, String _area) {
        RequestParams param = new RequestParams(net_2.BaseUrl);
        String _time = new DateUtils().getDates();
        String _keystr = MD5.md5("YOUR_API_SECRET" + _time);
        param.addBodyParameter("qtype", qtype);
        param.addBodyParameter("_time", _time);
        param.addBodyParameter("_keystr", _keystr);
        param.addBodyParameter("_area", _area);
        param.addBodyParameter("_saleoff_image_id", _saleoff_image_id);
        // The int page is turned into its decimal string, so page 2 is sent as "2".
        param.addBodyParameter("_currentPage", _currentPage + "");
        return param;
    }
}
