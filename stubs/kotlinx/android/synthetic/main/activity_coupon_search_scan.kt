// Stands in for the kotlin-android-extensions view accessors (the compiler plugin is not available
// for current Kotlin): the views of activity_coupon_search_scan that its screen uses.
package kotlinx.android.synthetic.main.activity_coupon_search_scan

import android.app.Activity
import android.view.View
import android.widget.EditText
import cn.bingoogolapple.qrcode.zxing.ZXingView
import com.pelvano.wfwh.R

val Activity.zxingview: ZXingView get() = findViewById(R.id.zxingview)

val Activity.ed_code: EditText get() = findViewById(R.id.ed_code)

val Activity.btn_search: View get() = findViewById(R.id.btn_search)
