package com.pelvano.wfwh.bean;

import com.zt.commonlib.BR;
import androidx.databinding.Bindable;
import androidx.databinding.BaseObservable;

public class ExpressCompany extends BaseObservable {

    private String code = "";
    private int id;
    private String name = "";


    @Bindable
    public String getCode() {
        return code;
    }

    @Bindable
    public int getId() {
        return id;
    }

    @Bindable
    public String getName() {
        return name;
    }


    public void setCode(String code) {
        this.code = code;
        // notifyPropertyChanged takes the binding field id of this property; if another id were
        // passed, bound views of the field would stop refreshing.
        notifyPropertyChanged(BR.code);
    }

    public void setId(int id) {
        this.id = id;
        notifyPropertyChanged(BR.id);
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(BR.name);
    }


}
