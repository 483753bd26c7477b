// Stands in for the kotlin-android-extensions view accessors (the compiler plugin is not available
// for current Kotlin): the views of activity_goods_code_scan that its screen uses.
package kotlinx.android.synthetic.main.activity_goods_code_scan

import android.app.Activity
import cn.bingoogolapple.qrcode.zxing.ZXingView
import com.pelvano.wfwh.R

val Activity.zxingview: ZXingView get() = findViewById(R.id.zxingview)
