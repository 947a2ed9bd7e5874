/*
 * Subscribes RxJava 1 observables with fixed threading. The toSubscribe overloads run the source
 * on the io scheduler and deliver results on the Android main thread, while toSubscribeMain keeps
 * both on the main thread. The create, just and from helpers build an observable from a
 * SyncOnSubscribe, a single mapped value or a mapped iterable, then hand it to the matching
 * toSubscribe overload. Each method returns the Subscription so the caller can unsubscribe.
 */
package com.cymevio.base.util;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.observables.SyncOnSubscribe;
import rx.schedulers.Schedulers;

public class RxUtil {


    /**
     * subscribeOn(io) runs the subscription and all upstream work, including any map step, on an
     * io thread; observeOn hands each notification to the main thread.
     */
    public static <T> Subscription toSubscribe(Observable<T> observable, Subscriber<T> subscriber) {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public static <T> Subscription toSubscribe(Observable<T> observable, Action1<T> onNext) {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext);
    }
    public static <T> Subscription toSubscribe(Observable<T> observable, Action1<T> onNext, Action1<Throwable> onError) {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext,onError);
    }

    /**
     * Subscribes with an empty onNext and no onError, so no callback here handles an error from
     * the source.
     */
    public static <T> Subscription toSubscribeMain(Observable<T> observable) {
        return observable.subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<T>() {
                    @Override
                    public void call(T t) {
                    }
                });
    }
    public static <T> Subscription toSubscribeMain(Observable<T> observable, Action1<T> onNext, Action1<Throwable> onError) {
        return observable.subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext,onError);
    }


    public static <S,T> Subscription create(SyncOnSubscribe<S,T> create , Subscriber<T> subscriber){
        return toSubscribe(Observable.create(create),subscriber);
    }

    public static <S,T> Subscription create(SyncOnSubscribe<S,T> create , Action1<T> onNext){
        return toSubscribe(Observable.create(create),onNext);
    }
    public static <S,T> Subscription create(SyncOnSubscribe<S,T> create , Action1<T> onNext,Action1<Throwable> onError){
        return toSubscribe(Observable.create(create),onNext,onError);
    }


    /**
     * Emits t1 once, applies mapper on the io thread and delivers the single result on the main
     * thread.
     */
    public static <T1,P> Subscription just(T1 t1, Func1<T1,P> mapper , Subscriber<P> subscriber){
        return toSubscribe(Observable.just(t1).map(mapper),subscriber);
    }
    public static <T1,P> Subscription just(T1 t1, Func1<T1,P> mapper , Action1<P> onNext){
        return toSubscribe(Observable.just(t1).map(mapper),onNext);
    }
    public static <T1,P> Subscription just(T1 t1, Func1<T1,P> mapper , Action1<P> onNext, Action1<Throwable> onError){
        return toSubscribe(Observable.just(t1).map(mapper),onNext,onError);
    }
    public static <T1,P> Subscription from(Iterable<? extends T1> items, Func1<T1,P> mapper , Action1<P> onNext, Action1<Throwable> onError){
        return toSubscribe(Observable.from(items).map(mapper),onNext,onError);
    }
}
