// Stands in for the kotlin-android-extensions view accessors (the compiler plugin is not available
// for current Kotlin): the views of activity_card_valid_score that its screen uses.
package kotlinx.android.synthetic.main.activity_card_valid_score

import android.app.Activity
import android.widget.EditText
import com.pelvano.wfwh.R

val Activity.et_full_consume: EditText get() = findViewById(R.id.et_full_consume)

val Activity.et_integral: EditText get() = findViewById(R.id.et_integral)
