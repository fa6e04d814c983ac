/*
 * One ledger row read through getters. The signed integral stays text, so any arithmetic on it
 * needs parsing first.
 */
package com.talnodex.benefitexchange.entity;

/**
 * One line of the points ledger. The integral is signed text such as "+5" or "-30".
 */
public class PointsDetails {
    private String description;
    private String createTime;
    private String integral;

    public String getDescription() {
        return description;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getIntegral() {
        return integral;
    }
}
