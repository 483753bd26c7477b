// Stands in for Android-PickerView's wheel (com.contrarywind:wheelview), which the package
// registries here do not serve. Written for this project: only the members the app calls.
package com.contrarywind.adapter;

/** The items a {@link com.contrarywind.view.WheelView} shows. */
public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
