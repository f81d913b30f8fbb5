/*
 * Shows a styled loading dialog built from a fixed layout. Instances come only from createDialog,
 * and setMessage writes into the layout's message view.
 */
package com.telmevan.develop.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.telmevan.develop.R;

/**
 * 实现功能: 加载中对话框
 */
public class LoadingDialog extends Dialog {

    private TextView tvMessage;

    private LoadingDialog(Context context) {
        super(context, R.style.LodingDialog);
        setContentView(R.layout.layout_loading);
        tvMessage = findViewById(R.id.tv_loading);
    }

    public static LoadingDialog createDialog(Context context) {
        return new LoadingDialog(context);
    }

    public void setMessage(String msg) {
        // Also forces the message view visible, whatever visibility the layout gives it.
        tvMessage.setText(msg);
        tvMessage.setVisibility(View.VISIBLE);
    }
}
