/*
 * Holds one store Wi-Fi entry with its id, name and password. Both strings start empty instead of
 * null until they are set.
 */
package com.pelvano.wfwh.bean;

/**
 * 门店WIFI：名称和密码；select 只在本地用于勾选
 */
public class WifiInfoBean {
    private long id;//WIFI ID
    private String wifiName = "";//WIFI名称
    private String password = "";//WIFI密码
    /**
     * False on each new object; only setSelect changes it.
     */
    private boolean select;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getWifiName() {
        return wifiName;
    }

    public void setWifiName(String wifiName) {
        this.wifiName = wifiName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
