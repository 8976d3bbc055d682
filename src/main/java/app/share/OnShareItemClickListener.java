/*
 * Click callback handed to ShareAdapter; showSharePopup routes each tap on pos.
 */
package app.share;

import android.view.View;

public interface OnShareItemClickListener {

    public void onItemClick(View view, int pos, Object obj);
}
