// Stand-in for androidx.room:room-rxjava3 (not served here): only what the app calls.
package androidx.room.rxjava3;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;

import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** RxJava 3 streams over Room queries, as the generated DAOs use them. */
public final class RxRoom {
    private static final Object SIGNAL = new Object();

    private RxRoom() {
    }

    /**
     * Runs the query on the database's query (or transaction) executor when subscribed, and again
     * each time one of the tables changes. A null result emits nothing.
     */
    @NonNull
    public static <T> Flowable<T> createFlowable(@NonNull RoomDatabase database, boolean inTransaction,
            @NonNull String[] tableNames, @NonNull Callable<T> callable) {
        Executor executor = inTransaction ? database.getTransactionExecutor() : database.getQueryExecutor();
        Scheduler scheduler = Schedulers.from(executor);
        Maybe<T> query = Maybe.fromCallable(callable);
        return tableChanges(database, tableNames)
                .subscribeOn(scheduler)
                .unsubscribeOn(scheduler)
                .observeOn(scheduler)
                .concatMapMaybe(signal -> query);
    }

    /** Runs the query once per subscription; a failure (e.g. EmptyResultSetException) is the error. */
    @NonNull
    public static <T> Single<T> createSingle(@NonNull Callable<? extends T> callable) {
        return Single.create(emitter -> {
            try {
                T result = callable.call();
                if (result == null) {
                    emitter.tryOnError(new EmptyResultSetException("Query returned null"));
                } else {
                    emitter.onSuccess(result);
                }
            } catch (Throwable error) {
                emitter.tryOnError(error);
            }
        });
    }

    /** One signal at subscription, then one per invalidation of any of the tables. */
    private static Flowable<Object> tableChanges(RoomDatabase database, String[] tableNames) {
        return Flowable.create(emitter -> {
            InvalidationTracker.Observer observer = new InvalidationTracker.Observer(tableNames) {
                @Override
                public void onInvalidated(@NonNull Set<String> tables) {
                    if (!emitter.isCancelled()) {
                        emitter.onNext(SIGNAL);
                    }
                }
            };
            if (!emitter.isCancelled()) {
                InvalidationTracker tracker = database.getInvalidationTracker();
                tracker.addObserver(observer);
                emitter.setDisposable(Disposable.fromAction(() -> tracker.removeObserver(observer)));
            }
            if (!emitter.isCancelled()) {
                emitter.onNext(SIGNAL);
            }
        }, BackpressureStrategy.LATEST);
    }
}
