// Stands in for the kotlin-android-extensions view accessors (the compiler plugin is not available
// for current Kotlin): the views of activity_order_logistics that its screen uses.
package kotlinx.android.synthetic.main.activity_order_logistics

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.pelvano.wfwh.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout

val Activity.recyclerView: RecyclerView get() = findViewById(R.id.recyclerView)

val Activity.refreshLayout: SmartRefreshLayout get() = findViewById(R.id.refreshLayout)
