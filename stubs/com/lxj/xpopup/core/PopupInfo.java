// Stands in for XPopup (com.lxj.xpopup), which the package registries here do not serve.
// Written for this project: only the members the app calls.
package com.lxj.xpopup.core;

/** A popup's options, read each time it is shown. */
public class PopupInfo {
    /** Back closes the popup. */
    public Boolean isDismissOnBackPressed = true;
    /** A touch outside closes the popup. */
    public Boolean isDismissOnTouchOutside = true;
}
