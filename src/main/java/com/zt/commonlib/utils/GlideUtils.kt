/*
 * One shared instance, reached through getInstance, starts every load with Glide.with on the given
 * context and puts the image into the given ImageView. The round variants convert their dp sizes
 * to pixels through DisplayUtils, resize the image to that size, crop it to fill, then round the
 * corners.
 */
package com.zt.commonlib.utils

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

/** Image loading through Glide. */
class GlideUtils private constructor() {

    /** [type] is [LOAD_BITMAP] (or [LOAD_GIF]); a 0 placeholder or error image means none. */
    fun loadBitmap(context: Context, url: String?, imageView: ImageView, placeholder: Int, error: Int, type: Int) {
        // A 0 resource id skips that option, so no placeholder or error image is set.
        val options = RequestOptions().apply {
            if (placeholder != 0) placeholder(placeholder)
            if (error != 0) error(error)
        }
        val manager = Glide.with(context)
        // Any type other than LOAD_GIF loads as a bitmap.
        val request = if (type == LOAD_GIF) manager.asGif().load(url) else manager.asBitmap().load(url)
        request.apply(options).into(imageView)
    }

    fun loadCircleBitmap(context: Context, url: String?, imageView: ImageView) {
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(imageView)
    }

    /** Rounded corners of [radius] dp, scaled to [width] x [height] dp. */
    fun loadRoundBitmap(context: Context, url: String?, imageView: ImageView, radius: Int, width: Int, height: Int) {
        // The corner radius is at least 1 pixel, since Glide's RoundedCorners needs a positive
        // radius; a radius of 0 dp still rounds by 1 px.
        Glide.with(context).load(url)
            .apply(RequestOptions().override(DisplayUtils.dp2px(context, width.toFloat()), DisplayUtils.dp2px(context, height.toFloat()))
                .transform(CenterCrop(), RoundedCorners(DisplayUtils.dp2px(context, radius.toFloat()).coerceAtLeast(1))))
            .into(imageView)
    }

    /** Like [loadRoundBitmap], showing [errorRes] while loading and when the load fails. */
    fun loadRoundBitmapOrError(context: Context, url: String?, imageView: ImageView, errorRes: Int, radius: Int, width: Int, height: Int) {
        Glide.with(context).load(url)
            .apply(RequestOptions().placeholder(errorRes).error(errorRes)
                .override(DisplayUtils.dp2px(context, width.toFloat()), DisplayUtils.dp2px(context, height.toFloat()))
                .transform(CenterCrop(), RoundedCorners(DisplayUtils.dp2px(context, radius.toFloat()).coerceAtLeast(1))))
            .into(imageView)
    }

    companion object {
        const val LOAD_BITMAP = 0
        const val LOAD_GIF = 1

        /**
         * Created on the first getInstance call.
         */
        private val shared by lazy { GlideUtils() }

        @JvmStatic
        fun getInstance(): GlideUtils = shared
    }
}
