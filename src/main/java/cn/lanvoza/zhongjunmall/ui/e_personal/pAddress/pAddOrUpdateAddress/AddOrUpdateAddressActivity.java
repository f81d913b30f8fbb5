/*
 * Lets the user create a new delivery address or edit an existing one, depending on the "flag"
 * intent extra. When editing, initView fills the form from an AddressBean. The district dialog
 * writes the province, city and area ids into shared fields. The save click validates the form,
 * copies every field back into the bean and hands it to the presenter. After the server accepts
 * the request, the presenter calls onSuccess, which sets result code 100 and closes the screen.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pAddress.pAddOrUpdateAddress;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.bean.AddressBean;
import cn.lanvoza.zhongjunmall.custom.CheckEditTextEmptyButton;
import cn.lanvoza.zhongjunmall.custom.ClearEditText;
import cn.lanvoza.zhongjunmall.custom.WheelView.WheelEntity;
import cn.lanvoza.zhongjunmall.dialog.ChooseAddressDistrictDialog;
import cn.lanvoza.zhongjunmall.utils.ToastWithIconUtil;

import com.telmevan.develop.base.BaseActivity;
import com.telmevan.develop.util.Layout;
import com.telmevan.develop.util.StatusBarUtils;

@Layout(R.layout.activity_add_or_update_address)
public class AddOrUpdateAddressActivity extends BaseActivity<AddOrUpdateAddressPresenter> implements AddOrUpdateAddressView {
    @BindView(R.id.et_name)
    ClearEditText etName;
    @BindView(R.id.et_phone)
    ClearEditText etPhone;
    @BindView(R.id.tv_address_info)
    TextView tvAddressInfo;
    @BindView(R.id.et_address_detail)
    ClearEditText etAddressDetail;
    @BindView(R.id.cb_default)
    CheckBox cbDefault;
    @BindView(R.id.btn_save)
    CheckEditTextEmptyButton btnSave;
    /**
     * Either "add" or "update"; it is read once in initView and reused on save to pick the
     * presenter call.
     */
    private String flag;
    private ChooseAddressDistrictDialog dialog;

    /**
     * Null when adding; when editing, it is the bean from the intent, which keeps its id so
     * editAddress can send it.
     */
    private AddressBean addressBean;
    /**
     * The ids start empty, so a new address opens the district dialog with no preselection; the
     * update branch and the dialog listener overwrite them.
     */
    private String proId = "";
    private String cityId = "";
    private String areaId = "";

    @Override
    public AddOrUpdateAddressPresenter initPresenter() {
        return new AddOrUpdateAddressPresenter();
    }

    @Override
    public void initView() {
        btnSave.setEditText(etName, etPhone, tvAddressInfo, etAddressDetail);
        String title = "";
        flag = getIntent().getStringExtra("flag");
        // A switch on a String needs a non-null value, so the caller must always pass the flag
        // extra; any value other than "add" or "update" leaves the title empty and no fields
        // filled.
        switch (flag) {
            case "add":
                title = "添加收货地址";
                break;
            case "update":
                addressBean = (AddressBean) getIntent().getSerializableExtra("addressBean");
                // If the bean extra is missing, the form stays blank and the ids stay empty even
                // in edit mode.
                if (addressBean != null) {
                    etName.setText(addressBean.getTrueName());
                    etPhone.setText(addressBean.getMobPhone());
                    tvAddressInfo.setText(addressBean.getAddress());
                    etAddressDetail.setText(addressBean.getAreaInfo());
                    cbDefault.setChecked(addressBean.getIsDefault());
                    proId = addressBean.getProvinceId();
                    cityId = addressBean.getCityId();
                    areaId = addressBean.getAreaId();
                }
                title = "编辑收货地址";
                break;
        }
        setTitle2(title, 18, Color.parseColor("#333333"), Color.parseColor("#ffffff"));
        setLeftIcon(R.drawable.ic_left_black);
        StatusBarUtils.setDarkStatusBarText(this, true);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onSuccess() {
        // Reports result code 100 to the launching activity before closing; leaving by back keeps
        // the default canceled result instead.
        setResult(100);
        finish();
    }

    @OnClick({R.id.ll_district, R.id.btn_save})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_district:
                // The dialog gets the current ids so it can open on the district chosen before;
                // each tap makes a new dialog, and the field keeps only the latest one for
                // onDestroy.
                dialog = new ChooseAddressDistrictDialog(activity, proId, cityId, areaId);
                dialog.show();
                dialog.setAddressListener(new ChooseAddressDistrictDialog.AddressListener() {
                    @Override
                    public void getEntitys(WheelEntity proEntity, WheelEntity cityEntity, WheelEntity districtEntity) {
                        // The text and ids change only when all three levels arrive together,
                        // which keeps the shown address and the ids in step; the view check covers
                        // a callback that arrives after the views are unbound.
                        if (tvAddressInfo != null && proEntity != null && cityEntity != null && districtEntity != null) {
                            tvAddressInfo.setText(proEntity.value + " " + cityEntity.value + " " + districtEntity.value);
                            proId = proEntity.key;
                            cityId = cityEntity.key;
                            areaId = districtEntity.key;
                        }
                    }
                });
                break;
            case R.id.btn_save:
                // Only the trimmed length is checked, so "1380013800" (10 characters) is rejected,
                // while any 11 or more characters pass whether or not they are digits.
                if (etPhone.getText().toString().trim().length() < 11) {
                    ToastWithIconUtil.error("请正确填写手机号码");
                } else if (TextUtils.isEmpty(tvAddressInfo.getText())) {
                    ToastWithIconUtil.error("请选择所在地区");
                } else {
                    // Adding builds a fresh bean with no id; editing changes the bean from the
                    // intent, so its id is carried into editAddress.
                    if (addressBean == null) {
                        addressBean = new AddressBean();
                    }
                    addressBean.setTrueName(etName.getText().toString().trim());
                    addressBean.setMobPhone(etPhone.getText().toString().trim());
                    addressBean.setAreaInfo(etAddressDetail.getText().toString().trim());
                    addressBean.setProvinceId(proId);
                    addressBean.setCityId(cityId);
                    addressBean.setAreaId(areaId);
                    addressBean.setAddress(tvAddressInfo.getText().toString().trim());
                    addressBean.setIsDefault(cbDefault.isChecked());
                    // If flag matches neither case, no request is sent.
                    switch (flag) {
                        case "add":
                            presenter.addAddress(addressBean);
                            break;
                        case "update":
                            presenter.editAddress(addressBean);
                            break;
                    }
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing the dialog before super.onDestroy keeps its window from outliving the
        // activity.
        if (dialog != null) {
            dialog.dismiss();
        }
        super.onDestroy();
    }
}
