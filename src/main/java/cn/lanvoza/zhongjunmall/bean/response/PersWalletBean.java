/*
 * Holds a user's wallet figures: quota, several balances (frozen, payable, shop, actual,
 * withdrawable), a quota conversion value and an on/off flag, behind plain accessors. All amounts
 * are Strings, and the sample values in the comment below show bala carrying a thousands
 * separator, so strip or handle separators before any arithmetic.
 */
package cn.lanvoza.zhongjunmall.bean.response;

import java.io.Serializable;

/**
 * Describe：钱包信息
 */

public class PersWalletBean implements Serializable {
    /**
     * quota : 9875.35
     * bala : 4,656.40
     * balaFroz : 0
     * quotaFroz : 0
     * balaYj:元宝
     */

    private String quota;
    /**
     * bala, hasBala, canBala and balaPay are separate fields set independently; this class never
     * derives one from another, so their consistency depends on whoever fills them.
     */
    private String bala;
    private String balaFroz;
    private String quotaFroz;
    private String balaYj;
    private String balaPay; //可支付余额
    private String balaShop;
    private String quotaConvert;
    private String hasBala; //实际账户余额
    private String canBala; //可提现余额
    /**
     * Defaults to false; its accessors are isOpenTr/setOpenTr, so bean introspection sees the
     * property as openTr.
     */
    private boolean isOpenTr; //是否开启中棠宝

    public boolean isOpenTr() {
        return isOpenTr;
    }

    public void setOpenTr(boolean openTr) {
        isOpenTr = openTr;
    }

    public String getCanBala() {
        return canBala;
    }

    public void setCanBala(String canBala) {
        this.canBala = canBala;
    }

    public String getHasBala() {
        return hasBala;
    }

    public void setHasBala(String hasBala) {
        this.hasBala = hasBala;
    }

    public String getQuotaConvert() {
        return quotaConvert;
    }

    public void setQuotaConvert(String quotaConvert) {
        this.quotaConvert = quotaConvert;
    }

    public String getBalaShop() {
        return balaShop;
    }

    public void setBalaShop(String balaShop) {
        this.balaShop = balaShop;
    }

    public String getBala() {
        return bala;
    }

    public void setBala(String bala) {
        this.bala = bala;
    }

    public String getQuota() {
        return quota;
    }

    public void setQuota(String quota) {
        this.quota = quota;
    }

    public String getBalaFroz() {
        return balaFroz;
    }

    public void setBalaFroz(String balaFroz) {
        this.balaFroz = balaFroz;
    }

    public String getQuotaFroz() {
        return quotaFroz;
    }

    public void setQuotaFroz(String quotaFroz) {
        this.quotaFroz = quotaFroz;
    }

    public String getBalaYj() {
        return balaYj;
    }

    public void setBalaYj(String balaYj) {
        this.balaYj = balaYj;
    }

    public String getBalaPay() {
        return balaPay;
    }

    public void setBalaPay(String balaPay) {
        this.balaPay = balaPay;
    }
}
