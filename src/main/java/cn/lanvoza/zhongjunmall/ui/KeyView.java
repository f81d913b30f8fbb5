package cn.lanvoza.zhongjunmall.ui;

import com.telmevan.develop.base.BaseView;

/**
 * Receives the AES key and IV that KeyPresenter.getKey fetches from the server.
 */
public interface KeyView extends BaseView {
    void getKeySuccess(String aesKey,String aesIv);
}
