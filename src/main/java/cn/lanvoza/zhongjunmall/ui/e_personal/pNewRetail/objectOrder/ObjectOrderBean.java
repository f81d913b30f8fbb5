/*
 * Holds the response of the object-order request: summary amounts, a period count, fee strings
 * passed on to the consign screen, the rules text and the list of goods rows. Every value is kept
 * as a string as received and is formatted only when the activity displays it. Because the bean is
 * Serializable, serializing it also requires the elements of goodsArray to be Serializable.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pNewRetail.objectOrder;

import cn.lanvoza.zhongjunmall.bean.response.WholesaleLibraryBean;

import java.io.Serializable;
import java.util.List;

public class ObjectOrderBean implements Serializable {

    private String ridSumWorth;
    private String surplusRidWorth;
    private String everyRidWorth;
    private String sumWorth;
    private String ridDay;
    /**
     * Rows shown in the list; each element is also sent whole to the consign or pickup screen as
     * an intent extra.
     */
    private List<WholesaleLibraryBean> goodsArray;
    private String salefee;

    private String profitfee;

    /**
     * Text shown in the rules dialog; null or empty makes the activity show a no-data toast
     * instead.
     */
    private String protocolMsg;

    /**
     * Forwarded to the consign screen under the extra key ylFee, alongside salefee and profitfee.
     */
    private String ylFee;

    public String getYlFee() {
        return ylFee;
    }

    public void setYlFee(String ylFee) {
        this.ylFee = ylFee;
    }

    public String getProtocolMsg() {
        return protocolMsg;
    }

    public void setProtocolMsg(String protocolMsg) {
        this.protocolMsg = protocolMsg;
    }

    public String getProfitfee() {
        return profitfee;
    }

    public void setProfitfee(String profitfee) {
        this.profitfee = profitfee;
    }

    public String getSalefee() {
        return salefee;
    }

    public void setSalefee(String salefee) {
        this.salefee = salefee;
    }

    public List<WholesaleLibraryBean> getGoodsArray() {
        return goodsArray;
    }

    public void setGoodsArray(List<WholesaleLibraryBean> goodsArray) {
        this.goodsArray = goodsArray;
    }

    public String getRidSumWorth() {
        return ridSumWorth;
    }

    public void setRidSumWorth(String ridSumWorth) {
        this.ridSumWorth = ridSumWorth;
    }

    public String getSurplusRidWorth() {
        return surplusRidWorth;
    }

    public void setSurplusRidWorth(String surplusRidWorth) {
        this.surplusRidWorth = surplusRidWorth;
    }

    public String getEveryRidWorth() {
        return everyRidWorth;
    }

    public void setEveryRidWorth(String everyRidWorth) {
        this.everyRidWorth = everyRidWorth;
    }

    public String getSumWorth() {
        return sumWorth;
    }

    public void setSumWorth(String sumWorth) {
        this.sumWorth = sumWorth;
    }

    public String getRidDay() {
        return ridDay;
    }

    public void setRidDay(String ridDay) {
        this.ridDay = ridDay;
    }
}
