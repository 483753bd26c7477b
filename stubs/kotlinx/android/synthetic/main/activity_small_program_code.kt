// Stands in for the kotlin-android-extensions view accessors (the compiler plugin is not available
// for current Kotlin): the views of activity_small_program_code that its screen uses.
package kotlinx.android.synthetic.main.activity_small_program_code

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.pelvano.wfwh.R

val Activity.iv_home_code: ImageView get() = findViewById(R.id.iv_home_code)

val Activity.iv_pay_code: ImageView get() = findViewById(R.id.iv_pay_code)

val Activity.tv_home_code_type: TextView get() = findViewById(R.id.tv_home_code_type)

val Activity.tv_pay_code_type: TextView get() = findViewById(R.id.tv_pay_code_type)

val Activity.btn_home_code_binding: View get() = findViewById(R.id.btn_home_code_binding)

val Activity.btn_home_code_save: View get() = findViewById(R.id.btn_home_code_save)

val Activity.btn_pay_code_binding: View get() = findViewById(R.id.btn_pay_code_binding)

val Activity.btn_pay_code_save: View get() = findViewById(R.id.btn_pay_code_save)
