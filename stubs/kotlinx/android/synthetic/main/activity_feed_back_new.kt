// Stands in for the kotlin-android-extensions view accessors (the compiler plugin is not available
// for current Kotlin): the views of activity_feed_back_new that its screen uses.
package kotlinx.android.synthetic.main.activity_feed_back_new

import android.app.Activity
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.pelvano.wfwh.R

val Activity.et_content: EditText get() = findViewById(R.id.et_content)

val Activity.type_list: RecyclerView get() = findViewById(R.id.type_list)

val Activity.recyclerview_image: RecyclerView get() = findViewById(R.id.recyclerview_image)
