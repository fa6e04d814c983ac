/*
 * Holds one product entry as a serializable bean. Most Integer getters return 0 in place of null,
 * and String getters return the stored value unchanged.
 */
package com.talnodex.benefitexchange.entity;

import java.io.Serializable;

/**
 * Serializable lets instances be passed whole, for example in an Intent extra or a Bundle.
 */
public class BizProductListResult implements Serializable {
    private  String createTime;
    private  String description;
    private  Integer exchangeId;
    private  String exchangeTime;

    /**
     * Null becomes 0, so callers can unbox without a null check. A stored null and a stored 0 look
     * the same.
     */
    public Integer getGray() {
        return gray==null?0:gray;
    }

    public void setGray(Integer gray) {
        this.gray = gray;
    }

    private  Integer exchangeType;
    private  Integer gray;
    private  Integer id;
    private  String imgUrl;
    private  Integer integral;
    private  Integer inventory;
    private  Integer limitNum;
    private  String productTitle;
    private  String updateTime;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Like the other Integer getters, this maps null to 0, so a missing id reads as id 0.
     */
    public Integer getExchangeId() {
        return exchangeId==null?0:exchangeId;
    }

    public void setExchangeId(Integer exchangeId) {
        this.exchangeId = exchangeId;
    }

    /**
     * String fields get no default and stay null until set.
     */
    public String getExchangeTime() {
        return exchangeTime;
    }

    public void setExchangeTime(String exchangeTime) {
        this.exchangeTime = exchangeTime;
    }

    public Integer getExchangeType() {
        return exchangeType==null?0:exchangeType;
    }

    public void setExchangeType(Integer exchangeType) {
        this.exchangeType = exchangeType;
    }

    public Integer getId() {
        return id==null?0:id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    /**
     * A null integral reads as 0, so a cost shown from this getter never fails to unbox.
     */
    public Integer getIntegral() {
        return integral == null? 0:integral;
    }

    public void setIntegral(Integer integral) {
        this.integral = integral;
    }

    /**
     * A null inventory reads as 0, which is the same as being out of stock.
     */
    public Integer getInventory() {
        return inventory==null?0:inventory;
    }

    public void setInventory(Integer inventory) {
        this.inventory = inventory;
    }

    /**
     * A null limitNum reads as 0, so callers can't tell "no limit given" apart from a limit of
     * zero.
     */
    public Integer getLimitNum() {
        return limitNum==null?0:limitNum;
    }

    public void setLimitNum(Integer limitNum) {
        this.limitNum = limitNum;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public void setProductTitle(String productTitle) {
        this.productTitle = productTitle;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
