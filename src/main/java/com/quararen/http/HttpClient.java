/*
 * Sends GET and POST calls to the configured API server through RxJava. call() builds the OkHttp
 * request and picks the network or the cached reply text according to the cache mode. It then
 * parses the reply on an IO thread into an envelope and hands success or failure to the callback
 * on the main thread. Every public entry funnels into call() with a reply kind, execute() makes
 * the blocking network call once per subscription, and parse() shapes the envelope from the
 * callback's data type. Subscribers stay in requestQueue until they finish or fail, and the cache
 * map keeps the last code-0 reply text of each request key.
 */
package com.quararen.http;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quararen.base.error.CodeException;
import com.quararen.base.http.HttpFinishInfo;
import com.quararen.http.bean.BaseBean;
import com.quararen.net.http.HttpClientProvider;
import com.quararen.network.core.NetworkClient;
import com.quararen.request.CachePolicy;
import com.quararen.request.RequestParams;
import com.quararen.request.TimeoutConfig;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.Subscriptions;

/**
 * Calls the API server: each call runs on an IO thread, its reply envelope is parsed into the
 * callback's type and handed to the callback on the main thread. The returned Subscriber cancels
 * the call when unsubscribed.
 */
public class HttpClient {
    private static final String TAG = "HttpClient";
    private static final HttpClient INSTANCE = new HttpClient();
    private static final Gson GSON = new Gson();
    /** What the reply is: an envelope checked for its code, an envelope taken whole, plain text. */
    private static final int ENVELOPE = 0, RAW = 1, TEXT = 2;

    /** The calls in flight; clear() cancels them all. */
    public final CompositeSubscription requestQueue = new CompositeSubscription();
    /** The last good reply of each request made with a cache mode. */
    private final Map<String, String> cache = new ConcurrentHashMap<>();

    public static HttpClient getInstance() {
        return INSTANCE;
    }

    public static <T> Subscriber<?> get(String path, HttpCallback<T> callback) {
        return get(path, new RequestParams(), callback);
    }

    public static <T> Subscriber<?> get(String path, RequestParams params, HttpCallback<T> callback) {
        return INSTANCE.call(false, path, params, callback, ENVELOPE);
    }

    public static <T> Subscriber<?> post(String path, RequestParams params, HttpCallback<T> callback) {
        return INSTANCE.call(true, path, params, callback, ENVELOPE);
    }

    /**
     * A POST whose envelope goes to onSuccess whatever its code.
     */
    public static <T> Subscriber<?> postRaw(String path, RequestParams params, HttpCallback<T> callback) {
        return INSTANCE.call(true, path, params, callback, RAW);
    }

    public static <T> Subscriber<?> request(String path, RequestParams params, HttpCallback<T> callback) {
        return post(path, params, callback);
    }

    /**
     * A GET whose reply body, not an envelope, goes to onSuccess as a String.
     */
    public static Subscriber<?> getString(String path, HttpCallback<String> callback) {
        return INSTANCE.call(false, path, new RequestParams(), callback, TEXT);
    }

    private Subscriber<?> call(boolean post, String path, RequestParams params, HttpCallback<?> callback,
                               int kind) {
        Request request = buildRequest(post, path, params);
        // The key joins the full URL and the params' map text, so a POST, whose params are not in
        // the URL, is still told apart by its params. Without a cache mode there is no key, and
        // nothing is read or written.
        String cacheKey = params.getCacheMode() == null ? null : request.url() + " " + params;
        // Building this Observable makes no call yet, because execute only calls when subscribed,
        // so replacing it below with cached text costs nothing.
        Observable<String> body = execute(request, params.getTimeout());
        String cached = cacheKey == null ? null : cache.get(cacheKey);
        // CacheFirst with a hit never touches the network. The other mode with a hit falls back to
        // the cached text on any failure of the call, a non-2xx status included. Without a hit
        // both modes just use the network.
        if (cached != null && params.getCacheMode() == CachePolicy.Mode.CacheFirst) {
            body = Observable.just(cached);
        } else if (cached != null) {
            body = body.onErrorResumeNext(Observable.just(cached));
        }
        // Applied after the cache choice, so a retry transformer resubscribes to execute and makes
        // a fresh call; it must keep emitting Strings for the map step below.
        if (params.getTransformer() != null) {
            body = (Observable<String>) params.getTransformer().call(body);
        }
        // With no callback the data is parsed as a plain Object, so the envelope's code can still
        // be read.
        Type type = callback == null ? Object.class : callback.getDataType();
        Subscriber<BaseBean<?>> subscriber = new Subscriber<BaseBean<?>>() {
            @Override
            public void onNext(BaseBean<?> bean) {
                // Only code 0 counts as success; RAW passes any envelope to onSuccess, with info
                // carrying the real code.
                boolean success = bean.getCode() == 0;
                HttpFinishInfo info = new HttpFinishInfo(success, bean.getCode(), bean.getError());
                if (success || kind == RAW) {
                    Object data = bean.getResult();
                    if (callback != null) {
                        callback.deliverSuccess(data, info);
                    }
                    return;
                }
                // A nonzero code is offered first to the global handler, and when the handler
                // claims it, the failure reaches the callback with false as its last argument.
                ErrorCodeHandler handler = NetworkClient.getErrorCodeHandler();
                boolean handled = handler != null && handler.onErrorCode(bean.getCode());
                if (callback != null) {
                    callback.deliverFailure(new CodeException(bean.getCode(), bean.getError()), info, !handled);
                }
            }

            @Override
            public void onError(Throwable e) {
                requestQueue.remove(this);
                if (callback != null) {
                    // Code -1 marks a failure with no envelope: a network error, a non-2xx status,
                    // or an exception thrown while parsing in map.
                    callback.deliverFailure(e, new HttpFinishInfo(false, -1, e.getMessage()), true);
                }
            }

            @Override
            public void onCompleted() {
                requestQueue.remove(this);
            }
        };
        // Added before subscribing, so clear() can cancel the call while it is still in flight.
        requestQueue.add(subscriber);
        if (callback != null) {
            callback.attach(subscriber);
        }
        body.map(text -> {
            // Runs on the IO thread because of subscribeOn. TEXT wraps the raw body as a code-0
            // envelope whose data is the text. Only code-0 replies are cached, so a cached hit was
            // a success when it was stored.
            BaseBean<?> bean = kind == TEXT ? new BaseBean<>(0, null, text) : parse(text, type);
            if (cacheKey != null && bean.getCode() == 0) {
                cache.put(cacheKey, text);
            }
            return bean;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
        return subscriber;
    }

    /**
     * The envelope with its data parsed into the type; the envelope itself stands as the data
     * when the type is a BaseBean.
     */
    private static BaseBean<?> parse(String text, Type type) {
        // For example, BaseBean<User> gives the raw type BaseBean, User gives User, and a plain
        // class stays itself.
        Class<?> rawType = type instanceof ParameterizedType
                ? (Class<?>) ((ParameterizedType) type).getRawType() : (Class<?>) type;
        if (rawType == BaseBean.class) {
            // A BaseBean<Void> is read raw: Gson can't make a Void, and its data is null anyway.
            boolean noData = type instanceof ParameterizedType
                    && ((ParameterizedType) type).getActualTypeArguments()[0] == Void.class;
            BaseBean<?> bean = GSON.fromJson(text, noData ? BaseBean.class : type);
            // Code and message stay at the top level while the callback's data is the whole parsed
            // envelope.
            return new BaseBean<>(bean.getCode(), bean.getError(), bean);
        }
        // Void data is read as Object and then dropped, so a Void callback gets the code and
        // message with null data.
        Type dataType = rawType == Void.class ? Object.class : type;
        BaseBean<?> bean = GSON.fromJson(text, TypeToken.getParameterized(BaseBean.class, dataType).getType());
        return rawType == Void.class ? new BaseBean<>(bean.getCode(), bean.getError(), null) : bean;
    }

    private static Request buildRequest(boolean post, String path, RequestParams params) {
        // Because call() builds the request before subscribing, a URL that HttpUrl.get rejects
        // throws on the caller's thread rather than reaching onError.
        HttpUrl.Builder url = HttpUrl.get(NetworkClient.url(path)).newBuilder();
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            // Values are sent as String.valueOf text in the map's insertion order.
            if (entry.getValue() == null) {
                continue;
            }
            if (post) {
                form.add(entry.getKey(), String.valueOf(entry.getValue()));
            } else {
                url.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        Request.Builder builder = new Request.Builder().url(url.build());
        // Headers are read from the config for each request, so changed values apply to the next
        // call.
        NetworkClient.addHeaders(builder);
        if (post) {
            builder.post(form.build());
        }
        if (NetworkClient.isDebug()) {
            Log.d(TAG, (post ? "POST " : "GET ") + url.build() + " " + params);
        }
        return builder.build();
    }

    /**
     * One network call per subscription (so a retry makes a new call); unsubscribing cancels it.
     */
    private static Observable<String> execute(Request request, TimeoutConfig timeout) {
        return Observable.unsafeCreate(subscriber -> {
            // Runs at subscribe time on the IO thread, once per subscription.
            OkHttpClient client = HttpClientProvider.getClient();
            if (timeout != null) {
                // OkHttp's newBuilder shares the base client's connection pool and dispatcher, so
                // only the three timeouts differ for this call.
                client = client.newBuilder()
                        .connectTimeout(timeout.connectTimeout, TimeUnit.MILLISECONDS)
                        .writeTimeout(timeout.writeTimeout, TimeUnit.MILLISECONDS)
                        .readTimeout(timeout.readTimeout, TimeUnit.MILLISECONDS)
                        .build();
            }
            Call call = client.newCall(request);
            // Registered before the blocking execute, so unsubscribing mid-call cancels the
            // request.
            subscriber.add(Subscriptions.create(call::cancel));
            // Try-with-resources closes the response on every path, including the thrown status
            // error.
            try (Response response = call.execute()) {
                if (!response.isSuccessful()) {
                    // A non-2xx status becomes a CodeException carrying the HTTP status and
                    // reason, and it reaches onError through the catch below.
                    throw new CodeException(response.code(), response.message());
                }
                String text = response.body().string();
                subscriber.onNext(text);
                subscriber.onCompleted();
            } catch (IOException | RuntimeException e) {
                subscriber.onError(e);
            }
        });
    }
}
