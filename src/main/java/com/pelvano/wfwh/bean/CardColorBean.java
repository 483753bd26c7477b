/*
 * Holds a member card's colour settings as raw strings: a gradient start, a gradient end and a
 * text colour, each starting empty. It also holds a colour id. CardConfigBean turns these strings
 * into colour ints.
 */
package com.pelvano.wfwh.bean;

public class CardColorBean {

    private String startValue = "";
    private String endValue = "";
    private String textColor = "";

    /**
     * The id is a boxed Long so it can be null, but CardConfigBean unboxes it, which throws
     * NullPointerException when it is null.
     */
    private Long shopMemberCardColorId;

    public String getEndValue() {
        return this.endValue;
    }

    public Long getShopMemberCardColorId() {
        return this.shopMemberCardColorId;
    }

    public String getStartValue() {
        return this.startValue;
    }

    public String getTextColor() {
        return this.textColor;
    }

    public void setEndValue(String endValue) {
        this.endValue = endValue;
    }

    public void setShopMemberCardColorId(Long shopMemberCardColorId) {
        this.shopMemberCardColorId = shopMemberCardColorId;
    }

    public void setStartValue(String startValue) {
        this.startValue = startValue;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

}
