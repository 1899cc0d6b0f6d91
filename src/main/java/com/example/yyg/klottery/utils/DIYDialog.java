/*
 * Holds one loading dialog per instance, created on the first show and reused after that, so
 * repeated show and end calls toggle the same dialog.
 */
package com.example.yyg.klottery.utils;

import android.app.ProgressDialog;
import android.content.Context;

/*加载框*/
public class DIYDialog {
    private Context context;
    private ProgressDialog progressDialog;

    public DIYDialog(Context context) {
        this.context = context;
    }

    public void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("加载中...");
            // Only outside touches are blocked from closing it; the back key is left at the
            // dialog's default.
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.show();
    }

    public void endDialog() {
        // Does nothing when the dialog was never shown.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * 加载框是否正在显示
     */
    public boolean isBb() {
        return progressDialog != null && progressDialog.isShowing();
    }
}
