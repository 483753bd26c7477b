/*
 * Plain holder for a table-size setting, made of a name, an id and a range of people, all stored
 * without checks.
 */
package com.pelvano.wfwh.bean;

/**
 * 桌台配置
 */
public class TableConfigBean {

    /**
     * min and max are never compared; min 6 with max 4 is kept as given.
     */
    private int max;//最大人数
    private int min;//最小人数
    /**
     * The id starts at 0L and the name as empty, so a new config reads non-null values, but the
     * setters still accept null.
     */
    private Long shoppingTableConfigId=0L;//ID
    private String tableConfigName="";//名称

    public int getMax() {
        return max;
    }

    public int getMin() {
        return min;
    }

    public Long getShoppingTableConfigId() {
        return shoppingTableConfigId;
    }

    public String getTableConfigName() {
        return tableConfigName;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public void setShoppingTableConfigId(Long shoppingTableConfigId) {
        this.shoppingTableConfigId = shoppingTableConfigId;
    }

    public void setTableConfigName(String tableConfigName) {
        this.tableConfigName = tableConfigName;
    }
}
