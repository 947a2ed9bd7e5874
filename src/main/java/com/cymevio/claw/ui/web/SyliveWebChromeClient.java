package com.cymevio.claw.ui.web;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.quararen.base.MessageIds;

import la.shanggou.live.widget.ValueListener;

/**
 * The web view's chrome: hands the page title on, and lets a page's file input pick a file
 * through the activity.
 */
public class SyliveWebChromeClient extends WebChromeClient {
    private static final int fileRequestCode = MessageIds.next();

    private final Activity activity;
    private ValueListener<String> titleListener;
    private ValueCallback<Uri[]> fileCallback;

    public SyliveWebChromeClient(Activity activity) {
        this.activity = activity;
    }

    public void setTitleListener(ValueListener<String> titleListener) {
        this.titleListener = titleListener;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        if (titleListener != null) {
            titleListener.onValue(title);
        }
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> callback, FileChooserParams params) {
        try {
            activity.startActivityForResult(params.createIntent(), fileRequestCode);
        } catch (ActivityNotFoundException e) {
            return false;
        }
        fileCallback = callback;
        return true;
    }

    /** Hands a picked file to the page; false when the result is not this client's. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != fileRequestCode || fileCallback == null) {
            return false;
        }
        fileCallback.onReceiveValue(FileChooserParams.parseResult(resultCode, data));
        fileCallback = null;
        return true;
    }
}
