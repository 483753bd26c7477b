/*
 * Holds one spec name with its list of values, each value wrapped in the nested GoodSpecValue;
 * plain fields without checks or notification.
 */
package com.pelvano.wfwh.bean;

import java.util.ArrayList;
import java.util.List;

public class GoodsSpecs {
    private String name = "";

    private ArrayList<GoodSpecValue> specValueList = new ArrayList<>();

    public String getName() {
        return name;
    }

    /**
     * Returns the stored ArrayList itself as a List, so edits through it change this spec; the
     * list starts empty.
     */
    public List<GoodSpecValue> getSpecValueList() {
        return specValueList;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSpecValueList(ArrayList<GoodSpecValue> specValueList) {
        this.specValueList = specValueList;
    }

    public static class GoodSpecValue {
        private String value = "";

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
