package com.example.hl95;

import android.app.Application;

import org.xutils.x;

/**
 * The application: starts xUtils (http and image loading) for the whole app.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        x.Ext.init(this);
    }
}
