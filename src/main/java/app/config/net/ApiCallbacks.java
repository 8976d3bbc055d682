/*
 * Subscribes an RxJava Observable so the request runs on the io scheduler and its result arrives
 * on the Android main thread. Each emission or error is then turned into exactly one of the two
 * ApiCallback methods. Success or failure is judged by the server code inside the response, not
 * only by whether the stream errored.
 */
package app.config.net;

import com.quadavex.media.entity.BaseEntity;

import app.error.ApiConfig;
import app.error.ErrorMessages;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Request callbacks: the request runs on the io thread and the callback on the main thread;
 * onSuccess when the code is RESULT_OK, otherwise onFailure.
 */
public class ApiCallbacks {

    public static <T> void enqueue(Observable<T> observable, ApiCallback<T> callback) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<T>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(T t) {
                        // Only BaseEntity responses are checked. A code other than RESULT_OK goes
                        // to onFailure with the server's own code and msg. Anything else,
                        // including values that are not BaseEntity, goes to onSuccess.
                        if (t instanceof BaseEntity && ((BaseEntity) t).code != ApiConfig.RESULT_OK) {
                            callback.onFailure(((BaseEntity) t).code, ((BaseEntity) t).msg);
                        } else {
                            callback.onSuccess(t);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors from the stream carry no server code, so -1 is passed along with
                        // the text ErrorMessages builds from the throwable.
                        callback.onFailure(-1, ErrorMessages.getErrorMessage(e));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Both methods run on the main thread because of observeOn, so implementations can update
     * views directly.
     */
    public interface ApiCallback<T> {
        void onSuccess(T data);

        void onFailure(int code, String msg);
    }
}
