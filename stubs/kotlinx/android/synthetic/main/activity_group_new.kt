// Stands in for the kotlin-android-extensions view accessors (the compiler plugin is not available
// for current Kotlin): the views of activity_group_new that its screen uses.
package kotlinx.android.synthetic.main.activity_group_new

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import com.pelvano.wfwh.R

/**
 * Each access calls findViewById again in this stub. The kotlin-android-extensions plugin instead
 * caches looked-up views per Activity.
 */
val Activity.ll_status_main: LinearLayout get() = findViewById(R.id.ll_status_main)
val Activity.btn_save: View get() = findViewById(R.id.btn_save)
val Activity.btn_select_goods: View get() = findViewById(R.id.btn_select_goods)
val Activity.btn_time_section: View get() = findViewById(R.id.btn_time_section)
val Activity.tv_goods_delete: View get() = findViewById(R.id.tv_goods_delete)
val Activity.btn_delivery: View get() = findViewById(R.id.btn_delivery)
val Activity.btn_undelivery: View get() = findViewById(R.id.btn_undelivery)
val Activity.et_group_price: EditText get() = findViewById(R.id.et_group_price)
val Activity.tv_target_count: EditText get() = findViewById(R.id.tv_target_count)
val Activity.tv_hours: EditText get() = findViewById(R.id.tv_hours)
val Activity.tv_count: EditText get() = findViewById(R.id.tv_count)
val Activity.tv_limit_count: EditText get() = findViewById(R.id.tv_limit_count)
val Activity.tv_limit_group: EditText get() = findViewById(R.id.tv_limit_group)
val Activity.tv_virtual_num: EditText get() = findViewById(R.id.tv_virtual_num)
