/*
 * Hosts the app's H5 pages in a WebView: it sets up scripting, storage, media and the user agent,
 * installs a client that sends custom-scheme links out as intents and tracks load errors, and
 * exposes JsBridge to page script. Calls from the page arrive on the bridge, most are moved to the
 * main thread, and they lead to native actions such as sharing, payment, navigation or closing.
 * Results go back by loading javascript: URLs that call global functions in the page, most of them
 * named with the sy_native2Js_ prefix. loadUrlWithArgs sets deviceId and signature, which
 * shareCurrentPage and the HTTP-parameter signing read later. The host must be an Activity that
 * also implements ActivityHandler, it must forward onActivityResult here so share, bind-phone and
 * image results reach the page, and close or release destroys the view.
 */
package com.cymevio.claw.ui.web;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.quararen.base.ActivityHandler;
import com.quararen.base.MessageIds;
import com.quararen.common.security.NonceUtil;
import com.quararen.permission.PermissionCallback;
import lib.permission.request.PermissionRequester;
import com.quararen.share.ShareContent;
import com.quararen.toast.ToastUtil;
import com.quararen.util.AppContext;
import com.quararen.util.ChannelUtil;
import com.cymevio.base.util.JsonUtil;
import com.quararen.util.Logger;
import com.quararen.util.NetworkUtil;
import com.quararen.util.ScreenUtils;
import com.quararen.util.UserAgentUtil;
import com.quararen.util.ViewUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.cymevio.base.event.EventBusTop;
import com.gallania.base.mta.event.EventGivePraise;
import com.gallania.base.util.RxUtil;
import com.cymevio.claw.GameSettings;
import com.cymevio.claw.R;
import com.cymevio.claw.cache.session.UserSession;
import com.cymevio.claw.cache.util.AppConfigManager;
import com.cymevio.claw.data.EmptyRequest;
import com.cymevio.claw.data.StartComputerGameEvent;
import com.cymevio.claw.data.PairValue;
import com.cymevio.claw.data.TextHolder;
import com.cymevio.claw.models.ShareInfo;
import com.cymevio.claw.share.SharePlatforms;
import com.cymevio.claw.share.ShareReporter;
import com.cymevio.claw.ui.SchemeHandlerActivity;
import com.cymevio.claw.ui.backpack.MyBackPackActivity;
import com.cymevio.claw.ui.recharge.RechargeActivity;
import com.cymevio.claw.ui.setting.BindPhoneActivity;
import com.cymevio.claw.utils.AsyncUtils;
import com.cymevio.claw.utils.BitmapUtil;
import com.cymevio.claw.utils.RechargeUtils;
import com.cymevio.claw.utils.ShareHelper;
import com.cymevio.claw.utils.ServerConfig;
import com.cymevio.claw.utils.SystemUtils;
import com.cymevio.claw.utils.UrlUtils;
import com.cymevio.claw.utils.ValueCallback2;
import com.cymevio.claw.utils.crash.CrashReporter;
import com.cymevio.claw.utils.listener2.ShareResultListener;

import java.security.NoSuchAlgorithmException;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import la.shanggou.live.widget.ValueListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Web组件
 */

public class SyWebView extends WebView {

    /**
     * While this is false, onPageStarted skips its debug log of each URL; because it is a
     * compile-time constant, that branch runs only if the value is changed here.
     */
    private static final boolean verboseFlag = false;
    private static final boolean logEnabled = true;
    private static final boolean sharedFlag = true;
    private static final String logTag = SyWebView.class.getSimpleName();
    //判断照片和绑定手机的请求Code
    private static final int bindPhoneRequestCode = MessageIds.next();
    /**
     * Both request codes come from MessageIds.next(), so they differ from each other and from
     * other codes the host draws there; onActivityResult compares against them to route a result
     * back to the page.
     */
    private static final int imageRequestCode = MessageIds.next();
    private static final String legacyBridgeName = "quanmin";
    /**
     * Name under which JsBridge is exposed to page script, and also a URL scheme that
     * shouldOverrideUrlLoading hands to the system as an intent instead of loading it.
     */
    private static final String liveBridgeName = "sylive";
    /**
     * URLs that start with this scheme followed by "://" are opened as ACTION_VIEW intents and
     * never load inside the page.
     */
    private static final String schemeName = "cymevio";

    /**
     * Each native-to-page callback is a javascript: URL made of this prefix, a function name and
     * an argument list; for example prefix + "share(\"1\")" calls the page's global
     * sy_native2Js_share with the string "1", so the page has to define these functions.
     */
    private static final String nativeCallPrefix = "javascript:sy_native2Js_";

    /**
     * 签名Token.
     */
    private String signature;
    /**
     * Set to the Android ID by loadUrlWithArgs; shareCurrentPage removes an "&dev=" parameter
     * carrying this value from the URL it shares.
     */
    private String deviceId;
    /**
     * Stored by setShareImage and used as the image of shareCurrentPage; it stays null until the
     * page sets one.
     */
    private String shareImageUrl;
    private RechargeUtils payHelper;
    private ShareHelper shareHelper;
    /**
     * QR code for the invite link, built on the first invitation share and reused by later ones;
     * release() recycles it.
     */
    private Bitmap qrCodeBitmap;

    /**
     * Created in initWebView from the Activity context; it passes page titles on and gets the
     * first claim on activity results.
     */
    private SyliveWebChromeClient chromeClient;
    /**
     * Registered for page script in initWebView; onActivityResult also uses it to push bind-phone
     * and image results back to the page.
     */
    private JsBridge jsBridge = null;
    private WebViewLoadingListener loadingListener = null;
    /**
     * Cleared at each onPageStarted and set by any of the three error callbacks, so onPageFinished
     * can report whether the page that just finished had an error since it started.
     */
    private boolean hasError = false;
    private WebViewClient webClient = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true stops the WebView from loading the URL; a matching handleScheme call
            // has already tried to launch an intent. Any other URL returns false and loads
            // normally in this view.
            return handleScheme(view, url, schemeName) || handleScheme(view, url, liveBridgeName);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Cleared here so errors from the previous page do not mark the new one as failed.
            hasError = false;
            if (loadingListener != null) {
                loadingListener.onPageStarted2(view, url, favicon);
            }
            if (verboseFlag) {
                Logger.debug(logTag, "onPageStarted: " + url);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (loadingListener != null) {
                loadingListener.onPageFinished2(view, url, hasError);
            }
        }

        private boolean handleScheme(WebView webView, @NonNull String url, @NonNull String scheme) {
            boolean bResult = false;
            if (url.startsWith(scheme + "://")) {
                bResult = true;
                try {
                    webView.getContext().startActivity(
                            new Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    );
                } catch (Throwable e) {
                    // Catching Throwable also covers the case where no installed app can handle
                    // the scheme; the user sees a toast instead of a crash.
                    ToastUtil.showResource(getContext(), R.string.webview_not_open_page);
                }
            }
            return bResult;
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            hasError = true;
            // The log call is guarded to API 21, where WebResourceResponse's status-code and
            // reason-phrase getters exist; hasError is set either way.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Logger.error(logTag, ", " + errorResponse.getStatusCode() + ", " + errorResponse.getReasonPhrase());
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            hasError = true;
            // WebResourceError's getters need API 23, which is what the greater-than-LOLLIPOP_MR1
            // check selects; a null error or description skips only the log, not the flag.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1 && error != null && error.getDescription() != null){
                Logger.error(logTag, ", " + error.getErrorCode() + ", " + error.getDescription());
            }
        }

        // Older form of the error callback, used by the platform for failures of the main page; it
        // sets the same flag.
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            hasError = true;
            Logger.error(logTag, ", " + errorCode + ", " + description);
        }
    };

    /**
     * Each constructor ends in initWebView, so every way of creating or inflating the view gets
     * the same settings, bridge and clients.
     */
    public SyWebView(Context context) {
        super(context);
        initWebView();
    }

    public SyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWebView();
    }

    public SyWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initWebView();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public SyWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initWebView();
    }

    /**
     * 初始化WebView
     */
    private void initWebView() {

        // JavaScript调用
        WebSettings settings = getSettings();
        // JavaScript must be on both for the page to call JsBridge and for every javascript:
        // callback URL this class loads.
        settings.setJavaScriptEnabled(true);

        // 支持本地存储
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR_MR1) {
            // Lets pages use localStorage and sessionStorage.
            settings.setDomStorageEnabled(true);
        }
        // JavaScript桥接
        jsBridge = new JsBridge();
        // Only the bridge's @JavascriptInterface methods can be called from script, through the
        // global object with this name.
        addJavascriptInterface(jsBridge, liveBridgeName);

        //视频自动播放
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            getSettings().setMediaPlaybackRequiresUserGesture(false);
        }
        // 混合加载的问题, 即Https页面加载http页面, http页面可能不完整.
        // 在5.0之前默认允许; 5.0之后默认不允许
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // Pages and servers receive the default user agent followed by an app marker and the
        // channel reported by ChannelUtil.
        getSettings().setUserAgentString(UserAgentUtil.getDefault() + " zyClaw/2.1 zyChannel/" + ChannelUtil.getChannel());

        // 设置WebView透明
        setBackgroundColor(Color.TRANSPARENT);

        // 设置通用WebViewClient
        setWebViewClient(webClient);

        // The context is cast to Activity here and again below, along with a cast to
        // ActivityHandler, so inflating this view with any other kind of context throws
        // ClassCastException.
        if (chromeClient == null && getContext() != null) {
            chromeClient = new SyliveWebChromeClient((Activity) getContext());
        }
        setWebChromeClient(chromeClient);
        // The listener is read when each title arrives, so a listener set after construction still
        // gets titles; with none set, titles are dropped.
        chromeClient.setTitleListener(new ValueListener<String>() {
            @Override
            public void onValue(String s) {
                if (loadingListener != null) {
                    loadingListener.onTitleReceived(s);
                }
            }
        });
        // Both helpers are bound to the host Activity, which ShareHelper additionally needs to be
        // an ActivityHandler.
        this.payHelper = new RechargeUtils((Activity) getContext());
        this.shareHelper = new ShareHelper((ActivityHandler) getContext());
    }

    /**
     * Replaces any earlier listener; null turns off the page-start, page-finish, title and close
     * callbacks.
     */
    public void setWebViewLoadingListener(WebViewLoadingListener listener) {
        loadingListener = listener;
    }

    /**
     * 支持视频自动播放
     */
    public void onViewAppear() {
        // Calls the page's global _syliveViewappear; if the page has no such function, the script
        // error stays inside the page.
        loadUrl("javascript:_syliveViewappear()");
    }

    public void loadUrlWithArgs(String url, List<UrlArgument> extraArgs) {
        this.deviceId = SystemUtils.getAndroidId();
        this.signature = SystemUtils.getMd5Sign(deviceId);
        Uri uri = Uri.parse(url);
        Uri.Builder builder = uri.buildUpon();
        // The session id is added only for pages with the same scheme and authority as
        // ServerConfig.h5Api, so pages on other sites do not receive it.
        if (isAppPage(url)) {
            builder.appendQueryParameter("sid", UserSession.getSid());
        }
        builder.appendQueryParameter("appVersion", "2.1");
        // 多参数处理
        if (extraArgs != null) {
            for (UrlArgument arg: extraArgs) {
                // Arguments with an empty or null key or a null value are skipped; an empty-string
                // value is still appended.
                if (!TextUtils.isEmpty(arg.key) && arg.value != null) {
                    builder.appendQueryParameter(arg.key, arg.value);
                }
            }
        }
        loadUrl(builder.build().toString());
    }

    /**
     * Whether url is one of the app's own H5 pages (the scheme, host and port of
     * ServerConfig.h5Api), the only pages that may learn the user's session.
     */
    private static boolean isAppPage(String url) {
        Uri page = Uri.parse(String.valueOf(url));
        Uri own = Uri.parse(String.valueOf(ServerConfig.h5Api));
        return page.getAuthority() != null && page.getAuthority().equals(own.getAuthority())
                && TextUtils.equals(page.getScheme(), own.getScheme());
    }

    /**
     * 处理页面返回结果
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        结果
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The share helper sees every result that carries data, whatever its request code and
        // before the other handlers.
        if (data != null && shareHelper != null) {
            shareHelper.onActivityResult(requestCode, resultCode, data);
        }
        // The chrome client gets the first claim; only when it reports false are the bind-phone
        // and image codes checked.
        boolean bResult = chromeClient.handleActivityResult(requestCode, resultCode, data);
        if (!bResult) {
            // Bind-phone results are sent even with null data: 1 for RESULT_OK and 0 for any other
            // code, including a user cancel.
            if (bindPhoneRequestCode == requestCode && jsBridge != null) {
                if (Activity.RESULT_OK == resultCode) {
                    jsBridge.sendBindPhoneResult(1);
                } else {
                    jsBridge.sendBindPhoneResult(0);
                }
            } else if (imageRequestCode == requestCode && jsBridge != null && data != null) {
                jsBridge.sendScanResult(data.getStringExtra("imgName"));
            }
        }
    }

    /**
     * Activity的onPause时，暂停WebView
     */
    @Override
    public void onPause() {
        // Exceptions thrown by the platform WebView while pausing are sent to the crash reporter
        // instead of crashing the host.
        try {
            super.onPause();
        } catch (Exception e) {
            CrashReporter.getInstance().reportException(e);
        }
    }

    @Override
    public void pauseTimers() {
        try {
            super.pauseTimers();
        } catch (Exception e) {
            CrashReporter.getInstance().reportException(e);
        }
    }

    /**
     * Frees share resources and the QR bitmap, then destroys the WebView, after which the view
     * must not load anything.
     */
    public void release() {
        if (shareHelper != null) {
            shareHelper.release();
        }
        if (qrCodeBitmap != null && !qrCodeBitmap.isRecycled()) {
            qrCodeBitmap.recycle();
        }
        destroy();
    }

    /**
     * 分享当前页面
     */
    public void shareCurrentPage() {
        // A content description, if set, is used as the share text; otherwise the page title
        // serves as both title and text.
        CharSequence charSequence = getContentDescription();
        if (TextUtils.isEmpty(charSequence)) {
            charSequence = getTitle();
        }
        String url = getUrl();
        // Removes session and signing parameters by deleting exact "&name=value" substrings: with
        // session id S, "...?a=1&sid=S&appVersion=2.1" becomes "...?a=1&appVersion=2.1". Only a
        // parameter that is preceded by "&" and written in exactly that form is removed.
        String shareUrl = TextUtils.isEmpty(url) ? null : url.replace("&token="
                + UserSession.getToken(), "").replace("&sid="
                + UserSession.getSid(), "").replace("&sign="
                + signature, "").replace("&dev="
                + deviceId, "");
        ShareContent shareContent = new ShareContent();
        shareContent.title = getTitle();
        shareContent.content = String.valueOf(charSequence);
        shareContent.url = shareUrl;
        shareContent.imageUrl = shareImageUrl;

        if (shareHelper != null) {
            shareHelper.showShareDialog(shareContent, new ShareResultListener() {
                @Override
                public void onResult(SHARE_MEDIA type, int resultCode) {
                    if (getContext() != null
                            && resultCode == 1) {
                    }
                }
            });
        }
    }

    /**
     * 设置分享图片
     *
     * @param imageUrl 图片地址
     */
    public void setShareImage(String imageUrl) {
        // The URL is stored even when empty, so an empty value clears the image used by
        // shareCurrentPage.
        SyWebView.this.shareImageUrl = imageUrl;
        if (!TextUtils.isEmpty(imageUrl)) {
            Glide.with(getContext())
                    .load(imageUrl).into(new SimpleTarget<Drawable>() {

                @Override
                public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                }
            });
        }
    }

    /**
     * 根据第三方分享类型分享
     *
     * @param api   第三方类型
     * @param shareInfo 分享内容
     */
    private void shareInfoToType(final String api, ShareInfo shareInfo) {
        // Shares straight to the platform named by the page, with no dialog. A missing image falls
        // back to the bundled share logo, otherwise UrlUtils resolves the image path. Each result
        // reaches the page as sy_native2Js_share with the code as a string, and a code of 1 is
        // also reported to the server.
        if (shareHelper != null) {
            SHARE_MEDIA type = SharePlatforms.toPlatform(api);
            ShareContent shareContent = new ShareContent();
            shareContent.title = shareInfo.title;
            shareContent.content = shareInfo.description;
            if (TextUtils.isEmpty(shareInfo.image)) {
                shareContent.imageRes = R.mipmap.ic_logo_share;
            } else {
                shareContent.imageUrl = UrlUtils.resolveImageUrl(shareInfo.image);
            }
            shareContent.url = shareInfo.shareUrl;
            shareHelper.shareContent(type, shareContent, new ShareResultListener() {
                @Override
                public void onResult(SHARE_MEDIA resultType, int resultCode) {
                    loadUrl(buildShareUrl(resultCode));
                    if (resultCode == 1) {
                        // 分享成功后，上报服务器
                        ShareReporter.reportShare(0);
                    }
                }
            });
        }
    }

    /**
     * Maps content the same way as shareInfoToType, but lets the user pick the platform in a
     * dialog; the page's showNativeShare callback receives that platform's code and the result
     * code.
     */
    private void shareWithInfo(ShareInfo shareInfo) {
        ShareContent shareContent = new ShareContent();
        shareContent.title = shareInfo.title;
        shareContent.content = shareInfo.description;
        if (TextUtils.isEmpty(shareInfo.image)) {
            shareContent.imageRes = R.mipmap.ic_logo_share;
        } else {
            shareContent.imageUrl = UrlUtils.resolveImageUrl(shareInfo.image);
        }
        shareContent.url = shareInfo.shareUrl;

        if (shareHelper != null) {

            shareHelper.showShareDialog(shareContent, new ShareResultListener() {
                @Override
                public void onResult(SHARE_MEDIA type, int resultCode) {
                    loadUrl(buildNativeShareUrl(SharePlatforms.toPlatformCode(type), resultCode));
                    if (resultCode == 1) {
                        // 分享成功后，上报服务器
                        ShareReporter.reportShare(0);
                    }
                }
            });
        }
    }

    /**
     * 根据第三方分享类型分享
     *
     * @param api 第三方类型
     */
    private void shareToType(final String api, int roomType) {
        // A QQ share first asks for storage permission, and showShareInvitation runs only once it
        // is granted; on a denial the flow ends with no callback to the page.
        if (shareHelper != null) {
            final SHARE_MEDIA type = SharePlatforms.toPlatform(api);
            if (type == SHARE_MEDIA.QQ) {
                // QQ分享需要存储权限
                new PermissionRequester((Activity) getContext())
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, new PermissionCallback() {
                            @Override
                            public void onGranted() {
                                showShareInvitation(type);
                            }
                        });
            } else {
                showShareInvitation(type);
            }
        }
    }

    /**
     * Builds an off-screen invitation layout with the QR code, the user's invite code and the
     * first-registration coin amount, renders it through RxUtil.just into a bitmap the size of the
     * screen, and shares that image. The QR bitmap is made once at 300 by 300 with the launcher
     * icon and kept until release(). If rendering gives null, nothing is shared and the page gets
     * no callback.
     */
    public void showShareInvitation(final SHARE_MEDIA type) {
        if (qrCodeBitmap == null) {
            qrCodeBitmap = BitmapUtil.createQrCode(getContext(), SharePlatforms.buildInviteLink(),
                    300, 300, R.mipmap.ic_launcher);

        }
        final View view = LayoutInflater.from(getContext())
                .inflate(R.layout.share_invitation_layout, null);
        ImageView codeIcon = view.findViewById(R.id.share_qrcode_icon);
        TextView inviteTV = view.findViewById(R.id.share_invite_code_tv);
        // The invite code and coin amount fill the placeholders of their string resources, and
        // this line needs UserSession.getUser() to return a user.
        inviteTV.setText(String.format(getContext().getString(R.string.share_invite_code),
                UserSession.getUser().getIcode()));
        TextView shareDescTV = view.findViewById(R.id.share_desc_tv);
        shareDescTV.setText(String.format(getContext().getString(R.string.share_invite_desc),
                AppConfigManager.getInstance().getFirstRegCoin()));
        codeIcon.setImageBitmap(qrCodeBitmap);
        RxUtil.just("", input -> ViewUtils.toBitmap(view, ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight()),
                bitmap -> {
                    if (bitmap != null) {
                        shareHelper.shareImage(type, bitmap, new ShareResultListener() {
                            @Override
                            public void onResult(SHARE_MEDIA resultType, int resultCode) {
                                loadUrl(buildShareTypeUrl(resultCode));
                                if (resultCode == 1) {
                                    // 分享成功后，上报服务器
                                    ShareReporter.reportShare(0);
                                }
                            }
                        });
                    }
                });

    }

    /**
     * 支付
     *
     * @param payType   支付方式（微信、支付宝）
     * @param payParams 支付参数
     */
    private void nativePay(String payType, String payParams) {
        // RechargeUtils reports a result code, which goes to the page's
        // sy_native2Js_zyCallNativePay. Any exception while starting the payment is swallowed, and
        // then the page gets no callback.
        try {
            if (payHelper != null) {
                payHelper.recharge(payType, payParams, new ValueCallback2<Integer>() {

                    @Override
                    public void onValue(Integer code) {
                        String url = nativeCallPrefix + "zyCallNativePay(" + code + ")";
                        loadUrl(url);
                    }
                });
            }
        } catch (Exception ignored) {
        }
    }

    private String buildShareUrl(int resultCode) {
        // The result code is quoted, so the page gets a string: code 1 produces
        // sy_native2Js_share("1").
        return nativeCallPrefix + "share(\"" + resultCode + "\")";
    }

    private String buildNativeShareUrl(String type, int resultCode) {
        // The platform code goes in without quotes and the result code with them: a platform code
        // "2" and result 0 give sy_native2Js_showNativeShare(2,"0").
        return nativeCallPrefix + "showNativeShare(" + type + ",\"" + resultCode + "\")";
    }

    private String buildShareTypeUrl(int resultCode) {
        return nativeCallPrefix + "zyShareToType(\"" + resultCode + "\")";
    }

    /**
     * 构造http请求参数
     */
    private Map<String, String> buildHttpParams() {
        // Collects session, channel, device and network fields for the page's own HTTP requests,
        // then adds nonce and sign. cv is the channel plus "_2.1", so channel "abc" gives
        // "abc_2.1", and conn is "WIFI" on Wi-Fi and "3G" for any other connection.
        Map<String, String> params = new HashMap<>();
        params.put("toid", String.valueOf(UserSession.getUid()));
        params.put("token", UserSession.getToken());
        params.put("sid", UserSession.getSid());
        params.put("cv", ChannelUtil.getChannel() + "_2.1");
        params.put("ua", android.os.Build.DEVICE);
        params.put("dev", SystemUtils.getAndroidId());
        boolean isWifi = NetworkUtil.isWifi(AppContext.get());
        params.put("conn", isWifi ? "WIFI" : "3G");
        params.put("osversion", "android_" + android.os.Build.VERSION.SDK_INT);
        params.put("cid", "1");
        return signParams(params);
    }

    /**
     * 参数签名
     */
    private Map<String, String> signParams(Map<String, String> params) {
        // sign is the signature from the most recent loadUrlWithArgs, null before any such call.
        // Because the nonce is created first, a NoSuchAlgorithmException leaves out both nonce and
        // sign, and the map is returned without them.
        try {
            String nonce = NonceUtil.create();
            params.put("nonce", nonce);
            params.put("sign", signature);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * The listener is told before the view is hidden and destroyed; afterwards the view can't be
     * used.
     */
    public void close() {
        if (loadingListener != null) {
            loadingListener.onClose();
        }
        setVisibility(GONE);
        release();
    }

    /**
     * 关闭WebView
     *
     * @param type    关闭类型
     * @param data    关闭后的数据
     * @param userKey 当前身份
     */
    public void closeWithArgs(String type, String data, String userKey) {
        close();
    }

    /**
     * 打开外部浏览器
     *
     * @param url 地址
     */
    public void openUrlInBrowser(String url) {
        // Any URL goes to the system as ACTION_VIEW; if nothing can open it, the user sees a toast
        // instead of a crash.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        try {
            getContext().startActivity(intent);
        } catch (Throwable e) {
            ToastUtil.showResource(getContext(), R.string.webview_not_open_page);
        }
    }


    public void openRecharge() {
        RechargeActivity.start(getContext());
    }

    /**
     * Turns a value into something org.json can hold. JSON types, wrapper types and strings pass
     * through, collections and maps are wrapped in JSONArray or JSONObject, arrays are returned
     * unchanged, and other java.* objects become their toString(), e.g. a BigDecimal becomes its
     * decimal string. Any other class, or an exception during conversion, gives null.
     */
    public static Object toJsonValue(Object obj) {
        if (obj == null) {
            return null;
        } else if ((obj instanceof JSONArray) || (obj instanceof JSONObject)) {
            return obj;
        }

        try {
            if (obj instanceof Collection) {
                return new JSONArray((Collection) obj);
            } else if (obj.getClass().isArray()) {
                return obj;
            } else if (obj instanceof Map) {
                return new JSONObject((Map) obj);
            } else if (obj instanceof Boolean
                    || obj instanceof Byte
                    || obj instanceof Character
                    || obj instanceof Double || obj instanceof Float
                    || obj instanceof Integer || obj instanceof Long
                    || obj instanceof Short || obj instanceof String) {
                return obj;
            } else if (obj.getClass().getPackage().getName().startsWith("java.")) {
                return obj.toString();
            }
        } catch (Exception ignored) {
        }
        return null;
    }


    /**
     * Host callbacks for page loading and closing; onPageFinished2 gets hasError as true if any
     * error callback fired since the matching page start.
     */
    public interface WebViewLoadingListener {

        /**
         * 新的URL开始加载，参数同{@link android.webkit.WebViewClient#onPageStarted(WebView, String, Bitmap)}
         *
         * @see WebViewClient#onPageStarted(WebView, String, Bitmap)
         */
        void onPageStarted2(WebView view, String url, Bitmap icon);

        /**
         * URL页面加载完成，参数同{@link WebViewClient#onPageFinished(WebView, String)}
         *
         * @see WebViewClient#onPageFinished(WebView, String)
         */
        void onPageFinished2(WebView view, String url, boolean hasError);

        /**
         * 接收到页面标题
         */
        void onTitleReceived(String title);

        /**
         * WebView已关闭
         */
        void onClose();
    }

    /**
     * 参数实体
     */
    public static final class UrlArgument implements Parcelable {
        /**
         * loadUrlWithArgs ignores a pair whose key is empty or whose value is null.
         */
        public final String key;
        public final String value;

        public UrlArgument(String key, String value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeToParcel and the Parcel constructor must keep the same key-then-value order, or
            // the two strings come back swapped.
            dest.writeString(key);
            dest.writeString(value);
        }

        private UrlArgument(Parcel in) {
            key = in.readString();
            value = in.readString();
        }

        public static final Parcelable.Creator<UrlArgument> CREATOR
                = new Parcelable.Creator<UrlArgument>() {
            @Override
            public UrlArgument createFromParcel(Parcel source) {
                return new UrlArgument(source);
            }

            @Override
            public UrlArgument[] newArray(int size) {
                return new UrlArgument[size];
            }
        };
    }

    public class AppState {
        // 字段名即下发给前端的JSON键名
        public boolean a;

        public AppState() {
            // getAppState creates a new instance for each request, so a holds whether background
            // music is on at the moment the page asks.
            a = GameSettings.getCurrent().isBgMusicOpen();
        }
    }

    /**
     * JavaScript桥接类, H5调客户端
     */
    public class JsBridge {

        /**
         * 关闭页面
         */
        @JavascriptInterface
        public void syliveClosePage() {
            // Bridge methods are called on a WebView background thread, not the UI thread, so
            // closing is posted to the main thread where the view may be touched.
            AsyncUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    close();
                }
            });
        }

        @JavascriptInterface
        public String getCid() {
            // Fixed client id, the same "1" that getAppInfo and buildHttpParams send as cid.
            return "1";
        }

        /**
         * 获取渠道ID和版本号
         *
         * @return json 对象字符串
         */
        @JavascriptInterface
        public String getAppInfo() {
            // Returned synchronously to script as a JSON string; a JSONException would drop the
            // remaining keys but still return the partial object.
            JSONObject object = new JSONObject();
            try {
                object.put("channel", ChannelUtil.getChannel());
                object.put("osVersion", "android_" + android.os.Build.VERSION.SDK_INT);
                object.put("deviceName", android.os.Build.DEVICE);
                object.put("cid", "1");
                object.put("dev", SystemUtils.getAndroidId());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return object.toString();
        }

        /**
         * 获取http请求参数
         */
        @JavascriptInterface
        public void getHttpParam() {
            // The parameters are built on the bridge thread and delivered later through
            // sy_native2Js_getHttpParam, so the page has to wait for that callback instead of a
            // return value.
            final Map<String, String> param = buildHttpParams();
            AsyncUtils.runOnMainThread(new Runnable() {

                @Override
                public void run() {
                    String url = nativeCallPrefix + "getHttpParam(" + JsonUtil.toJson(param) + ")";
                    loadUrl(url);
                }
            });
        }

        /**
         * 快速开始，关闭Web页面
         */
        @JavascriptInterface
        public void fastStart() {
            AsyncUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    // The event is posted first, and only then is the view closed and destroyed.
                    EventBusTop.getDefault().post(new StartComputerGameEvent());
                    close();
                }
            });
        }

        /**
         * 直接进入房间
         */
        @JavascriptInterface
        public void fastEnterRoom() {
            AsyncUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    EventBusTop.getDefault().post(new EmptyRequest());
                    close();
                }
            });
        }

        /**
         * 申诉成功的通知
         */
        @JavascriptInterface
        public void appealSucceeded() {
            // Unlike most actions here, this one is not moved to the main thread and posts from
            // the bridge thread.
            EventBusTop.getDefault().post(new TextHolder());
        }

        /**
         * 打开应用商店
         *
         * @param appStoreUrl 应用商店Url
         */
        @JavascriptInterface
        public void openAppStore(final String appStoreUrl) {
            AsyncUtils.runOnMainThread(new Runnable() {

                @Override
                public void run() {
                    openUrlInBrowser(appStoreUrl);
                }
            });
        }

        /**
         * 按第三方类型分享
         *
         * @param api     第三方类型
         * @param shareInfoJson 分享信息json
         */
        @JavascriptInterface
        public void share(final String api, final String shareInfoJson) {
            AsyncUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    // If JsonUtil yields null for the page's JSON, nothing is shared and the page
                    // gets no callback.
                    ShareInfo shareInfo = JsonUtil.fromJson(shareInfoJson, ShareInfo.class);
                    if (shareInfo != null) {
                        shareInfoToType(api, shareInfo);
                    }
                }
            });

        }

        /**
         * 弹出原生分享面板
         *
         * @param shareInfo 分享信息json
         */
        @JavascriptInterface
        public void showNativeShare(final String shareInfo) {
            AsyncUtils.runOnMainThread(new Runnable() {

                @Override
                public void run() {
                    ShareInfo info = JsonUtil.fromJson(shareInfo, ShareInfo.class);
                    if (info != null) {
                        shareWithInfo(info);
                    }
                }
            });
        }

        /**
         * 设置分享图片
         *
         * @param imageUrl 图片地址
         */
        @JavascriptInterface
        public void setShareImage(final String imageUrl) {
            // Runs the outer setShareImage on the main thread, since it starts a Glide load with
            // the view's context.
            AsyncUtils.runOnMainThread(() -> SyWebView.this.setShareImage(imageUrl));
        }

        private String buildShareCallback(String info, int ret) {
            return "javascript:shareCallback(\"" + info + "\"" + ret + ")";
        }

        /**
         * 唤起客户端扫描界面
         */
        @JavascriptInterface
        public void scanImg() {
        }

        /**
         * Called from onActivityResult; the name is placed inside a JSON literal, so "a.jpg"
         * becomes scanImg({"image":"a.jpg"}) and a null result becomes the string "null".
         */
        public void sendScanResult(String result) {
            String param = String.format("{\"image\":\"%s\"}", result);
            String scanResult = nativeCallPrefix + "scanImg(" + param + ")";
            loadUrl(scanResult);
        }

        /**
         * 与前端交互
         *
         * @param statusCode
         */
        public void sendBindPhoneResult(int statusCode) {
            // Uses a bare javascript: prefix instead of nativeCallPrefix, so the page's global
            // syliveBindPhoneCallback gets 1 or 0.
            String url = "javascript:" + "syliveBindPhoneCallback" + "(" + statusCode + ")";
            loadUrl(url);
        }


        /**
         * 充值接口
         */
        @JavascriptInterface
        public void onCallNativePay() {
            // Opens the native recharge screen; in-page payment with parameters chosen by the page
            // goes through zyCallNativePay.
            AsyncUtils.runOnMainThread(new Runnable() {

                @Override
                public void run() {
                    openRecharge();
                }
            });
        }

        /**
         * @param payType   支付方式（微信、支付宝）
         * @param payParams 支付参数
         */
        @JavascriptInterface
        public void zyCallNativePay(final String payType, final String payParams) {
            // The page supplies the payment type and parameters, and the outcome returns through
            // nativePay's callback.
            AsyncUtils.runOnMainThread(new Runnable() {

                @Override
                public void run() {
                    nativePay(payType, payParams);
                }
            });
        }

        /**
         * 背包
         */
        @JavascriptInterface
        public void gotoBag() {
            AsyncUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    MyBackPackActivity.start(getContext());
                }
            });
        }

        @JavascriptInterface
        public void freshReward() {
            // Called from the bridge thread without being posted to the main thread.
            if (payHelper != null) {
                payHelper.refreshUserInfo();
            }
        }

        /**
         * 根据参数跳转
         */
        @JavascriptInterface
        public void doAction(final String action) {
            AsyncUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    // The action string is parsed as a URI and handled as if it came from a push,
                    // so the page can trigger any link that SchemeHandlerActivity supports.
                    SchemeHandlerActivity.launchFromPush(getContext(), Uri.parse(action), null);
                }
            });
        }

        /**
         * 向前端同步用户信息
         */
        @JavascriptInterface
        public void getUserInfo() {
            // Built on the bridge thread; a JSONException would leave out the keys after the
            // failing one.
            JSONObject userInfo = new JSONObject();
            try {
                userInfo.put("uid", UserSession.getUid());
                userInfo.put("token", UserSession.getToken());
                userInfo.put("sid", UserSession.getSid());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            final String content = userInfo.toString();
            AsyncUtils.runOnMainThread(() -> {
                // getUrl() is read on the main thread just before delivery, so if the view has
                // moved to a page outside ServerConfig.h5Api by then, the session data is not
                // sent.
                if (isAppPage(getUrl())) {
                    SyWebView.this.loadUrl(buildUserInfoCallback(content));
                }
            });
        }

        public String buildUserInfoCallback(String content) {
            return nativeCallPrefix + "getUserInfo(" + content + ")";
        }

        /**
         * 关闭当前页面
         */
        @JavascriptInterface
        public void onCallUserInfo(final String type, final String data, final String userKey) {
            AsyncUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    closeWithArgs(type, data, userKey);
                }
            });
        }

        /**
         * 发送芝麻信用认证结果
         *
         * @param state 认证状态
         * @param bizNo 认证码
         */
        private void sendZmxyAuth(final int state, final String bizNo) {
            // Sends {"state":...,"bizNO":...} to the page's global zmxyAuthCallback on the main
            // thread.
            final JSONObject object = new JSONObject();
            try {
                object.put("state", state);
                object.put("bizNO", bizNo);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            AsyncUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    String param = buildZmxyCallback(state, object);
                    loadUrl(param);
                }
            });
        }

        private String buildZmxyCallback(int state, JSONObject object) {
            Logger.debug(logTag, ", [buildZmxyAuthCallback] ...");
            if (object == null) {
                return buildZmxyAuthUrl(state, "");
            }
            // 转义双引号
            String param = object.toString();
            // The JSON travels inside a double-quoted script string, so its quotes are escaped:
            // {"state":1} becomes {\"state\":1}, which the page receives as the original JSON
            // text.
            param = param.replace("\"", "\\\"");
            return buildZmxyAuthUrl(state, param);
        }

        private String buildZmxyAuthUrl(int state, String bizNO) {
            Logger.debug(logTag, ", [buildZmxyAuthCallback] ...");
            // Both arguments arrive as strings: state 1 with text P gives zmxyAuthCallback("1",
            // "P").
            return "javascript:zmxyAuthCallback(\"" + state + "\", \"" + bizNO + "\")";
        }

        /**
         * 分享功能
         *
         * @param platform  第三方平台
         */
        @JavascriptInterface
        public void zyShareToType(final String platform, final int roomType) {
            // Sharing is moved to the main thread because it may ask for permissions and inflates
            // a layout.
            AsyncUtils.runOnMainThread(() -> shareToType(platform, roomType));
        }

        /**
         * 点赞
         */
        @JavascriptInterface
        public void selectionThumbUp(final int roomType, final int columnType) {
            // The room type and column type are posted together as a PairValue event, in that
            // order.
            AsyncUtils.runOnMainThread(() -> EventBusTop.getDefault().post(new PairValue(roomType, columnType)));
        }

        /**
         * 获取App设置状态
         * <p>
         * {
         * "a":true
         * }
         */
        @JavascriptInterface
        public void getAppState() {
            AppState appState = new AppState();
            Logger.debug("getAppState:" + JsonUtil.toJson(appState));
            // The state is read now, while callJs delivers it later on the main thread as
            // sy_native2Js_getAppState.
            callJs("getAppState", JsonUtil.toJson(appState));
        }

        public void callJs(String methodName, String param) {
            // param is inserted as raw script, so it must already be a valid script expression
            // such as a JSON object; the result is a call like sy_native2Js_name({...}).
            AsyncUtils.runOnMainThread(() -> loadUrl(nativeCallPrefix + methodName + "(" + param + ")"));
        }

        /**
         * 绑定手机
         */
        @JavascriptInterface
        public void zyBindPhone(int code) {
            // The result comes back through the host's onActivityResult, which has to be forwarded
            // to this view so the page's syliveBindPhoneCallback gets called.
            AsyncUtils.runOnMainThread(() -> ((Activity) getContext()).startActivityForResult(
                    BindPhoneActivity.newIntent(getContext()), bindPhoneRequestCode));
        }

        /**
         * 去给好评
         */
        @JavascriptInterface
        public void givePraise() {
            AsyncUtils.runOnMainThread(() -> {
                // Whether the app market could be opened is recorded in the praise event, with
                // "web" as the source.
                boolean isOpen = ScreenUtils.openAppMarket(getContext());
                new EventGivePraise().setOpenMarket(isOpen).setFrom("web").sendEvent();
            });
        }
    }


}
