package com.cymevio.claw.ui.web;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * What {@link BrowserActivity} opens: the page, the arguments added to its query, and its bar.
 */
public class BrowserLauncherBuilder {
    static final String EXTRA_URL = "url";
    static final String EXTRA_ARGUMENTS = "arguments";
    static final String EXTRA_SHOW_TITLE_BAR = "showTitleBar";
    static final String EXTRA_HIDE_NAVIGATION = "hideNavigation";

    private String url;
    private ArrayList<SyWebView.UrlArgument> urlArguments;
    private boolean showTitleBar;
    private boolean hideNavigation;

    public BrowserLauncherBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public BrowserLauncherBuilder setUrlArguments(List<SyWebView.UrlArgument> urlArguments) {
        this.urlArguments = new ArrayList<>(urlArguments);
        return this;
    }

    /** Keeps the title bar even where the navigation is hidden. */
    public BrowserLauncherBuilder setShowTitleBar(boolean showTitleBar) {
        this.showTitleBar = showTitleBar;
        return this;
    }

    /** Hides the title bar with its back button, for pages that draw their own. */
    public BrowserLauncherBuilder setHideNavigation(boolean hideNavigation) {
        this.hideNavigation = hideNavigation;
        return this;
    }

    Intent build(Context context) {
        return new Intent(context, BrowserActivity.class)
                .putExtra(EXTRA_URL, url)
                .putParcelableArrayListExtra(EXTRA_ARGUMENTS, urlArguments)
                .putExtra(EXTRA_SHOW_TITLE_BAR, showTitleBar)
                .putExtra(EXTRA_HIDE_NAVIGATION, hideNavigation);
    }
}
