/*
 * Types the exchange-process reply as BaseResult<DataBean>, so its data payload is a DataBean
 * carrying the title, the redeem code and the ordered steps.
 */
package com.talnodex.benefitexchange.entity;

import app.network.BaseResult;

import java.util.List;

/**
 * The exchange process reply: {code, msg, data} with the member's redeem code and the steps.
 */
public class ProductExchangeRulesTemp extends BaseResult<ProductExchangeRulesTemp.DataBean> {

    public static class DataBean {
        private String url;
        private String title;
        private String code;
        private List<String> ruleList;

        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }

        public String getCode() {
            return code;
        }

        /**
         * Null unless the field was set; the list is returned itself, not copied.
         */
        public List<String> getRuleList() {
            return ruleList;
        }
    }
}
