/*
 * Plain dialog that passes the context to Dialog's default constructor and adds nothing else.
 */
package cn.lanvoza.zhongjunmall.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;

public class ModifyCountDefaultMaxDialog extends Dialog {

    public ModifyCountDefaultMaxDialog(@NonNull Context context) {
        super(context);
    }
}
