/*
 * Shows a bottom sheet holding a province, city and district wheel picker. The constructor takes
 * the IDs of a current choice and hands them, with the host Activity, to the picker. Pressing the
 * confirm text reads the three selected entries, passes them to the AddressListener and closes the
 * sheet.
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
import cn.lanvoza.zhongjunmall.custom.WheelView.CityPickerLayout;
import cn.lanvoza.zhongjunmall.custom.WheelView.WheelEntity;
import cn.lanvoza.zhongjunmall.utils.ScreenUtils;

public class ChooseAddressDistrictDialog extends Dialog {

    private Context mContext;
    @BindView(R.id.city_picker)
    CityPickerLayout cityPicker;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_btn)
    TextView tvRightBtn;
    /**
     * Set through setAddressListener after construction. While it is unset, the confirm press does
     * nothing and the sheet stays open.
     */
    private AddressListener addressListener;
    private String inProID;
    private String inCityID;
    private String inAreaID;

    public void setAddressListener(AddressListener addressListener) {
        this.addressListener = addressListener;
    }


    public interface AddressListener {

        void getEntitys(WheelEntity provinceEntity, WheelEntity cityEntity, WheelEntity distrctEntity);
    }

    public ChooseAddressDistrictDialog(Context context, String inProID, String inCityID, String inAreaID) {
        super(context, R.style.MyAlertDialog);
        mContext = context;
        this.inProID = inProID;
        this.inCityID = inCityID;
        this.inAreaID = inAreaID;
        setContentView(R.layout.dialog_wheel_addrss);
        // A tap outside closes the sheet without reporting any choice to the listener.
        setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams layoutParams = this.getWindow().getAttributes();
        // The sheet spans the full screen width, sits at the bottom and has only its top corners
        // rounded.
        layoutParams.width = ScreenUtils.getScreenWidth(context);
        Window window = this.getWindow();
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.frame_white_10corner_only_top));
        window.setWindowAnimations(R.style.anim_dialog_from_bottom);
        ButterKnife.bind(this);
        // The context is cast to Activity, so building this dialog with a non-Activity context
        // throws ClassCastException.
        cityPicker.setActivity((Activity) mContext, inProID, inCityID, inAreaID);
    }

    @OnClick(R.id.tv_right_btn)
    public void onClick() {
        if (addressListener != null) {
            WheelEntity provinces = cityPicker.getProvince();
            WheelEntity city = cityPicker.getCity();
            WheelEntity district = cityPicker.getDis();
            addressListener.getEntitys(provinces, city, district);
            // cancel is used rather than dismiss, so any cancel listener set on the dialog also
            // runs when a choice is confirmed.
            cancel();
        }
    }
}
