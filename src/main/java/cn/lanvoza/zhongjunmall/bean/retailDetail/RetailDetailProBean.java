/*
 * Describes one product returned when querying this centre's stocked goods: image, name,
 * introduction, resale status, per-user limit, rates and price. The class is a Serializable field
 * carrier, so an instance can travel in an Intent or Bundle between screens. It does nothing
 * beyond storing and returning what it is given.
 */
package cn.lanvoza.zhongjunmall.bean.retailDetail;

import java.io.Serializable;

/**进货中转仓之查询本中心进货产品返回*/
public class RetailDetailProBean implements Serializable {
    private String goodsImage;
    /**
     * A field-based JSON mapper matches keys by field name, so this one expects the exact key
     * "goodsID" with that capitalization.
     */
    private int goodsID;
    private String goodsName;
    private String goodsIntro;
    /**
     * Two forms of the same status are stored side by side, a code and a display string, and
     * nothing here keeps them in step, so a setter call must update both.
     */
    private String resaleStatusStr;
    private String resaleStatus;
    /**
     * The presale value is text, not a boolean, so the caller decides how to read it.
     */
    private String goodsPresell;
    private boolean isBarter;
    private boolean isTake;
    private boolean isConvert;
    /**
     * An int limit defaults to 0 when the key is missing, which a caller cannot tell apart from a
     * limit of zero that was actually sent.
     */
    private int goodsLimit;
    /**
     * The rates and the price are Strings, e.g. "2.0", so any calculation parses them first.
     */
    private String quotaMultiple;
    private String barterMultiple;
    private String convertMultiple;
    private String goodsPrice;

    public String getGoodsImage() {
        return goodsImage;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    public int getGoodsID() {
        return goodsID;
    }

    public void setGoodsID(int goodsID) {
        this.goodsID = goodsID;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsIntro() {
        return goodsIntro;
    }

    public void setGoodsIntro(String goodsIntro) {
        this.goodsIntro = goodsIntro;
    }

    public String getResaleStatusStr() {
        return resaleStatusStr;
    }

    public void setResaleStatusStr(String resaleStatusStr) {
        this.resaleStatusStr = resaleStatusStr;
    }

    public String getResaleStatus() {
        return resaleStatus;
    }

    public void setResaleStatus(String resaleStatus) {
        this.resaleStatus = resaleStatus;
    }

    public String getGoodsPresell() {
        return goodsPresell;
    }

    public void setGoodsPresell(String goodsPresell) {
        this.goodsPresell = goodsPresell;
    }

    /**
     * These accessors drop the "is" prefix in the setter, so the property names are "barter",
     * "take" and "convert" while the fields keep the prefix.
     */
    public boolean isBarter() {
        return isBarter;
    }

    public void setBarter(boolean barter) {
        isBarter = barter;
    }

    public boolean isTake() {
        return isTake;
    }

    public void setTake(boolean take) {
        isTake = take;
    }

    public boolean isConvert() {
        return isConvert;
    }

    public void setConvert(boolean convert) {
        isConvert = convert;
    }

    public int getGoodsLimit() {
        return goodsLimit;
    }

    public void setGoodsLimit(int goodsLimit) {
        this.goodsLimit = goodsLimit;
    }

    public String getQuotaMultiple() {
        return quotaMultiple;
    }

    public void setQuotaMultiple(String quotaMultiple) {
        this.quotaMultiple = quotaMultiple;
    }

    public String getBarterMultiple() {
        return barterMultiple;
    }

    public void setBarterMultiple(String barterMultiple) {
        this.barterMultiple = barterMultiple;
    }

    public String getConvertMultiple() {
        return convertMultiple;
    }

    public void setConvertMultiple(String convertMultiple) {
        this.convertMultiple = convertMultiple;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }
}
