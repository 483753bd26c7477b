/*
 * Builds QR code bitmaps. createQrCode encodes the text with ZXing at the requested pixel size,
 * copies the bit matrix into an array of black and white pixels and can draw a logo over the
 * centre. createRoundedQrCode reuses that result and redraws it through a shader clipped to a
 * rounded rectangle.
 */
package com.zt.commonlib.utils

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter

/** QR code pictures, drawn with ZXing. */
object QrCodeUtils {

    /** A black-on-white QR code of [content], [width] x [height] pixels, with [logo] in its middle if given. */
    @JvmStatic
    fun createQrCode(content: String, width: Int, height: Int, logo: Bitmap?): Bitmap {
        val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height,
            mapOf(EncodeHintType.CHARACTER_SET to "UTF-8", EncodeHintType.MARGIN to 1))
        // The array is row-major: index i is column i % width, row i / width; e.g. with width 200,
        // i = 450 is x 50, y 2.
        val pixels = IntArray(width * height) { i -> if (matrix.get(i % width, i / width)) Color.BLACK else Color.WHITE }
        val bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
        if (logo != null) {
            // The logo is scaled to a square one fifth of the width and centred; e.g. 500x500
            // gives a 100 px logo drawn at 200,200.
            val size = width / 5
            val left = (width - size) / 2f
            val top = (height - size) / 2f
            Canvas(bitmap).drawBitmap(Bitmap.createScaledBitmap(logo, size, size, true), left, top, null)
        }
        return bitmap
    }

    /** The QR code of [content] with its corners rounded by [radius] pixels. */
    @JvmStatic
    fun createRoundedQrCode(content: String, width: Int, height: Int, radius: Int): Bitmap {
        val square = createQrCode(content, width, height, null)
        val rounded = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        // The shader has the same size as the bitmap, so it paints the square code unchanged;
        // pixels outside the rounded rectangle stay transparent.
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { shader = BitmapShader(square, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP) }
        Canvas(rounded).drawRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), radius.toFloat(), radius.toFloat(), paint)
        return rounded
    }
}
