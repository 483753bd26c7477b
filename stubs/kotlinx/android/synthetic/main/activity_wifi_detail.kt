// Stands in for the kotlin-android-extensions view accessors (the compiler plugin is not available
// for current Kotlin): the views of activity_wifi_detail that its screen uses.
package kotlinx.android.synthetic.main.activity_wifi_detail

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.pelvano.wfwh.R

val Activity.tv_wifi_name: EditText get() = findViewById(R.id.tv_wifi_name)

val Activity.tv_wifi_pass: EditText get() = findViewById(R.id.tv_wifi_pass)

val Activity.btn_save_edit: View get() = findViewById(R.id.btn_save_edit)
