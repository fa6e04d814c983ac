/*
 * Member profile reply whose display and contact fields are read through getters. Only the points
 * total is normalised, so callers can unbox it without a null check.
 */
package com.talnodex.benefitexchange.entity;

import app.network.BaseResult;

/**
 * The member's profile. A missing integration reads as 0; the strings may be null.
 */
public class PersonalDataResult extends BaseResult {
    private String avatar;
    private String userName;
    private String hidePhone;
    private Integer integration;
    private String gender;
    private String birthday;
    private String email;
    private String phone;

    public String getAvatar() {
        return avatar;
    }

    public String getUserName() {
        return userName;
    }

    public String getHidePhone() {
        return hidePhone;
    }

    /**
     * Returns an Integer that is never null: a null field gives 0, and a stored 100 comes back
     * unchanged.
     */
    public Integer getIntegration() {
        return integration == null ? 0 : integration;
    }

    public String getGender() {
        return gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }
}
