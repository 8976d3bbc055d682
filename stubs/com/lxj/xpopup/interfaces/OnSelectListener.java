// Stand-in for XPopup's OnSelectListener (com.lxj:xpopup, not served): called with the position and text of the tapped list row.
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
