/*
 * Shows a full-width dialog anchored to the bottom of the screen that hosts an
 * OftenAddressPickerLayout. The picker is seeded with the province, city and area ids passed to
 * the constructor. When the tv_right_btn view is tapped, the picker's current province, city and
 * district entries are read and handed to the AddressListener set through setAddressListener, and
 * then the dialog is cancelled. The listener must be set before the tap; without it the tap does
 * nothing and the dialog stays open.
 */
package cn.lanvoza.zhongjunmall.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.custom.WheelView.OftenAddressPickerLayout;
import cn.lanvoza.zhongjunmall.custom.WheelView.WheelEntity;
import cn.lanvoza.zhongjunmall.utils.ScreenUtils;

/**
 * 底部弹出的省市区选择dialog
 */
public class OftenAddressDistrictDialog extends Dialog {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_btn)
    TextView tvRightBtn;
    @BindView(R.id.city_picker)
    OftenAddressPickerLayout cityPicker;
    private Context mContext;
    /**
     * Ids of the initial selection, passed straight to the picker at construction.
     */
    private String inProID;
    private String inCityID;
    private String inAreaID;
    /**
     * Null until setAddressListener is called; onClick checks it before doing anything.
     */
    private AddressListener addressListener;

    public void setAddressListener(AddressListener addressListener) {
        this.addressListener = addressListener;
    }

    public OftenAddressDistrictDialog(Context mContext, String inProID, String inCityID, String inAreaID) {
        super(mContext, R.style.MyAlertDialog);
        this.mContext = mContext;
        this.inProID = inProID;
        this.inCityID = inCityID;
        this.inAreaID = inAreaID;
        setContentView(R.layout.dialog_often_addrss);
        setCanceledOnTouchOutside(true);

        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Full screen width combined with Gravity.BOTTOM below makes the dialog span the bottom
        // edge.
        layoutParams.width = ScreenUtils.getScreenWidth(mContext);
        Window window = getWindow();
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.frame_white_10corner_only_top));
        window.setWindowAnimations(R.style.anim_dialog_from_bottom);
        ButterKnife.bind(this);
        // Casts the context to Activity, so the dialog must be built with an Activity context; any
        // other Context throws ClassCastException here.
        cityPicker.setActivity((Activity) mContext, inProID, inCityID, inAreaID);
    }

    @OnClick(R.id.tv_right_btn)
    public void onClick() {
        if (addressListener != null) {
            WheelEntity province = cityPicker.getProvince();
            WheelEntity city = cityPicker.getCity();
            WheelEntity dis = cityPicker.getDis();
            addressListener.getEntitys(province, city, dis);
            // cancel() rather than dismiss() also fires any cancel listener set on the dialog, and
            // then dismisses it.
            cancel();
        }
    }

    public interface AddressListener {
        void getEntitys(WheelEntity province, WheelEntity city, WheelEntity district);
    }
}
