/*
 * Names one delivery setting and holds its list of rules as a plain bean.
 */
package com.pelvano.wfwh.bean;

import java.util.ArrayList;

public class DeliverySettingBean {

    private long deliverySettingId;
    private String settingName = "";
    private ArrayList<DeliverySettingRuleBean> rules = new ArrayList<>();

    public long getDeliverySettingId() {
        return this.deliverySettingId;
    }

    /**
     * Returns the live list rather than a copy, so adding to it changes this bean. setRules can
     * replace the list, including with null.
     */
    public ArrayList<DeliverySettingRuleBean> getRules() {
        return this.rules;
    }

    public String getSettingName() {
        return this.settingName;
    }

    public void setDeliverySettingId(long deliverySettingId) {
        this.deliverySettingId = deliverySettingId;
    }

    public void setRules(ArrayList<DeliverySettingRuleBean> rules) {
        this.rules = rules;
    }

    public void setSettingName(String settingName) {
        this.settingName = settingName;
    }
}
