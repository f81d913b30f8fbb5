/*
 * Callbacks through which the member presenter hands a page bean, or a failure, back to the
 * screen.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pMyMember;

import cn.lanvoza.zhongjunmall.bean.MyMemberBean;

import com.telmevan.develop.base.BaseView;

public interface PersMyMemberView extends BaseView {
    void showDatas(boolean isRefresh, boolean noMoreData, MyMemberBean bean);

    void loadError(boolean isRefresh);
}
