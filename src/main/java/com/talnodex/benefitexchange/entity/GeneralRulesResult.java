/*
 * Result type that adds two lists of rule strings to BaseResult. The getters return the stored
 * lists as they are, so either one may be null.
 */
package com.talnodex.benefitexchange.entity;

import app.network.BaseResult;

import java.util.List;

public class GeneralRulesResult extends BaseResult {
    private List<String> obtainList;
    /**
     * The field name is spelled uesRulesList, and the getter and setter use the same spelling.
     */
    private List<String> uesRulesList;

    public List<String> getObtainList() {
        return obtainList;
    }

    public List<String> getUesRulesList() {
        return uesRulesList;
    }

    public void setObtainList(List<String> obtainList) {
        this.obtainList = obtainList;
    }

    public void setUesRulesList(List<String> uesRulesList) {
        this.uesRulesList = uesRulesList;
    }
}
