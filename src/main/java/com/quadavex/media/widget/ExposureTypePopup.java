/*
 * An attach-style popup that stores the x and y offsets it is given in public fields and calls
 * doAttach() from its constructor, so attaching starts as soon as it is built.
 */
package com.quadavex.media.widget;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.AttachPopupView;

public class ExposureTypePopup extends AttachPopupView {
    public RecyclerView recyclerView;
    public int offsetX;
    public int offsetY;
    public ExposureTypePopup(@NonNull Context context, int offsetX, int offsetY) {
        super(context);
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        // The offsets are assigned before doAttach() is called.
        doAttach();
    }
}
