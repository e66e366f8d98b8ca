package io.ralsavio.job.utils.rx;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.CompletableTransformer;
import io.reactivex.rxjava3.core.FlowableTransformer;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.SingleTransformer;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The threads of the app's streams: the work runs on the io scheduler and the result is observed
 * on the main thread. A Java class, so that callers can read mainThreadScheduler both as a property
 * and through getMainThreadScheduler().
 */
public class SchedulerProvider {

    public final Scheduler mainThreadScheduler = AndroidSchedulers.mainThread();

    public Scheduler getMainThreadScheduler() {
        return mainThreadScheduler;
    }

    public Scheduler getIOThreadScheduler() {
        return Schedulers.io();
    }

    public <T> SingleTransformer<T, T> ioToMainSingleScheduler() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(mainThreadScheduler);
    }

    public <T> FlowableTransformer<T, T> ioToMainFlowableScheduler() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(mainThreadScheduler);
    }

    public <T> ObservableTransformer<T, T> ioToMainObservableScheduler() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(mainThreadScheduler);
    }

    public CompletableTransformer ioCompletableScheduler() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(mainThreadScheduler);
    }

    /** The same for an RxJava 2 Flowable (the paged lists of RxPagedListBuilder). */
    public <T> io.reactivex.FlowableTransformer<T, T> ioToMainFlowableScheduler2() {
        return upstream -> upstream.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.from(new Handler(Looper.getMainLooper())::post));
    }
}
