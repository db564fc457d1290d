package com.example.hl95;

import android.support.v7.app.AppCompatActivity;

/**
 * Screens that load one set of data: each subclass calls these itself, after its own setContentView.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public abstract void initView();

    public abstract void initData();

    public abstract void getDataSuccess(String json);

    public abstract void getDataError(String desc);
}
