/*
 * Static data-binding adapters that let layouts load an ImageView from a string: plain, circular,
 * with a person placeholder, rounded with a size, or as a generated QR code. Every adapter ignores
 * an empty or null value and leaves the view's current image in place. The Glide-based adapters
 * pass the application context from BaseApplication rather than the view's own.
 */
package com.pelvano.wfwh.widget;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.blankj.utilcode.util.ConvertUtils;
import com.pelvano.wfwh.R;
import com.zt.commonlib.base.BaseApplication;
import com.zt.commonlib.utils.GlideUtils;

import com.zt.commonlib.utils.QrCodeUtils;

public class BindingUtils {

    /**
     * Passes 0 for both placeholder arguments, unlike the header adapter below.
     */
    @BindingAdapter(value = {"image"})
    public static void loadImage(ImageView imageView, String imageUrl) {
        if (!TextUtils.isEmpty(imageUrl)) {
            GlideUtils.getInstance().loadBitmap(BaseApplication.get(), imageUrl, imageView, 0, 0, GlideUtils.LOAD_BITMAP);
        }
    }


    @BindingAdapter(value = {"loadImageCircleUrl"}, requireAll = false)
    public static void loadImageCircle(final ImageView view, String imageUrl) {
        if (!TextUtils.isEmpty(imageUrl)) {
            GlideUtils.getInstance().loadCircleBitmap(BaseApplication.get(), imageUrl, view);
        }
    }

    /**
     * Same call as loadImage, but with the default person icon in both placeholder slots.
     */
    @BindingAdapter(value = {"imageHeader"})
    public static void loadImageHeader(final ImageView imageView, String imageUrl) {
        if (!TextUtils.isEmpty(imageUrl)) {
            GlideUtils.getInstance().loadBitmap(BaseApplication.get(), imageUrl, imageView,
                    R.mipmap.icon_default_person, R.mipmap.icon_default_person, GlideUtils.LOAD_BITMAP);
        }
    }

    /**
     * Builds the QR bitmap on the calling thread with the fixed arguments 150, 150 and 4, then
     * wraps it as a Drawable before setting it.
     */
    @BindingAdapter(value = "loadImageQrcode")
    public static void loadImageQrcode(ImageView imageView, String code) {
        if (!TextUtils.isEmpty(code)) {
            Bitmap bitmapOfRoundedQrCode = QrCodeUtils.createRoundedQrCode(code, 150, 150, 4);
            Drawable drawable = ConvertUtils.bitmap2Drawable(bitmapOfRoundedQrCode);
            imageView.setImageDrawable(drawable);
        }
    }

    /**
     * Requires all four attributes; when a layout sets all of them, this adapter applies instead
     * of the single image adapter.
     */
    @BindingAdapter(value = {"image", "round", "roundWidth", "roundHeight"})
    public static void loadRountImage(ImageView imageView, String imgUrl, int roundingRadius, int width, int height) {
        if (!TextUtils.isEmpty(imgUrl)) {
            GlideUtils.getInstance().loadRoundBitmap(BaseApplication.get(), imgUrl, imageView, roundingRadius, width, height);
        }
    }

}
