/*
 * BaseResult that carries a login token, exposed read-only through getToken().
 */
package com.talnodex.benefitexchange.entity;

import app.network.BaseResult;

public class LoginResult extends BaseResult {
    private String token;

    public String getToken() {
        return token;
    }
}
