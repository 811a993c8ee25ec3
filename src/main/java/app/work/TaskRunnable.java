/*
 * Bundles many unrelated callbacks into one Runnable type. The kind field picks the action, and
 * target and arg are the two values that action works on, cast to the types it expects. Callers
 * must pair each kind with matching argument types, or run throws ClassCastException. Kinds 0 and
 * 3 are the per-task wrappers used by SerialExecutor. The other kinds finish futures, notify
 * constraint listeners, register providers, load images with Glide, or set a search adapter.
 */
package app.work;

import android.app.job.JobParameters;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.music.ui.ArtistAlbumViewHolder;
import app.work2.FontCallback;
import app.work2.ProviderHolder;
import cache.DiskCacheStrategy;
import checks.Intrinsics;
import concurrent.ListenableFuture;
import constraints.ConstraintTracker;
import controllers.ConstraintController;
import database.RoomDatabase;
import database.InvalidationTracker;
import database.Observer;
import database.ObserverWrapper;
import foreground.WorkForegroundRunnable;
import futures.SettableFuture;
import futures.StopMarker;
import inject.Provider;
import my.app.mixoomy.MainActivityMusic;
import my.app.mixoomy.MainApp;
import my.app.mixoomy.R;
import options.BaseRequestOptions;
import request.RequestOptions;
import providers.SetProvider;
import providers.SingleProvider;
import results.FailureResult;
import signature.ObjectKey;

/** Runs one of several small tasks, chosen by {@code kind}, on its two arguments. */
public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run: values 0 to 10, 12 and 13 have their own case, and any other
     * value, 11 included, reaches default.
     */
    public final int kind;
    public final Object arg;
    /**
     * The object the action is performed on; for kinds 0 and 3 it is the owning SerialExecutor.
     */
    public final Object target;

    /**
     * The first argument becomes target and the second becomes arg, the order in which each case
     * casts them.
     */
    public TaskRunnable(Object arg0, int kind, Object arg1) {
        this.kind = kind;
        this.target = arg0;
        this.arg = arg1;
    }

    /**
     * Fixes kind 3, the null-checking task wrapper.
     */
    public TaskRunnable(SerialExecutor serialExecutor, Runnable runnable) {
        this.kind = 3;
        this.target = serialExecutor;
        this.arg = runnable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                final SerialExecutor serialExecutor = (SerialExecutor) this.target;
                final Runnable runnable = (Runnable) this.arg;
                // Calling getClass throws NullPointerException on a null executor before the task
                // runs.
                serialExecutor.getClass();
                // The finally block lets the SerialExecutor start the next task even when this one
                // throws, so one failing task does not stall the queue.
                try {
                    runnable.run();
                } finally {
                    serialExecutor.scheduleNext();
                }
                break;
            // Delivers a loaded typeface to the font callback.
            case 1:
                ((FontCallback) this.target).onFontRetrieved((Typeface) this.arg);
                break;
            case 2:
                RoomDatabase databaseHolder = (RoomDatabase) this.target;
                final String[] tables = (String[]) this.arg;
                Intrinsics.checkNotNullParameter("this$0", databaseHolder);
                Intrinsics.checkNotNullParameter("$tables", tables);
                // The table names are copied before use, so the caller's array is not the one
                // handed on.
                InvalidationTracker invalidationTracker = databaseHolder.invalidationTracker;
                String[] tableNames = Arrays.copyOf(tables, tables.length);
                invalidationTracker.getClass();
                Intrinsics.checkNotNullParameter("tables", tableNames);
                synchronized (invalidationTracker.observerMap) {
                    Iterator iterator = invalidationTracker.observerMap.iterator();
                    while (true) {
                        // Holds observerMap's lock while walking the observers. The loop exits
                        // only through this return once the iterator is exhausted, so control
                        // never falls into case 3.
                        if (!iterator.hasNext()) {
                            return;
                        }
                        Map.Entry entry = (Map.Entry) iterator.next();
                        Intrinsics.checkNotNullExpressionValue("(observer, wrapper)", entry);
                        Observer observer = (Observer) entry.getKey();
                        ObserverWrapper wrapper = (ObserverWrapper) entry.getValue();
                        observer.getClass();
                    }
                }
            case 3:
                final Runnable command = (Runnable) this.arg;
                final SerialExecutor executor = (SerialExecutor) this.target;
                Intrinsics.checkNotNullParameter("$command", command);
                Intrinsics.checkNotNullParameter("this$0", executor);
                // Behaves like kind 0 but with null checks. The break inside try still runs the
                // finally block, so scheduleNext follows every command, whether it returned or
                // threw.
                try {
                    command.run();
                    break;
                } finally {
                    executor.scheduleNext();
                }
            case 4:
                WorkerWrapper workerWrapper = (WorkerWrapper) this.target;
                ListenableFuture listenableFuture = (ListenableFuture) this.arg;
                // If the wrapper's result future already holds a stop marker, the future in arg is
                // cancelled with interruption allowed; otherwise nothing happens.
                if (workerWrapper.resultFuture.value instanceof StopMarker) {
                    listenableFuture.cancel(true);
                }
                break;
            case 5:
                List list = (List) this.target;
                ConstraintTracker constraintTracker = (ConstraintTracker) this.arg;
                Intrinsics.checkNotNullParameter("$listenersList", list);
                Intrinsics.checkNotNullParameter("this$0", constraintTracker);
                // Each listener is given the tracker's state, read again on each pass, stores it
                // as its current value, and re-evaluates through its callback.
                for (ConstraintController constraintListener : (List<ConstraintController>) list) {
                    Object currentState = constraintTracker.currentState;
                    constraintListener.currentValue = currentState;
                    constraintListener.updateCallback(constraintListener.callback, currentState);
                }
                break;
            case 6:
                WorkForegroundRunnable foregroundWorkerRunner = (WorkForegroundRunnable) this.target;
                SettableFuture settableFuture = (SettableFuture) this.arg;
                // Unless the runner's future was stopped, the result future is chained to the
                // worker's foreground info and completes when that does; otherwise it is
                // cancelled.
                if (!(foregroundWorkerRunner.future.value instanceof StopMarker)) {
                    settableFuture.setFuture(foregroundWorkerRunner.worker.getForegroundInfoAsync());
                } else {
                    settableFuture.cancel(true);
                }
                break;
            case 7:
                ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) this.target;
                ListenableFuture innerFuture = (ListenableFuture) this.arg;
                Intrinsics.checkNotNullParameter("this$0", constraintTrackingWorker);
                Intrinsics.checkNotNullParameter("$innerFuture", innerFuture);
                // Under the worker's w lock, a set x flag completes future y with a failure
                // result; otherwise y follows the inner future.
                synchronized (constraintTrackingWorker.w) {
                    if (constraintTrackingWorker.x) {
                        SettableFuture workerFuture = constraintTrackingWorker.y;
                        Intrinsics.checkNotNullExpressionValue("future", workerFuture);
                        workerFuture.set(new FailureResult());
                    } else {
                        constraintTrackingWorker.y.setFuture(innerFuture);
                    }
                }
                break;
            case 8:
                JobInfoSchedulerService jobInfoSchedulerService = (JobInfoSchedulerService) this.target;
                JobParameters jobParameters = (JobParameters) this.arg;
                // Passing false tells JobScheduler that the job does not need to be rescheduled.
                jobInfoSchedulerService.jobFinished(jobParameters, false);
                break;
            case 9:
                SingleProvider singleProvider = (SingleProvider) this.target;
                Provider provider = (Provider) this.arg;
                // A provider may be set only once: the delegate must still be the EMPTY sentinel,
                // or IllegalStateException is thrown. The pending holder is taken and cleared
                // under the lock but handled outside it, so its handler runs without holding
                // singleProvider's monitor.
                if (singleProvider.delegate == SingleProvider.EMPTY) {
                    ProviderHolder providerHolder = null;
                    synchronized (singleProvider) {
                        ProviderHolder pending = singleProvider.pendingHolder;
                        singleProvider.pendingHolder = null;
                        singleProvider.delegate = provider;
                        providerHolder = pending;
                    }
                    if (providerHolder != null) providerHolder.handle(provider);
                    break;
                } else {
                    throw new IllegalStateException("provide() can be called only once.");
                }
            case 10:
                SetProvider setProvider = (SetProvider) this.target;
                Provider valueProvider = (Provider) this.arg;
                synchronized (setProvider) {
                    // While values is null, the provider is kept for later. Once values exists,
                    // the provider is resolved at once by calling get() under the lock.
                    if (setProvider.values == null) {
                        setProvider.providers.add(valueProvider);
                    } else {
                        setProvider.values.add(valueProvider.get());
                    }
                }
                break;
            case 12:
                MainActivityMusic mainActivityMusic = (MainActivityMusic) this.target;
                Intent intent = (Intent) this.arg;
                mainActivityMusic.getClass();
                try {
                    // Loads the image from the intent's data URI into the expanded view and
                    // removes its tint. Any exception here, including one from a null intent,
                    // switches to the catch branch.
                    RequestManager requestManager = Glide.get(mainActivityMusic).c(mainActivityMusic);
                    Uri data = intent.getData();
                    requestManager.getClass();
                    RequestBuilder drawableBuilder = new RequestBuilder(requestManager.glide, requestManager, Drawable.class, requestManager.context);
                    RequestBuilder request = drawableBuilder.load(data);
                    // For android.resource URIs, the request is also passed through
                    // drawableBuilder.x.
                    if (data != null && "android.resource".equals(data.getScheme())) {
                        request = drawableBuilder.x(request);
                    }
                    request.into((ImageView) mainActivityMusic.findViewById(R.id.ExpandedImageView));
                    ((ImageView) mainActivityMusic.findViewById(R.id.ExpandedImageView)).setImageTintList(null);
                } catch (Exception e) {
                    // Fall back to the default album icon, tinted
                    RequestManager requestManager = Glide.get(mainActivityMusic).c(mainActivityMusic);
                    Integer albumIcon = Integer.valueOf(R.drawable.ic_album_24);
                    requestManager.getClass();
                    RequestBuilder drawableBuilder = new RequestBuilder(requestManager.glide, requestManager, Drawable.class, requestManager.context);
                    drawableBuilder.x(drawableBuilder.load(albumIcon)).into((ImageView) mainActivityMusic.findViewById(R.id.ExpandedImageView));
                    ((ImageView) mainActivityMusic.findViewById(R.id.ExpandedImageView)).setImageTintList(MainApp.instance.textColorStates);
                }
                break;
            case 13:
                ArtistAlbumViewHolder artistAlbumViewHolder = (ArtistAlbumViewHolder) this.target;
                byte[] imageBytes = (byte[]) this.arg;
                ImageView imageView = artistAlbumViewHolder.backgroundImage;
                try {
                    BaseRequestOptions baseOptions = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.DEFAULT);
                    // Using the current time as the signature gives each load a new cache key, so
                    // the bytes are decoded again rather than served from an earlier cached
                    // result.
                    String signatureValue = String.valueOf(System.currentTimeMillis());
                    RequestOptions requestOptions = (RequestOptions) baseOptions.signature(new ObjectKey(signatureValue));
                    // The context is read from owner.contextRef at load time. Any exception from
                    // the load is printed, and the view keeps its previous image.
                    Glide.with((Context) artistAlbumViewHolder.owner.contextRef.get()).asDrawable().load(imageBytes).apply(requestOptions).into(imageView);
                    imageView.setImageTintList(null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                Context context = (Context) this.target;
                List titles = (List) this.arg;
                try {
                    // The titles become the suggestion list of the shared search field, and any
                    // exception while setting the adapter is discarded.
                    MainApp.instance.searchAutoComplete.setAdapter(new ArrayAdapter(context, R.layout.autocomplete_view, R.id.AutoCompleteTitleArtist, titles));
                } catch (Exception e) {
                }
                break;
        }
    }
}
