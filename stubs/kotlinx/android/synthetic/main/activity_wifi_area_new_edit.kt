// Stands in for the kotlin-android-extensions view accessors (the compiler plugin is not available
// for current Kotlin): the views of activity_wifi_area_new_edit that its screen uses.
package kotlinx.android.synthetic.main.activity_wifi_area_new_edit

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.pelvano.wfwh.R

val Activity.et_shop_table_name: EditText get() = findViewById(R.id.et_shop_table_name)

val Activity.recyclerView_wifi: RecyclerView get() = findViewById(R.id.recyclerView_wifi)

val Activity.recyclerView_code: RecyclerView get() = findViewById(R.id.recyclerView_code)

val Activity.btn_add_wifi: View get() = findViewById(R.id.btn_add_wifi)

val Activity.btn_add_wifi_code: View get() = findViewById(R.id.btn_add_wifi_code)
