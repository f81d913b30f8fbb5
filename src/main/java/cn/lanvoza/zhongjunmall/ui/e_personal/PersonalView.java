/*
 * The contract the personal page implements so it can receive the loaded account summary.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal;

import cn.lanvoza.zhongjunmall.bean.response.PersonalFragBean;

import com.telmevan.develop.base.BaseView;

public interface PersonalView extends BaseView {

    //加载完成
    void showDatas(PersonalFragBean response);
}
