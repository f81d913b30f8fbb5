/*
 * Callback the presenter uses to tell the screen a save succeeded.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pAddress.pAddOrUpdateAddress;

import com.telmevan.develop.base.BaseView;

public interface AddOrUpdateAddressView extends BaseView {
    void onSuccess();
}
