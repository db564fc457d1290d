package com.example.hl95;

import android.support.v4.app.Fragment;

/**
 * Tabs that load one set of data: the subclass calls these itself (its views are built in its own
 * onCreateView).
 */
public abstract class BaseFragment extends Fragment {

    public abstract void initData();

    public abstract void getDataSuccess(String json);

    public abstract void getDataError(String desc);
}
