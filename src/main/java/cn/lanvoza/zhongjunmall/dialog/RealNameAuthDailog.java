/*
 * Holds the host activity behind a prompt until real-name authentication is done. One callback
 * opens PersAuthenticationActivity and the other finishes the activity. Any dismissal finishes the
 * activity unless realOver was called first. checkRealNameAuth shows the prompt only when
 * UserInfoManager.isOnlyRealName returns false.
 */
package cn.lanvoza.zhongjunmall.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;

import cn.lanvoza.zhongjunmall.ui.e_personal.pAuthentication.PersAuthenticationActivity;
import cn.lanvoza.zhongjunmall.utils.UserInfoManager;

public class RealNameAuthDailog extends DeleteDialog {
    /**
     * Read by the dismiss listener and set only by realOver.
     */
    boolean realNameDone = false;
    Activity activity;

    public RealNameAuthDailog(@NonNull final Activity activity) {
        // The first callback opens the authentication screen with extra "from" set to "add". The
        // second finishes the host activity.
        super(activity, "立即去实名认证绑卡", "", "好的", new onBtnDelete() {
            @Override
            public void clickDelete() {
                activity.startActivity(new Intent(activity, PersAuthenticationActivity.class).putExtra("from", "add"));
            }

            @Override
            public void clickCancel() {
                activity.finish();
            }
        });
        this.activity = activity;
        // Covers every way the dialog can close, so closing it without realOver also ends the
        // activity.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (!realNameDone) {
                    activity.finish();
                }
            }
        });
    }

    /**
     * Returns null when no prompt was needed, so callers must null-check before calling realOver.
     */
    public static RealNameAuthDailog checkRealNameAuth(Activity activity) {
        RealNameAuthDailog dailog = null;
        if (!UserInfoManager.isOnlyRealName()) {
            dailog = new RealNameAuthDailog(activity);
            dailog.show();
        }
        return dailog;
    }

    public void realOver() {
        // The flag must be set before dismiss so the dismiss listener sees it and leaves the
        // activity running.
        realNameDone = true;
        dismiss();

    }
}
