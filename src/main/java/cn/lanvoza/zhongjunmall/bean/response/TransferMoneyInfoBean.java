/*
 * Carries the result of checking a transfer recipient: who they are, for display, and the amount
 * limits for the transfer, as plain fields with accessors.
 */
package cn.lanvoza.zhongjunmall.bean.response;

import java.io.Serializable;

/**
 * 转账对象校验结果（wallet/verifyInfo）
 */
public class TransferMoneyInfoBean implements Serializable {
    private String avatar;//头像
    private String name;//姓名
    private String account;//账号（手机号）
    /**
     * The three amounts are separate doubles that read 0.0 until set; nothing here checks that
     * minTrAmount is at most maxTrAmount or amount, so a caller validating an entered sum compares
     * it against each one itself.
     */
    private double amount;//可转账金额
    private double maxTrAmount;//单笔最大转账金额
    private double minTrAmount;//单笔最小转账金额

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getMaxTrAmount() {
        return maxTrAmount;
    }

    public void setMaxTrAmount(double maxTrAmount) {
        this.maxTrAmount = maxTrAmount;
    }

    public double getMinTrAmount() {
        return minTrAmount;
    }

    public void setMinTrAmount(double minTrAmount) {
        this.minTrAmount = minTrAmount;
    }
}
