// Stands in for the kotlin-android-extensions view accessors (the compiler plugin is not available
// for current Kotlin): the views of activity_goods_analysis_more that its screen uses.
package kotlinx.android.synthetic.main.activity_goods_analysis_more

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelvano.wfwh.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout

val Activity.recyclerView: RecyclerView get() = findViewById(R.id.recyclerView)

val Activity.refreshLayout: SmartRefreshLayout get() = findViewById(R.id.refreshLayout)

val Activity.btn_sort_asc: View get() = findViewById(R.id.btn_sort_asc)
