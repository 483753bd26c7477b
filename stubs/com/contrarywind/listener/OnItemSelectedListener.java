// Stands in for Android-PickerView's wheel (com.contrarywind:wheelview), which the package
// registries here do not serve. Written for this project: only the members the app calls.
package com.contrarywind.listener;

/** Told the index a wheel settled on after the user moved it. */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
