/*
 * Converts CardColorBean's colour strings into Android colour ints for drawing a card. The
 * converting constructor copies the colour id and parses each string that passes checkColorValue.
 * A string that fails the check leaves its field at 0, which as an ARGB int is fully transparent.
 */
package com.pelvano.wfwh.bean;

import android.graphics.Color;
import android.text.TextUtils;

public class CardConfigBean {

    private static final long serialVersionUID = -8493864854003002527L;
    private int endBckGroundColor;
    private long shopMemberCardColorId;
    private int startBackGroundColor;
    private int nameColor;

    public CardConfigBean() {
    }

    /**
     * Only non-empty strings that begin with '#' pass, so colour names that parseColor would
     * accept are skipped here.
     */
    private boolean checkColorValue(String colorValue) {
        return !TextUtils.isEmpty(colorValue) && colorValue.startsWith("#");
    }

    public int getEndBckGroundColor() {
        return this.endBckGroundColor;
    }

    public int getNameColor() {
        return this.nameColor;
    }

    public long getShopMemberCardColorId() {
        return this.shopMemberCardColorId;
    }

    public int getStartBackGroundColor() {
        return this.startBackGroundColor;
    }

    public void setEndBckGroundColor(int endBckGroundColor) {
        this.endBckGroundColor = endBckGroundColor;
    }

    public void setNameColor(int nameColor) {
        this.nameColor = nameColor;
    }

    public void setShopMemberCardColorId(long shopMemberCardColorId) {
        this.shopMemberCardColorId = shopMemberCardColorId;
    }

    public void setStartBackGroundColor(int startBackGroundColor) {
        this.startBackGroundColor = startBackGroundColor;
    }

    public CardConfigBean(CardColorBean colorBean) {
        this.shopMemberCardColorId = colorBean.getShopMemberCardColorId().longValue();
        if (checkColorValue(colorBean.getStartValue())) {
            // Passing the check does not make a string valid. "#12" passes but makes parseColor
            // throw IllegalArgumentException, while "#FF0000" becomes 0xFFFF0000 with full alpha.
            this.startBackGroundColor = Color.parseColor(colorBean.getStartValue());
        }
        if (checkColorValue(colorBean.getEndValue())) {
            this.endBckGroundColor = Color.parseColor(colorBean.getEndValue());
        }
        if (checkColorValue(colorBean.getTextColor())) {
            this.nameColor = Color.parseColor(colorBean.getTextColor());
        }
    }

}
