/*
 * Shows a two-button alert built through Builder, which copies its text and callback straight into
 * the fragment's fields instead of an arguments Bundle. onCreateView fills in the content and,
 * when given, the right button text; the left button dismisses, the right one only calls the
 * callback.
 */
package cn.lanvoza.zhongjunmall.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.lanvoza.zhongjunmall.R;

/**
 * 提示框：内容文字，左键关闭，右键交给 RightClickCallBack。由 Builder 生成。
 */
public class AlertDialogFragment extends DialogFragment {

    /**
     * A tag to pass when showing this dialog through a FragmentManager.
     */
    public static final String TAG = "AlertDialogFragment";

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;

    private Unbinder unbinder;
    private String contentText;
    private String rightBtnText;
    /**
     * Held only in this instance, never saved to state.
     */
    private RightClickCallBack rightClickCallBack;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title bar; its looks come from the MyAlertDialog style.
        setStyle(STYLE_NO_TITLE, R.style.MyAlertDialog);
        // A copy that the system recreates has lost the Builder's text and callback; the host
        // checks the version again on start and shows a new one.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_alert, container, false);
        unbinder = ButterKnife.bind(this, view);
        // contentText is null when the Builder never set it, and TextView shows null as empty
        // text.
        tvContent.setText(contentText);
        // An empty or null right text keeps the label from the layout.
        if (!TextUtils.isEmpty(rightBtnText)) {
            tvRight.setText(rightBtnText);
        }
        return view;
    }

    @OnClick({R.id.tv_left, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                dismissAllowingStateLoss();
                break;
            // The dialog stays open here; the callback must dismiss it if it should close.
            case R.id.tv_right:
                if (rightClickCallBack != null) {
                    rightClickCallBack.dialogRightBtnClick();
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding drops the references to the destroyed views; the field is nulled so a second
        // call does nothing.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    public interface RightClickCallBack {
        void dialogRightBtnClick();
    }

    public static class Builder {
        private String contentText;
        private String rightBtnText;
        private RightClickCallBack rightClickCallBack;

        /**
         * Every setter returns this, so calls can be chained before build().
         */
        public Builder setContentText(String contentText) {
            this.contentText = contentText;
            return this;
        }

        public Builder setRightBtnText(String rightBtnText) {
            this.rightBtnText = rightBtnText;
            return this;
        }

        public Builder setRightClickCallBack(RightClickCallBack rightClickCallBack) {
            this.rightClickCallBack = rightClickCallBack;
            return this;
        }

        /**
         * Each call makes a new fragment; several built from one Builder share the same callback
         * object.
         */
        public AlertDialogFragment build() {
            AlertDialogFragment fragment = new AlertDialogFragment();
            fragment.contentText = contentText;
            fragment.rightBtnText = rightBtnText;
            fragment.rightClickCallBack = rightClickCallBack;
            return fragment;
        }
    }
}
