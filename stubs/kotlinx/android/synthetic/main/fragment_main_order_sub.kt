// Stands in for the kotlin-android-extensions view accessors (the compiler plugin is not available
// for current Kotlin): the views of fragment_main_order_sub that its screens use.
package kotlinx.android.synthetic.main.fragment_main_order_sub

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.angcyo.tablayout.DslTabLayout
import com.pelvano.wfwh.R

val Fragment.view_pager: ViewPager2 get() = requireView().findViewById(R.id.view_pager)

val Fragment.tab_layout: DslTabLayout get() = requireView().findViewById(R.id.tab_layout)
