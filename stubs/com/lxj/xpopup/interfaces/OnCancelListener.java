// Stand-in for XPopup's OnCancelListener (com.lxj:xpopup, not served): called when a popup's cancel button is tapped.
package com.lxj.xpopup.interfaces;

public interface OnCancelListener {
    void onCancel();
}
