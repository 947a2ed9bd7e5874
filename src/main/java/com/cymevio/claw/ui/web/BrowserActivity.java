/*
 * Opens a page in SyWebView from the extras that BrowserLauncherBuilder sets. It forwards
 * lifecycle calls, activity results and back presses to the web view. The web view reports the
 * page title and close requests back through the loading listener. The static start methods are
 * the usual entry points.
 */
package com.cymevio.claw.ui.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import com.cymevio.claw.R;
import com.quararen.base.ActivityHandler;

/**
 * The in-app browser: an H5 page in a {@link SyWebView} under a title bar with the page's title.
 */
public class BrowserActivity extends AppCompatActivity implements ActivityHandler, SyWebView.WebViewLoadingListener {

    private SyWebView webView;
    private Toolbar toolbar;

    /**
     * A bare URL opens with no arguments and both flags false, which shows the title bar.
     */
    public static void start(Context context, String url) {
        start(context, new BrowserLauncherBuilder().setUrl(url));
    }

    public static void start(Context context, BrowserLauncherBuilder builder) {
        context.startActivity(builder.build(context));
    }

    /** The invitation pages draw their own navigation under the title bar. */
    public static void startInvitePage(Context context, String url) {
        // Hide-navigation alone would remove the bar; adding show-title-bar keeps it.
        start(context, new BrowserLauncherBuilder().setUrl(url).setShowTitleBar(true).setHideNavigation(true));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser);
        Intent intent = getIntent();
        toolbar = findViewById(R.id.toolbar);
        // The bar is hidden only for hideNavigation true with showTitleBar false. Both extras
        // default to false, so a missing extra shows the bar.
        boolean showBar = intent.getBooleanExtra(BrowserLauncherBuilder.EXTRA_SHOW_TITLE_BAR, false)
                || !intent.getBooleanExtra(BrowserLauncherBuilder.EXTRA_HIDE_NAVIGATION, false);
        toolbar.setVisibility(showBar ? View.VISIBLE : View.GONE);
        // The bar's back arrow goes through onBackPressed, so it steps back in the page history
        // before closing.
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        webView = findViewById(R.id.web_view);
        webView.setWebViewLoadingListener(this);
        // The argument list is null when none were set on the builder.
        webView.loadUrlWithArgs(intent.getStringExtra(BrowserLauncherBuilder.EXTRA_URL),
                intent.getParcelableArrayListExtra(BrowserLauncherBuilder.EXTRA_ARGUMENTS));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs every time the activity returns to the front, not only after creation.
        webView.onResume();
        webView.onViewAppear();
    }

    @Override
    protected void onPause() {
        // The web view is paused before the activity's own pause.
        webView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The web view is released before the activity finishes its own teardown.
        webView.release();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to the web view, whatever its request code.
        webView.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Back walks the page history first; the activity closes only when no history is left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onPageStarted2(WebView view, String url, Bitmap icon) {
    }

    @Override
    public void onPageFinished2(WebView view, String url, boolean hasError) {
    }

    @Override
    public void onTitleReceived(String title) {
        // The bar's title follows the page's own title as the web view reports it.
        toolbar.setTitle(title);
    }

    @Override
    public void onClose() {
        // A close request from the web view ends the activity at once, without walking the page
        // history.
        finish();
    }

    /**
     * These three getters give ActivityHandler the activity, its inflater and its fragment
     * manager.
     */
    @Override
    public Activity getActivityContext() {
        return this;
    }

    @Override
    public LayoutInflater getLayInflater() {
        return getLayoutInflater();
    }

    @Override
    public FragmentManager getSupportFM() {
        return getSupportFragmentManager();
    }
}
