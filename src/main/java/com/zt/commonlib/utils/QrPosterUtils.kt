/*
 * Draws a QR code from QrCodeUtils onto a background resource, or takes the code alone, saves the
 * bitmap as a JPEG in the public pictures folder and reports the outcome with ToastUtil. Both save
 * methods end in saveToAlbum. It reports false only when an IOException is thrown; otherwise it
 * registers the file with the media scanner.
 */
package com.zt.commonlib.utils

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.media.MediaScannerConnection
import android.os.Environment
import com.zt.commonlib.base.BaseApplication
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import com.zt.commonlib.R

/**
 * 二维码海报：海报底图上居中画二维码（顶边 y = 600，480 x 480）和其下的编号 "No:xxx"，存入相册
 */
object QrPosterUtils {

    /** The resource decoded at its own size (not scaled for the screen density). */
    @JvmStatic
    fun decodeResourceScaled(resources: Resources, resId: Int): Bitmap {
        // With inScaled off, the bitmap keeps the pixel size of the image file, so the fixed
        // offsets in saveQrPoster are image pixels on every screen density.
        val options = BitmapFactory.Options().apply { inScaled = false }
        return BitmapFactory.decodeResource(resources, resId, options)
    }

    @JvmStatic
    fun scaleBitmap(bitmap: Bitmap, width: Int, height: Int): Bitmap =
        Bitmap.createScaledBitmap(bitmap, width, height, true)

    /**
     * 画出 [url] 的二维码海报并存入相册，提示是否保存成功
     */
    @JvmStatic
    fun saveQrPoster(resources: Resources, url: String, qrCodeNo: String) {
        val background = decodeResourceScaled(resources, R.mipmap.icon_qrcode_save_bg)
        // Canvas needs a mutable bitmap, and a decoded resource may not be one, so drawing goes
        // onto an ARGB_8888 copy.
        val poster = background.copy(Bitmap.Config.ARGB_8888, true)
        val qr = QrCodeUtils.createQrCode(url, 480, 480, null)
        val canvas = Canvas(poster)
        // The left edge centres the code: on a 1080 px wide background, (1080 - 480) / 2 = 300.
        canvas.drawBitmap(qr, (poster.width - qr.width) / 2.0f, 600f, null)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = 60.0f
            textAlign = Paint.Align.CENTER
        }
        val textHeight = paint.fontMetrics.bottom - paint.fontMetrics.top
        // drawText takes the baseline as y, so the baseline sits one full font line height (bottom
        // minus top) below the code's bottom edge at 600 + 480.
        canvas.drawText("No:$qrCodeNo", poster.width / 2.0f, 600 + qr.height + textHeight, paint)
        if (saveToAlbum(poster, "qrcode_$qrCodeNo.jpg")) {
            ToastUtil.show("保存成功")
        } else {
            ToastUtil.show("保存失败")
        }
    }

    /**
     * 只把 [url] 的二维码（480 x 480，不带海报底图）存入相册，提示是否保存成功
     */
    @JvmStatic
    fun saveQrCode(resources: Resources, url: String, qrCodeNo: String) {
        if (saveToAlbum(QrCodeUtils.createQrCode(url, 480, 480, null), "qrcode_only_$qrCodeNo.jpg")) {
            ToastUtil.show("保存成功")
        } else {
            ToastUtil.show("保存失败")
        }
    }

    /**
     * Saves [bitmap] as a JPEG named [name] in the public pictures folder (the callers hold the
     * storage permission) and tells the media scanner; false when it could not.
     */
    private fun saveToAlbum(bitmap: Bitmap, name: String): Boolean {
        val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        val file = File(dir, name)
        return try {
            dir.mkdirs()
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
            MediaScannerConnection.scanFile(BaseApplication.get(), arrayOf(file.absolutePath), arrayOf("image/jpeg"), null)
            true
        } catch (e: IOException) {
            false
        }
    }
}
