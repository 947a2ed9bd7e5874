package com.gallania.base.util;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

/**
 * Work off the main thread with the result back on it (RxJava 2): the source and mapper run on
 * the io scheduler, the consumers on the main thread. An error without its own consumer is
 * printed.
 */
public final class RxUtil {

    private RxUtil() {
    }

    public static <T> Disposable toSubscribeMain(Observable<T> observable) {
        return toSubscribeMain(observable, Functions.emptyConsumer(), Throwable::printStackTrace);
    }

    public static <T> Disposable toSubscribeMain(Observable<T> observable, Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /** Maps the value off the main thread and hands the result, null included, to onNext on it. */
    public static <T, P> Disposable just(T value, Function<? super T, ? extends P> mapper, Consumer<? super P> onNext) {
        return just(value, mapper, onNext, Throwable::printStackTrace);
    }

    @SuppressWarnings("unchecked")
    public static <T, P> Disposable just(T value, Function<? super T, ? extends P> mapper, Consumer<? super P> onNext, Consumer<? super Throwable> onError) {
        // The result travels in a one-element array, since RxJava refuses null items.
        Observable<Object[]> mapped = Observable.just(value).map(v -> new Object[]{mapper.apply(v)});
        return toSubscribeMain(mapped, result -> onNext.accept((P) result[0]), onError);
    }
}
