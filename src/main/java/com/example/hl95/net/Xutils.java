package com.example.hl95.net;

import android.widget.ImageView;

import com.example.hl95.been.ImageOptionsUtils;

import org.xutils.common.Callback;
import org.xutils.common.util.KeyValue;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.io.File;

/**
 * One way to the backend: xUtils http, which answers on the main thread, so callers may touch views
 * in their callbacks.
 */
public class Xutils {

    private static Xutils instance;

    private Xutils() {
    }

    public static synchronized Xutils getInstance() {
        if (instance == null) {
            instance = new Xutils();
        }
        return instance;
    }

    public void post(RequestParams params, XCallBack callBack) {
        // A file parameter (an upload) goes as multipart/form-data; xUtils 3.8 sends it so only when asked.
        for (KeyValue param : params.getBodyParams()) {
            if (param.value instanceof File) {
                params.setMultipart(true);
            }
        }
        x.http().post(params, new StringCallback(callBack));
    }

    public void get(RequestParams params, XCallBack callBack) {
        x.http().get(params, new StringCallback(callBack));
    }

    // 加载圆形(或方形)图片, from a URL or a local path
    public void bindCircularImage(ImageView imageView, String url, boolean circular) {
        x.image().bind(imageView, url, new ImageOptionsUtils().imageOptions(circular));
    }

    public interface XCallBack {
        void onResponse(String result);

        void onError(String errorResult);
    }

    private static class StringCallback implements Callback.CommonCallback<String> {
        private final XCallBack callBack;

        StringCallback(XCallBack callBack) {
            this.callBack = callBack;
        }

        @Override
        public void onSuccess(String result) {
            callBack.onResponse(result);
        }

        @Override
        public void onError(Throwable ex, boolean isOnCallback) {
            callBack.onError(ex.getMessage() != null ? ex.getMessage() : ex.toString());
        }

        @Override
        public void onCancelled(CancelledException cex) {
        }

        @Override
        public void onFinished() {
        }
    }
}
