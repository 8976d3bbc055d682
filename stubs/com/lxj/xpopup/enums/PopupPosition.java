// Stand-in for XPopup's PopupPosition (com.lxj:xpopup, not served): where an attached popup sits relative to its anchor (below it, the one position the app asks for).
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Bottom
}
