/*
 * Observable pair of a captcha token and image URL; each setter stores its value and notifies
 * bound views with that property's BR id.
 */
package com.pelvano.wfwh.bean;

import com.zt.commonlib.BR;
import androidx.databinding.Bindable;
import androidx.databinding.BaseObservable;

public class ImageCaptcha extends BaseObservable {

    private String imageCaptchaToken = "";
    private String imageCaptchaUrl = "";

    @Bindable
    public String getImageCaptchaToken() {
        return imageCaptchaToken;
    }

    @Bindable
    public String getImageCaptchaUrl() {
        return imageCaptchaUrl;
    }

    /**
     * Each setter notifies only its own property, so setting both takes two calls and sends two
     * notifications; both values start empty.
     */
    public void setImageCaptchaToken(String imageCaptchaToken) {
        this.imageCaptchaToken = imageCaptchaToken;
        notifyPropertyChanged(BR.imageCaptchaToken);
    }

    public void setImageCaptchaUrl(String imageCaptchaUrl) {
        this.imageCaptchaUrl = imageCaptchaUrl;
        notifyPropertyChanged(BR.imageCaptchaUrl);
    }
}
