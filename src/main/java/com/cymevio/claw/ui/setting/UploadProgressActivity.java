/*
 * Hosts a non-cancelable upload progress dialog on a plain Activity with no layout of its own;
 * showProgress creates and shows the dialog, dismissProgress closes it, and onDestroy calls
 * dismissProgress so the dialog does not outlive its window.
 */
package com.cymevio.claw.ui.setting;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

public class UploadProgressActivity extends Activity {

    private ProgressDialog progressDialog;

    public static Intent newIntent(Context context) {
        return new Intent(context, UploadProgressActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * Each call builds a new dialog and overwrites the reference; setCancelable(false) keeps the
     * back key from closing it.
     */
    private void showProgress() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("上传中...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * The null check and the reset make repeated calls do nothing.
     */
    private void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void onDestroy() {
        // Dismissed before super.onDestroy so the dialog is not left attached to a destroyed
        // window.
        dismissProgress();
        super.onDestroy();
    }
}
