/*
 * Plain mutable record of one province: an id, three code and name strings, and a selection flag.
 * Getters return fields unchanged, and setters store arguments without checks or change
 * notification.
 */
package com.pelvano.wfwh.bean;

public class ExpenseProvince {

    /**
     * Starts false and changes only through setSelect. The string fields instead start empty, so
     * they read as non-null until a setter stores null.
     */
    private boolean select;
    private String fuiouProvinceCode = "";
    private long id;
    private String provinceCode = "";
    private String provincename = "";
    private String shortname = "";


    public String getFuiouProvinceCode() {
        return fuiouProvinceCode;
    }

    public long getId() {
        return id;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getProvincename() {
        return provincename;
    }

    public String getShortname() {
        return shortname;
    }

    public boolean isSelect() {
        return select;
    }

    public void setFuiouProvinceCode(String fuiouProvinceCode) {
        this.fuiouProvinceCode = fuiouProvinceCode;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setProvincename(String provincename) {
        this.provincename = provincename;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setShortname(String shortname) {
        this.shortname = shortname;
    }
}
