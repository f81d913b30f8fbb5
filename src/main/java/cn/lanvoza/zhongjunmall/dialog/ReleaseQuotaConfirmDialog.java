/*
 * Shows a full-width bottom sheet that confirms a release amount. The amount is formatted with
 * NumberUtil.formatDecimal and written straight into its one text view. The constructor stores the
 * inputs, sets the layout and window, binds, and then sets the text. Cancel only closes the sheet.
 * The release button calls OnButtonClick.onConfirmClick and then closes it.
 */
package cn.lanvoza.zhongjunmall.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.utils.ScreenUtils;

import com.telmevan.develop.util.NumberUtil;

public class ReleaseQuotaConfirmDialog extends Dialog {
    @BindView(R.id.tv_release_count)
    TextView tvReleaseCount;
    /**
     * Stored but not read elsewhere in this class.
     */
    private Context mContext;
    private String releaseCount;
    private OnButtonClick listener;

    public ReleaseQuotaConfirmDialog(@NonNull Context context, String releaseCount, OnButtonClick listener) {
        super(context, R.style.MyAlertDialog);
        this.mContext = context;
        this.releaseCount = releaseCount;
        this.listener = listener;
        // The layout has to be in place before ButterKnife.bind resolves tvReleaseCount.
        setContentView(R.layout.dialog_release_quotaconfirm);
        setCanceledOnTouchOutside(true);
        // Full screen width plus bottom gravity place the dialog across the screen's lower edge.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = ScreenUtils.getScreenWidth(context);
        Window window = getWindow();
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.frame_white_10corner_only_top));
        window.setWindowAnimations(R.style.anim_dialog_from_bottom);
        ButterKnife.bind(this);
        // Runs after bind, because tvReleaseCount is null before then.
        tvReleaseCount.setText(NumberUtil.formatDecimal(releaseCount));
    }


    /**
     * Called through the binding's debouncing listeners, and other ids are ignored.
     */
    @OnClick({R.id.ibtn_cancel, R.id.btn_release})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibtn_cancel:
                dismiss();
                break;
            case R.id.btn_release:
                // The callback fires before dismiss, and listener must be non-null.
                listener.onConfirmClick();
                dismiss();
                break;
        }
    }

    public interface OnButtonClick {
        void onConfirmClick();
    }
}
