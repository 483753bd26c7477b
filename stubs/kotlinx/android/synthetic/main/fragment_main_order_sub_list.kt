// Stands in for the kotlin-android-extensions view accessors (the compiler plugin is not available
// for current Kotlin): the views of fragment_main_order_sub_list that its screen uses.
package kotlinx.android.synthetic.main.fragment_main_order_sub_list

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.pelvano.wfwh.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout

val Fragment.recyclerView: RecyclerView get() = requireView().findViewById(R.id.recyclerView)

val Fragment.refreshLayout: SmartRefreshLayout get() = requireView().findViewById(R.id.refreshLayout)
