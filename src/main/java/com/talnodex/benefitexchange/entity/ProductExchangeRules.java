/*
 * Result describing a product's exchange rules: ids, type, name, title, url and a list of rule
 * strings. Integer getters map null to 0, while String and List getters return stored values,
 * which may be null.
 */
package com.talnodex.benefitexchange.entity;

import app.network.BaseResult;

import java.util.List;

public class ProductExchangeRules extends BaseResult {
    private Integer exchangeId;
    private Integer exchangeType;

    /**
     * Returns 0 in place of null, so an unset id can't be told apart from an id of 0.
     */
    public Integer getExchangeId() {
        return exchangeId==null?0:exchangeId;
    }

    public void setExchangeId(Integer exchangeId) {
        this.exchangeId = exchangeId;
    }

    public Integer getExchangeType() {
        return exchangeType==null?0:exchangeType;
    }

    public void setExchangeType(Integer exchangeType) {
        this.exchangeType = exchangeType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Like the other Integer getters, this maps null to 0, so an unset productId reads as product
     * 0.
     */
    public Integer getProductId() {
        return productId==null?0:productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    /**
     * Returned without a null check, so an unset ruleList comes back as null, not as an empty
     * list.
     */
    public List<String> getRuleList() {
        return ruleList;
    }

    public void setRuleList(List<String> ruleList) {
        this.ruleList = ruleList;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * The fields are declared after the accessors, but field order doesn't affect behaviour.
     */
    private String name;
    private Integer productId;
    private List<String> ruleList;
    private String title;
    private String url;

}
