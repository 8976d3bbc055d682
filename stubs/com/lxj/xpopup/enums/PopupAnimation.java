// Stand-in for XPopup's PopupAnimation (com.lxj:xpopup, not served): the show animation of a popup.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    ScrollAlphaFromTop
}
