/*
 * Carries a shipment tracking result: a logistic code, carrier info and a list of trace entries.
 * Each trace entry pairs a description with a time string. All three top-level fields start
 * non-null.
 */
package com.pelvano.wfwh.bean;

import java.util.ArrayList;
import java.util.List;

public class OrderExpressBean {

    /**
     * The field name is capitalised, but the getter and setter pair exposes the bean property as
     * "logisticCode".
     */
    private String LogisticCode = "";
    private ExpressInfo expressInfo = new ExpressInfo();
    private List<Traces> data = new ArrayList<>() ;

    public List<Traces> getData() {
        return data;
    }

    public ExpressInfo getExpressInfo() {
        return expressInfo;
    }

    public String getLogisticCode() {
        return LogisticCode;
    }

    public void setData(List<Traces> data) {
        this.data = data;
    }

    public void setExpressInfo(ExpressInfo expressInfo) {
        this.expressInfo = expressInfo;
    }

    public void setLogisticCode(String logisticCode) {
        LogisticCode = logisticCode;
    }

    /**
     * This is a non-static inner class, so each instance is tied to an enclosing OrderExpressBean.
     * Creating one outside this class needs outer.new ExpressInfo().
     */
    public class ExpressInfo {
        private String name = "";

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Also a non-static inner class, which needs an enclosing instance. Both its strings default
     * to "".
     */
    public class Traces {

        private String context = "";
        private String time = "";

        public String getContext() {
            return context;
        }

        public String getTime() {
            return time;
        }

        public void setContext(String context) {
            this.context = context;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
