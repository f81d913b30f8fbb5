package cn.lanvoza.zhongjunmall.dialog;

/**
 * Description: 实名认证弹窗
 */
public class RealNameDialog {
}
