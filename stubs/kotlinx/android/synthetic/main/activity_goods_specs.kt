// Stands in for the kotlin-android-extensions view accessors (the compiler plugin is not available
// for current Kotlin): the views of activity_goods_specs that its screen uses.
package kotlinx.android.synthetic.main.activity_goods_specs

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelvano.wfwh.R

val Activity.btn_new_category: View get() = findViewById(R.id.btn_new_category)

val Activity.btn_save: View get() = findViewById(R.id.btn_save)

val Activity.recyclerView: RecyclerView get() = findViewById(R.id.recyclerView)
