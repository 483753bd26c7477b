// Stands in for the kotlin-android-extensions view accessors (the compiler plugin is not available
// for current Kotlin): the views of activity_member_manager that its screen uses.
package kotlinx.android.synthetic.main.activity_member_manager

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.pelvano.wfwh.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout

val Activity.etSearch: EditText get() = findViewById(R.id.etSearch)

val Activity.btn_statistics: View get() = findViewById(R.id.btn_statistics)

val Activity.btn_add_member: View get() = findViewById(R.id.btn_add_member)

val Activity.recyclerView: RecyclerView get() = findViewById(R.id.recyclerView)

val Activity.refreshLayout: SmartRefreshLayout get() = findViewById(R.id.refreshLayout)
