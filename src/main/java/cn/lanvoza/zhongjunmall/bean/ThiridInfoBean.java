/*
 * Holds the linked account's member number, mobile and real name as three Strings, with getters
 * and setters and no checks. The same shape serves both sources named below, so a screen can show
 * either without conversion.
 */
package cn.lanvoza.zhongjunmall.bean;

import java.io.Serializable;

/**
 * 关联零售商账户（wallet/thiridInfo 的 thridInfo、getYjWithdraw 的 thiridInfo）
 */
public class ThiridInfoBean implements Serializable {
    private String memberNo;//电商编号
    private String mobile;//手机号
    private String trueName;//姓名

    public String getMemberNo() {
        return memberNo;
    }

    public void setMemberNo(String memberNo) {
        this.memberNo = memberNo;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }
}
