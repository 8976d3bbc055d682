/*
 * Builds a loading dialog from a chained Builder. Callers set options on the Builder and then call
 * create, which inflates dialog_loading, fills or hides its tip text, and applies the cancel flags
 * to a LoadingDialog styled with MyDialogStyle. The setters only store values, so each must be
 * called before create to affect the dialog it returns.
 */
package com.quadavex.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.quadavex.common.R;

public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
    }

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {

        private Context context;

        private String message;

        /**
         * When true the tip shows message, which stays null if setMessage is never called; when
         * false the tip view is set to GONE and takes no space.
         */
        private boolean showMessage = true;

        /**
         * Both cancel flags default to false, so unless enabled the dialog can't be dismissed by
         * the back key or by a tap outside it.
         */
        private boolean cancelable = false;

        private boolean canceledOnTouchOutside = false;

        public Builder(Context context) {
            this.context = context;
        }

        public LoadingDialog create() {
            View contentView = LayoutInflater.from(context)
                    .inflate(R.layout.dialog_loading, null);
            LoadingDialog loadingDialog = new LoadingDialog(context, R.style.MyDialogStyle);
            TextView tipTextView = contentView.findViewById(R.id.tipTextView);

            // With showMessage left true and no message set, setText receives null and the tip
            // shows as empty text.
            if (showMessage) {
                tipTextView.setText(message);
            } else {
                tipTextView.setVisibility(View.GONE);
            }
            loadingDialog.setContentView(contentView);
            loadingDialog.setCancelable(cancelable);
            loadingDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            return loadingDialog;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setShowMessage(boolean showMessage) {
            this.showMessage = showMessage;
            return this;
        }

    }

}
