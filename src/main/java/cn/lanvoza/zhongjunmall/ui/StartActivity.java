/*
 * Shows the start screen and decides, from a saved "first_enter" flag, whether to ask for
 * agreement or move on to WelcomeActivity. initView finishes any copy that is not the task root,
 * and initData then returns early for that copy. If the flag is set, a 1000 ms handler post opens
 * WelcomeActivity. If it is empty, firstShow opens the agreement dialog. Refusing the agreement or
 * pressing back opens confirmAgain, a second dialog that can finish the activity. Both dialog
 * fields are reused and dismissed in onDestroy.
 */
package cn.lanvoza.zhongjunmall.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.dialog.DeleteDialog;
import cn.lanvoza.zhongjunmall.dialog.FirstShowAgreementDiaolg;
import cn.lanvoza.zhongjunmall.utils.SharedPrefrencesUtils;

import com.telmevan.develop.base.BaseActivity;
import com.telmevan.develop.base.BasePresenter;
import com.telmevan.develop.util.Layout;
import com.telmevan.develop.util.NetUtils;

@Layout(R.layout.activity_start)
public class StartActivity extends BaseActivity {

    /**
     * Created with the activity, so the delayed jump in initData runs its Runnable on the thread
     * that built this screen.
     */
    Handler handler = new Handler();

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    /**
     * Only one agreement dialog and one confirm dialog are kept; each builder dismisses the
     * previous instance before creating a new one.
     */
    private FirstShowAgreementDiaolg showAgreementDiaolg;
    private DeleteDialog deleteDialog;

    @Override
    public void initView() {
        hideTitleBar();
        // 不是任务栈根部时直接结束，避免重复打开启动页
        if (!isTaskRoot()) {
            finish();
        }
    }

    @Override
    public void initData() {
        // initView has already finished this copy of the start screen
        if (isFinishing()) {
            return;
        }
        //判断是否是第一次安装
        // 获取保存的数据
        String value = SharedPrefrencesUtils.getShardPreferenceValue("first_enter", "");
        // Any non-empty saved value counts as "already agreed". The value stored is the version
        // name from clickAgree, but it is never compared, so upgrading does not show the agreement
        // again.
        if (!TextUtils.isEmpty(value)) {
            Log.i("sye_http", "============数据有值，不是第一次安装");
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    startActivity(new Intent(activity, WelcomeActivity.class));
                    finish();
                }

            }, 1000);
        } else {
            Log.i("sye_http", "============是第一次安装");
            firstShow();
        }
    }


    public void firstShow() {
        if (showAgreementDiaolg != null) {
            showAgreementDiaolg.dismiss();
            showAgreementDiaolg = null;
        }
        // The callback covers four actions: refusing opens the confirm dialog, agreeing saves the
        // flag and moves on, and the two content links open the membership agreement or privacy
        // policy in HtmlActivity.
        showAgreementDiaolg = new FirstShowAgreementDiaolg(activity, "温馨提示", "https://cdn.store.example/html/about.html", "不同意", "同意", new FirstShowAgreementDiaolg.onClickAgree() {
            @Override
            public void clickNoAgree() {
                confirmAgain();
            }

            @Override
            public void clickAgree() {
                // 保存第一次进入应用的标识
                SharedPrefrencesUtils.putShardPreferenceValue("first_enter", NetUtils.getAppVersionName(activity));
                startActivity(new Intent(activity, WelcomeActivity.class));
                finish();

            }

            @Override
            public void clickAgContent1() {
                startActivity(new Intent(activity, HtmlActivity.class).putExtra("title", "会员服务协议").putExtra("url", "https://cdn.store.example/html/reg.html"));
            }

            @Override
            public void clickAgContent2() {
                startActivity(new Intent(activity, HtmlActivity.class).putExtra("title", "隐私政策").putExtra("url", "https://cdn.store.example/html/protocol.html"));
            }
        });
        showAgreementDiaolg.show();
        // Back on key-down opens the confirm dialog and returns false, so the dialog's own back
        // handling also runs. Every other key event, including the back key-up, returns true and
        // is consumed.
        showAgreementDiaolg.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                    confirmAgain();
                    return false;
                }
                return true;
            }
        });
    }

    public void confirmAgain() {
        if (deleteDialog != null) {
            deleteDialog.dismiss();
            deleteDialog = null;
        }
        // clickCancel finishes the start screen, which closes the flow without saving the flag.
        // clickDelete does nothing, leaving the agreement dialog showing.
        deleteDialog = new DeleteDialog(activity, "您若不同意隐私政策，我们很抱歉无法为您提供服务", "退出应用", "我再想想", new DeleteDialog.onBtnDelete() {
            @Override
            public void clickCancel() {
                finish();
            }

            @Override
            public void clickDelete() {
            }
        });
        deleteDialog.show();
    }

    @Override
    protected void onDestroy() {
        // Dismisses any open dialog so none outlives the activity's window.
        if (showAgreementDiaolg != null) {
            showAgreementDiaolg.dismiss();
            showAgreementDiaolg = null;
        }
        if (deleteDialog != null) {
            deleteDialog.dismiss();
            deleteDialog = null;
        }
        super.onDestroy();
    }
}
