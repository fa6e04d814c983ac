/*
 * Result holding a points total and a list of detail records. The total reads as 0 when null, but
 * the list is returned as it is.
 */
package com.talnodex.benefitexchange.entity;

import app.network.BaseResult;

import java.util.List;

public class PointsListResult extends BaseResult {
    private List<PointsDetails> integralDetailVOS;

    /**
     * Null becomes 0, so a missing total displays as zero points.
     */
    public Integer getTotalIntegral() {
        return totalIntegral==null?0:totalIntegral;
    }

    public void setTotalIntegral(Integer totalIntegral) {
        this.totalIntegral = totalIntegral;
    }

    private Integer totalIntegral;

    /**
     * May return null if the list was never set, so callers should check before iterating.
     */
    public List<PointsDetails> getIntegralDetailVOS() {
        return integralDetailVOS;
    }


    public void setIntegralDetailVOS(List<PointsDetails> integralDetailVOS) {
        this.integralDetailVOS = integralDetailVOS;
    }
}
