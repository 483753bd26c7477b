package com.zt.commonlib.utils.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.zt.commonlib.base.BaseApplication;

import crossfade.GlideHelper;

import blur.BlurTransformation;

public class ImageManager {

    public final static String FOREWARD_SLASH = "/";
    public final static String ANDROID_RESOURCE = "android.resource://";

    private static int getDefaultImage() {
        return 0;
    }

    private static int getDefaultAvatar() {
        return 0;
    }

    private static int getDefaultError() {
        return 0;
    }

    /**
     * All helpers except displayGaussian pass this context to Glide.with, so their requests follow
     * its lifecycle and not that of the screen holding the ImageView.
     */
    private static Context getContext() {
        return BaseApplication.get();
    }

    public static void loadCircleImage(String imagePath, ImageView imageView) {
        // A null or empty path shows the default avatar and never reaches Glide; any other string
        // is circle-cropped.
        if (TextUtils.isEmpty(imagePath)) {
            imageView.setImageResource(getDefaultAvatar());
            return;
        }
        Glide.with(getContext()).load(imagePath)
                .apply(new RequestOptions().error(getDefaultImage()).priority(Priority.HIGH))
                .apply(RequestOptions.circleCropTransform())
                .into(imageView);
    }

    /**
     * Same flow as loadCircleImage, but GlideGrayCircleTransform, built with the shared context,
     * replaces circleCropTransform.
     */
    public static void loadGaryCircleImage(String imagePath, ImageView imageView) {
        if (TextUtils.isEmpty(imagePath)) {
            imageView.setImageResource(getDefaultAvatar());
            return;
        }
        Glide.with(getContext()).load(imagePath)
                .apply(new RequestOptions().error(getDefaultImage()).priority(Priority.HIGH))
                .apply(new RequestOptions().transform(new GlideGrayCircleTransform(getContext())))
                .into(imageView);
    }

    public static void loadCircleLocalImage(String imagePath, ImageView imageView) {
        Glide.with(getContext()).load("file://" + imagePath)
                .apply(new RequestOptions().error(getDefaultImage()).priority(Priority.HIGH))
                .apply(RequestOptions.circleCropTransform())
                .into(imageView);
    }

    /**
     * dontTransform keeps Glide from adding the crop or fit it would otherwise derive from the
     * view, so the ImageView's scaleType alone decides the fit.
     */
    public static void load(String file, ImageView imageView) {
        Glide.with(getContext()).load(wrapUrl(file))
                .apply(new RequestOptions().error(getDefaultImage()).priority(Priority.HIGH).dontTransform())
                .into(imageView);
    }


    /**
     * Same request as the two-argument load, with the listener attached; returning true from it
     * stops Glide from setting the result on the view.
     */
    public static void load(String file, ImageView imageView, RequestListener<Drawable> requestListener) {
        Glide.with(getContext()).load(wrapUrl(file))
                .apply(new RequestOptions().error(getDefaultImage()).priority(Priority.HIGH).dontTransform())
                .listener(requestListener)
                .into(imageView);
    }


    /**
     * 跳过内存缓存
     */
    public static void loadNoCache(String file, ImageView imageView) {
        // Only the memory cache is bypassed; DiskCacheStrategy.AUTOMATIC still lets a repeated
        // load come from Glide's disk cache.
        Glide.with(getContext()).load(wrapUrl(file))
                .apply(new RequestOptions().skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .error(getDefaultImage()).priority(Priority.HIGH))
                .into(imageView);
    }

    /**
     * 裁剪方形图片显示
     */
    public static void loadSquareUrlImage(String file, ImageView imageView, int size) {
        // Asks the server for a filled size×size square: a.jpg with size 200 becomes
        // a.jpg?x-oss-process=image/resize,m_fill,w_200,h_200. This assumes file carries no query
        // string of its own.
        Glide.with(getContext()).load(String.format("%1$s?x-oss-process=image/resize,m_fill,w_%2$s,h_%3$s", file, size, size))
                .apply(new RequestOptions().error(getDefaultImage()).priority(Priority.HIGH))
                .into(imageView);
    }

    public static void loadSquareLocalImage(String file, ImageView imageView) {
        Glide.with(getContext()).load("file://" + file)
                .apply(new RequestOptions().error(getDefaultImage()).priority(Priority.HIGH))
                .into(imageView);
    }

    /**
     * 裁剪方形圆角图片显示
     */
    public static void loadSquareUrlImage(String file, ImageView imageView, int size, int radius) {
        // Same square query as the three-argument overload, after which GlideRoundSquareTransform
        // is applied with radius.
        Glide.with(getContext()).load(String.format("%1$s?x-oss-process=image/resize,m_fill,w_%2$s,h_%3$s", file, size, size))
                .apply(new RequestOptions().error(getDefaultImage())
                        .transform(new GlideRoundSquareTransform(getContext(), radius))
                        .priority(Priority.HIGH))
                .into(imageView);
    }

    public static void loadSquareLocalImage(String file, ImageView imageView, int radius) {
        Glide.with(getContext()).load("file://" + file)
                .apply(new RequestOptions().error(getDefaultImage())
                        .transform(new GlideRoundSquareTransform(getContext(), radius))
                        .priority(Priority.HIGH))
                .into(imageView);
    }

    /**
     * 裁剪圆形图片显示
     */
    public static void loadCircleImage(String file, ImageView imageView, int size) {
        // Only URLs starting with the fixed bucket prefix get the resize query, for example
        // w_120,h_120 for size 120; any other non-empty path loads unchanged.
        if (TextUtils.isEmpty(file)) {
            imageView.setImageResource(getDefaultAvatar());
            return;
        }
        Glide.with(getContext())
                .load(file.startsWith("http://oss-bucket.example")
                        ? String.format("%1$s?x-oss-process=image/resize,m_fill,w_%2$s,h_%3$s", file, size, size) : file)
                .apply(new RequestOptions().error(getDefaultImage()).priority(Priority.HIGH))
                .apply(RequestOptions.circleCropTransform())
                .into(imageView);
    }

    /**
     * Source selection matches the sized loadCircleImage, but the result is centre-cropped and
     * blurred instead of circled. size serves as both the resize edge and the first
     * BlurTransformation argument.
     */
    public static void loadBlurImage(String file, ImageView imageView, int size) {
        if (TextUtils.isEmpty(file)) {
            imageView.setImageResource(getDefaultAvatar());
            return;
        }
        Glide.with(getContext())
                .load(file.startsWith("http://oss-bucket.example")
                        ? String.format("%1$s?x-oss-process=image/resize,m_fill,w_%2$s,h_%3$s", file, size, size) : file)
                .apply(new RequestOptions()
                        .error(getDefaultImage())
                        .priority(Priority.HIGH))
                .centerCrop()
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(size, 1)))
                .into(imageView);
    }

    /**
     * Only the height goes into the query: size 300 appends ?x-oss-process=image/resize,h_300.
     * There is no empty-path check here.
     */
    public static void loadHeight(String file, ImageView imageView, int size) {
        Glide.with(getContext())
                .load(String.format("%1$s?x-oss-process=image/resize,h_%2$s", file, size))
                .apply(new RequestOptions().error(getDefaultImage()).priority(Priority.HIGH))
                .into(imageView);
    }


    /**
     * 裁剪加边加边框圆角
     */
    public static void load(String imagePath, ImageView imageView, int radius) {
        // Arguments follow the order used by the five-argument overload: stroke colour 0, frame
        // radius radius, stroke radius 0. The transform set after dontTransform is the one Glide
        // applies.
        Glide.with(getContext()).load(wrapUrl(imagePath))
                .apply(new RequestOptions().error(getDefaultImage())
                        .priority(Priority.HIGH)
                        .dontTransform()
                        .transform(new GlideRoundRectTransform(0, radius, 0)))
                .into(imageView);
    }

    /**
     * The no-argument GlideRoundRectTransform constructor is used, so its own defaults decide the
     * corners.
     */
    public static void loadRound(String imagePath, ImageView imageView) {
        Glide.with(getContext()).load(wrapUrl(imagePath))
                .apply(new RequestOptions().error(getDefaultImage())
                        .priority(Priority.HIGH)
                        .dontTransform()
                        .transform(new GlideRoundRectTransform()))
                .into(imageView);
    }

    private static String wrapUrl(String imagePath) {
        if (imagePath.startsWith("http")) {
            return imagePath;
        }

        if (imagePath.startsWith("file://")) {
            return imagePath;
        }

        return "file://" + imagePath;
    }

    /**
     * file goes to Glide without wrapUrl, and radius goes to the single-argument
     * GlideRoundRectTransform constructor.
     */
    public static void loadRadius(String file, ImageView imageView, int radius) {
        Glide.with(getContext()).load(file)
                .apply(new RequestOptions().dontTransform()
                        .transform(new GlideRoundRectTransform(radius))
                        .error(getDefaultImage())
                        .priority(Priority.HIGH))
                .into(imageView);
    }

    /**
     * The transform receives stroke colour, frame radius and stroke radius in that order, which
     * differs from this method's parameter order.
     */
    public static void load(String file, ImageView imageView, int frameRadius, int strokeRadius, int strokeColor) {
        Glide.with(getContext()).load(wrapUrl(file))
                .apply(new RequestOptions().error(getDefaultImage())
                        .priority(Priority.HIGH)
                        .dontTransform()
                        .transform(new GlideRoundRectTransform(strokeColor, frameRadius, strokeRadius)))
                .into(imageView);
    }

    /**
     * Drawable variant of the overload above; Glide loads the drawable directly, so no path
     * handling applies.
     */
    public static void load(Drawable drawable, ImageView imageView, int frameRadius, int strokeRadius, int strokeColor) {
        Glide.with(getContext()).load(drawable)
                .apply(new RequestOptions().error(getDefaultImage())
                        .priority(Priority.HIGH)
                        .dontTransform()
                        .transform(new GlideRoundRectTransform(strokeColor, frameRadius, strokeRadius)))
                .into(imageView);
    }



    /**
     * 高斯模糊
     */
    public static void displayGaussian(Context context, String url, final ImageView iv) {
        // Uses the caller's context, so the request follows that context's lifecycle.
        // getDefaultAvatar is the placeholder and getDefaultError the error drawable. Of the two
        // transition calls, the later crossFade(500) is the one left on the builder.
        Glide.with(context)
                .load(url)
                .transition(GlideHelper.crossFade())
                .apply(new RequestOptions().error(getDefaultError()).placeholder(getDefaultAvatar()))
                .transition(GlideHelper.crossFade(500))
                .transform(new BlurTransformation(50, 8))
                .into(iv);
    }
}
