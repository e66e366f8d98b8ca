// Stand-in for androidx.paging:paging-rxjava2 (not served here): only what the app calls.
package androidx.paging;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.arch.core.executor.ArchTaskExecutor;

import java.util.concurrent.Executor;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * Builds a stream of PagedLists over a DataSource.Factory (RxJava 2). The first list is built on
 * subscription; each time its DataSource is invalidated (for Room: a write to its tables) a new
 * DataSource and a new list, starting from the last loaded key, are built and emitted.
 */
public final class RxPagedListBuilder<Key, Value> {
    private final DataSource.Factory<Key, Value> mFactory;
    private final PagedList.Config mConfig;
    @Nullable
    private PagedList.BoundaryCallback<Value> mBoundaryCallback;

    public RxPagedListBuilder(@NonNull DataSource.Factory<Key, Value> dataSourceFactory, @NonNull PagedList.Config config) {
        mFactory = dataSourceFactory;
        mConfig = config;
    }

    /** Told when the list has loaded nothing, or its first or last item. */
    @NonNull
    public RxPagedListBuilder<Key, Value> setBoundaryCallback(@Nullable PagedList.BoundaryCallback<Value> boundaryCallback) {
        mBoundaryCallback = boundaryCallback;
        return this;
    }

    /** Lists are built off the main thread and delivered on it. */
    @NonNull
    public Flowable<PagedList<Value>> buildFlowable(@NonNull BackpressureStrategy backpressureStrategy) {
        Executor notifyExecutor = ArchTaskExecutor.getMainThreadExecutor();
        Executor fetchExecutor = ArchTaskExecutor.getIOThreadExecutor();
        Scheduler buildScheduler = Schedulers.io();
        return Observable.<PagedList<Value>>create(emitter ->
                        new ListBuilder(emitter, notifyExecutor, fetchExecutor, buildScheduler).next())
                .subscribeOn(buildScheduler)
                .observeOn(Schedulers.from(notifyExecutor))
                .toFlowable(backpressureStrategy);
    }

    private final class ListBuilder implements DataSource.InvalidatedCallback {
        private final ObservableEmitter<PagedList<Value>> mEmitter;
        private final Executor mNotifyExecutor;
        private final Executor mFetchExecutor;
        private final Scheduler mBuildScheduler;
        @Nullable
        private DataSource<Key, Value> mDataSource;
        @Nullable
        private PagedList<Value> mList;

        ListBuilder(ObservableEmitter<PagedList<Value>> emitter, Executor notifyExecutor, Executor fetchExecutor,
                Scheduler buildScheduler) {
            mEmitter = emitter;
            mNotifyExecutor = notifyExecutor;
            mFetchExecutor = fetchExecutor;
            mBuildScheduler = buildScheduler;
            emitter.setCancellable(this::release);
        }

        @SuppressWarnings("unchecked")
        synchronized void next() {
            if (mEmitter.isDisposed()) {
                return;
            }
            Key initialKey = mList == null ? null : (Key) mList.getLastKey();
            PagedList<Value> list;
            do {
                release();
                mDataSource = mFactory.create();
                mDataSource.addInvalidatedCallback(this);
                list = new PagedList.Builder<>(mDataSource, mConfig)
                        .setNotifyExecutor(mNotifyExecutor)
                        .setFetchExecutor(mFetchExecutor)
                        .setBoundaryCallback(mBoundaryCallback)
                        .setInitialKey(initialKey)
                        .build();
            } while (list.isDetached() && !mEmitter.isDisposed());
            mList = list;
            mEmitter.onNext(list);
        }

        @Override
        public void onInvalidated() {
            if (!mEmitter.isDisposed()) {
                mBuildScheduler.scheduleDirect(this::next);
            }
        }

        private synchronized void release() {
            if (mDataSource != null) {
                mDataSource.removeInvalidatedCallback(this);
                mDataSource = null;
            }
        }
    }
}
