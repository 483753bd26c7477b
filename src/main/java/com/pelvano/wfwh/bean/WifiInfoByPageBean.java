/*
 * Wraps one page of Wi-Fi entries. The list starts empty, not null, until setList replaces it.
 */
package com.pelvano.wfwh.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 一页WIFI列表
 */
public class WifiInfoByPageBean {
    private List<WifiInfoBean> list = new ArrayList<>();

    public List<WifiInfoBean> getList() {
        return list;
    }

    public void setList(List<WifiInfoBean> list) {
        this.list = list;
    }
}
