// Stand-in for the maker's SDK class stark.common.basic.utils.RxUtil (not served by any registry).
package stark.common.basic.utils;

import android.util.Log;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Cancellable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Runs {@link Callback#doBackground} on the io scheduler and hands each emitted value to
 * {@link Callback#accept} on the main thread. Unlike an Observable's emitter this one passes null on,
 * as callers report a failure that way.
 */
public class RxUtil {
    public static <T> void create(Callback<T> callback) {
        Schedulers.io().scheduleDirect(() -> {
            try {
                callback.doBackground(new MainEmitter<>(callback));
            } catch (RuntimeException e) {
                Log.e("RxUtil", "doBackground failed", e);
            }
        });
    }

    public interface Callback<T> {
        void doBackground(ObservableEmitter<T> emitter);

        void accept(T t);
    }

    private static class MainEmitter<T> implements ObservableEmitter<T> {
        private final Callback<T> mCallback;

        MainEmitter(Callback<T> callback) {
            mCallback = callback;
        }

        @Override
        public void onNext(T t) {
            AndroidSchedulers.mainThread().scheduleDirect(() -> mCallback.accept(t));
        }

        @Override
        public void onError(Throwable e) {
            Log.e("RxUtil", "doBackground failed", e);
        }

        @Override
        public void onComplete() {
        }

        @Override
        public void setDisposable(Disposable d) {
        }

        @Override
        public void setCancellable(Cancellable c) {
        }

        @Override
        public boolean isDisposed() {
            return false;
        }

        @Override
        public ObservableEmitter<T> serialize() {
            return this;
        }

        @Override
        public boolean tryOnError(Throwable e) {
            onError(e);
            return true;
        }
    }
}
