/*
 * Plain bean for one goods entry. All five fields are Strings, including points and validTime, and
 * none gets a default, so each getter returns null until its setter is called.
 */
package com.talnodex.benefitexchange.entity;

public class ExchangeGoods {
    private String limited;
    private String name;
    private String pic;
    private String points;
    private String validTime;

    /**
     * The empty no-argument constructor leaves every field null.
     */
    public ExchangeGoods(){
    }
    public String getLimited() {
        return limited;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public String getPoints() {
        return points;
    }

    public String getValidTime() {
        return validTime;
    }

    public void setLimited(String limited) {
        this.limited = limited;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public void setValidTime(String validTime) {
        this.validTime = validTime;
    }
}
