/*
 * Click listener that forwards a click to its fragment's activity's back press.
 */
package com.telmevan.develop.base;

import android.view.View;

class BackPressedListener implements View.OnClickListener {

    BaseFragment fragment;

    @Override
    public void onClick(View v) {
        fragment.activity.onBackPressed();
    }
}
