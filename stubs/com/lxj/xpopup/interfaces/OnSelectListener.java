// Stands in for XPopup (com.lxj.xpopup), which the package registries here do not serve.
// Written for this project: only the members the app calls.
package com.lxj.xpopup.interfaces;

/** A list item was chosen. */
public interface OnSelectListener {
    void onSelect(int position, String text);
}
