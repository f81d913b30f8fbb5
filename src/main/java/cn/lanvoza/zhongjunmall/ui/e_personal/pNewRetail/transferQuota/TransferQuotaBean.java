/*
 * Holds one quota summary parsed from the server, with every amount kept as a string that the
 * screens format or parse themselves. It is Serializable so that TransferQuotaActivity can pass it
 * to ReleaseQuotaActivity as an intent extra.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pNewRetail.transferQuota;

import java.io.Serializable;

public class TransferQuotaBean implements Serializable {
    private String protocolMsg;//协议
    /**
     * The releasable amount. Both screens show it, and ReleaseQuotaActivity uses it as the upper
     * limit for a release.
     */
    private String sumQuota;//对应值
    private String ridSumQuota;
    private String usedRidQuota;
    private String usedRidDay;

    private String originalQuota;
    /**
     * The remaining release quota. Both screens display it, but no check reads it.
     */
    private String surplusRidQuota;

    public String getProtocolMsg() {
        return protocolMsg;
    }

    public void setProtocolMsg(String protocolMsg) {
        this.protocolMsg = protocolMsg;
    }

    public String getSumQuota() {
        return sumQuota;
    }

    public void setSumQuota(String sumQuota) {
        this.sumQuota = sumQuota;
    }

    public String getRidSumQuota() {
        return ridSumQuota;
    }

    public void setRidSumQuota(String ridSumQuota) {
        this.ridSumQuota = ridSumQuota;
    }

    public String getUsedRidQuota() {
        return usedRidQuota;
    }

    public void setUsedRidQuota(String usedRidQuota) {
        this.usedRidQuota = usedRidQuota;
    }

    public String getUsedRidDay() {
        return usedRidDay;
    }

    public void setUsedRidDay(String usedRidDay) {
        this.usedRidDay = usedRidDay;
    }

    public String getOriginalQuota() {
        return originalQuota;
    }

    public void setOriginalQuota(String originalQuota) {
        this.originalQuota = originalQuota;
    }

    public String getSurplusRidQuota() {
        return surplusRidQuota;
    }

    public void setSurplusRidQuota(String surplusRidQuota) {
        this.surplusRidQuota = surplusRidQuota;
    }
}
