/*
 * Packs a task id and up to three objects into one Runnable so a single class can be posted to
 * handlers, executors and animation callbacks. run() switches on the id, casts the stored objects
 * to the types that case expects, and does the work there or in one of three private helpers. The
 * cases cover delivering fonts and results, loading ad settings from shared preferences,
 * cookie-aware ad loading, replaying lifecycle callbacks, several analytics steps that insist on a
 * worker thread, and driving an app bar fling frame by frame. Which constructor built the object
 * decides which slot holds which argument, so callers must pair the id with the matching argument
 * order. A wrong pairing shows up only as a ClassCastException inside run().
 */
package app.task;

import android.app.job.JobParameters;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.RemoteException;
import android.security.NetworkSecurityPolicy;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.FrameLayout;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.work.ExecutionListener;
import app.work.WorkLauncherImpl;
import app.work.StartStopToken;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.internal.ads.ba;
import com.google.android.gms.internal.ads.kr;
import com.google.android.gms.internal.ads.qu;
import com.google.android.gms.internal.ads.xj;
import com.google.android.gms.internal.measurement.b0_2;
import com.google.android.gms.internal.measurement.b_2;
import com.google.android.gms.internal.measurement.f0_2;
import com.google.android.gms.internal.measurement.g2_2;
import com.google.android.gms.internal.measurement.h2_2;
import com.google.android.gms.internal.measurement.k0_2;
import com.google.android.gms.internal.measurement.k2_2;
import com.google.android.gms.internal.measurement.l2_2;
import com.google.android.gms.internal.measurement.l3_2;
import com.google.android.gms.internal.measurement.v0_2;
import com.google.android.gms.internal.measurement.y_2;
import com.google.android.gms.internal.measurement.z_2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.play.core.assetpacks.zzbn;

import app.ads.AdSettings;
import app.ads.Logger;
import app.ads.MultiHolder;
import app.ads.WebViewHelper;

import app.analytics.AnalyticsLogger;
import app.analytics.AppEvent;
import app.analytics.AppInfo;
import app.analytics.AppInstanceClient;
import app.analytics.AppServices;
import app.analytics.ConsentSettingsHolder;
import app.analytics.ConsentType;
import app.analytics.EventBundle;
import app.analytics.EventConfigs;
import app.analytics.EventDatabase;
import app.analytics.EventDispatcher;
import app.analytics.EventHelper;
import app.analytics.EventPacket;
import app.analytics.InstanceIdClient;
import app.analytics.LogArgument;
import app.analytics.LogChannel;
import app.analytics.ParamSanitizer;
import app.analytics.PostedTask;
import app.analytics.PrefsHolder;
import app.analytics.PropertyRecord;
import app.analytics.ReferrerHelper;
import app.analytics.ReferrerReceiver;
import app.analytics.AnalyticsCore;
import app.analytics.TaskHelper;
import app.analytics.UploadJob;

import app.work2.RuntimeExtras;
import app.work2.FontCallback;
import app.work2.Job;
import app.work2.WorkGenerationalId;

import app.behavior.HeaderBehavior;
import app.callback.ResultHolder;
import concurrent.ListenableFuture;
import app.cookies.CookieTask;
import app.core.AppController;
import app.names.NameMapper;
import app.panel.Holder;
import app.relay.EventRelay;
import app.ads.Callback;
import app.util.DelayHelper;
import app.viewcompat.ViewCompat;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.json.JSONObject;

import app.assets.AssetPackHost;
import app.assets.AssetPackSession;
import app.assets.JobHost;
import app.assets.Publisher;

import app.lifecycle.LifecycleState;
import app.lifecycle.OptionalTask;

import app.common.Checks;
import app.common.ServiceProvider;

/**
 * Runnable that performs one of several small tasks, selected by {@link #taskId},
 * on up to three captured objects.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Picks the branch of run(). It is final, so an instance that is posted again, as case 20 does
     * with itself, repeats the same work every time.
     */
    public final int taskId;
    /**
     * The three slots are untyped. Each case casts only the slots it reads, and a slot that no
     * case reads for this id may hold anything, including null.
     */
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;

    /**
     * Builds the id 6 task that loads ad settings. The "admob" value stored in tertiary is never
     * read, because case 6 opens the preferences file by its literal name.
     */
    public TaskRunnable(AdSettings settings, Context context) {
        this.taskId = 6;
        this.primary = settings;
        this.secondary = context;
        this.tertiary = "admob";
    }

    // The first argument is stored as the tertiary object, the others shift down by one.
    public TaskRunnable(Object primary, Object secondary, Object tertiary, int id) {
        // Case 2 depends on this shift. For new TaskRunnable(this, holder, result, 1), the holder
        // lands in primary and the result in secondary, which is exactly what case 1 reads. The
        // outer runnable ends up in tertiary, unused.
        this.taskId = id;
        this.tertiary = primary;
        this.primary = secondary;
        this.secondary = tertiary;
    }

    /**
     * Stores the arguments in the order given. The trailing int only selects this overload over
     * the shifting one and is not kept.
     */
    public TaskRunnable(Object primary, Object secondary, Object tertiary, int id, int ignore) {
        this.taskId = id;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    /**
     * Runs for any id that has no case of its own. It asks the host's session to execute job 20
     * with the bundle. The post and publish happen only when that returns true. The result is
     * unboxed, so execute must return a non-null Boolean.
     */
    private void applyBundleAndPost() {
        AssetPackHost task = (AssetPackHost) this.primary;
        Bundle bundle = (Bundle) this.secondary;
        zzbn broadcast = (zzbn) this.tertiary;
        
        AssetPackSession adsSession = task.session;
        // Throws NullPointerException here if the host has no session, before any job runs.
        adsSession.getClass();
        
        Boolean applied = (Boolean) adsSession.execute(new Job(adsSession, 20, bundle));
        
        if (applied) {
            // The broadcast task is queued on the host's handler rather than run inline, so it
            // runs on that handler's thread. publish() runs right away on the current thread.
            task.handler.post(new PostedTask(task, broadcast, 17));
            Publisher publisher = (Publisher) ((ServiceProvider) task.publisherProvider).get();
            publisher.publish();
        }
    }

    /**
     * Case 16 fills a shared AtomicReference that another thread waits on. With consent granted
     * and a bound service, it stores the id in the reference, the prefs and the settings. With
     * consent denied, it clears all three to null. A missing service or a RemoteException leaves
     * the reference as it was. In every path the finally block notifies, so the waiter always
     * wakes. The waiter must hold the same monitor and wait on it.
     */
    private void fetchAppInstanceId() {
        AtomicReference stateRef = (AtomicReference) this.primary;
        // notify() needs this monitor to be held. Without the synchronized block it would throw
        // IllegalMonitorStateException.
        synchronized (stateRef) {
            try {
                ConsentSettingsHolder consentHolder = ((AnalyticsCore) ((AppInstanceClient) this.tertiary).container).settings;
                AnalyticsCore.checkComponent(consentHolder);
                
                // Consent is checked before any service call, so a denied consent never reaches
                // the remote side.
                if (consentHolder.getConsent().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                    AppInstanceClient instanceClient = (AppInstanceClient) this.tertiary;
                    InstanceIdClient client = instanceClient.service;
                    
                    // Returning here skips onServiceCallCompleted. The finally block still
                    // notifies, and the waiter then reads whatever the reference held before.
                    if (client == null) {
                        AnalyticsLogger logger = ((AnalyticsCore) instanceClient.container).logger;
                        AnalyticsCore.checkService(logger);
                        logger.errorLog.log("Failed to get app instance id");
                        return;
                    }
                    
                    Checks.checkNotNull((AppInfo) this.secondary);
                    Object instanceId = client.getAppInstanceId((AppInfo) this.secondary);
                    // The id goes into the shared reference first. A null id still overwrites the
                    // reference with null but leaves prefs and settings untouched, because of the
                    // check below.
                    stateRef.set(instanceId);
                    
                    String currentId = (String) stateRef.get();
                    if (currentId != null) {
                        PrefsHolder prefs = ((AnalyticsCore) instanceClient.container).prefs;
                        AnalyticsCore.checkPrefs(prefs);
                        prefs.appInstanceId.set(currentId);
                        
                        ConsentSettingsHolder settings = ((AnalyticsCore) instanceClient.container).settings;
                        AnalyticsCore.checkComponent(settings);
                        settings.instanceIdPref.setValue(currentId);
                    }
                    
                    // Reached only after the remote call returns. Denied consent, a missing
                    // service and a RemoteException all skip it.
                    instanceClient.onServiceCallCompleted();
                    return;
                }
                
                // Denied consent clears the stored pref, the settings value and the shared
                // reference, so the waiter receives null.
                AnalyticsLogger logger = ((AnalyticsCore) ((AppInstanceClient) this.tertiary).container).logger;
                AnalyticsCore.checkService(logger);
                logger.infoLog.log("Analytics storage consent denied; will not get app instance id");
                
                PrefsHolder prefs = ((AnalyticsCore) ((AppInstanceClient) this.tertiary).container).prefs;
                AnalyticsCore.checkPrefs(prefs);
                prefs.appInstanceId.set(null);
                
                ConsentSettingsHolder settings = ((AnalyticsCore) ((AppInstanceClient) this.tertiary).container).settings;
                AnalyticsCore.checkComponent(settings);
                settings.instanceIdPref.setValue(null);
                stateRef.set(null);
            } catch (RemoteException e) {
                AnalyticsLogger logger = ((AnalyticsCore) ((AppInstanceClient) this.tertiary).container).logger;
                AnalyticsCore.checkService(logger);
                logger.errorLog.logWithArg("Failed to get app instance id", e);
            } finally {
                // Wake up the thread waiting for the id.
                stateRef.notify();
            }
        }
    }

    @Override
    public final void run() {
        // Every case ends by returning or throwing, so no case falls through into the next.
        switch (this.taskId) {
            // Hands a loaded typeface to the helper's callback. If no callback is set, the font is
            // dropped silently.
            case 0: {
                DelayHelper delayHelper = (DelayHelper) this.primary;
                Typeface fontType = (Typeface) this.secondary;
                FontCallback callback = (FontCallback) delayHelper.callback;
                if (callback != null) {
                    callback.onFontLoaded(fontType);
                }
                return;
            }
                
            // Second half of case 2. It runs on the handler that case 2 posted to and gives the
            // computed value to the holder.
            case 1:
                ((ResultHolder) this.primary).deliver(this.secondary);
                return;
                
            // Runs the callable on the current thread, then moves delivery onto the given
            // handler's thread through a case 1 task. Any exception from call() is swallowed and
            // null is delivered instead, so the holder cannot tell a failure from a null result.
            case 2: {
                Object taskResult = null;
                try {
                    taskResult = ((Callable) this.primary).call();
                } catch (Exception ignored) {
                }
                
                ResultHolder resultHolder = (ResultHolder) this.secondary;
                Handler handler = (Handler) this.tertiary;
                // This uses the shifting constructor. The holder becomes primary and the result
                // becomes secondary, which matches what case 1 reads.
                handler.post(new TaskRunnable(this, resultHolder, taskResult, 1));
                return;
            }
                
            // get() blocks this thread until the future completes. If the wait is interrupted or
            // the future fails, result stays true, so the listener is told true in those cases as
            // well. A future that yields a null Boolean fails on unboxing.
            case 3: {
                boolean result = true;
                try {
                    result = (Boolean) ((ListenableFuture) this.tertiary).get();
                } catch (InterruptedException ex) {
                } catch (ExecutionException ex) {
                }
                
                ((ExecutionListener) this.primary).onExecuted((WorkGenerationalId) this.secondary, result);
                return;
            }
                
            // Starts the tokened work with its runtime extras on whatever thread runs this task.
            case 4:
                ((WorkLauncherImpl) this.primary).launcher.start((StartStopToken) this.secondary, (RuntimeExtras) this.tertiary);
                return;
                
            // Forwards an event name and its parameter map to the relay's listener. A null
            // listener drops the event. A set listener must be of the cast type.
            case 5: {
                EventRelay relay = (EventRelay) this.primary;
                String eventName = (String) this.secondary;
                Map eventParams = (Map) this.tertiary;
                xj eventListener = (qu) relay.listener;
                if (eventListener != null) {
                    eventListener.b(eventName, eventParams);
                }
                return;
            }
                
            // Loads every ad setting from the private preferences file. The file and its editor
            // are fetched outside the lock, and all fields are assigned inside it, so code that
            // holds adSettings.lock sees either the old set or the complete new one. Each read
            // uses the field's current value as its default, so a missing key leaves that field
            // unchanged. For example, with no "version_code" key and versionCode at 0, it stays 0.
            case 6: {
                AdSettings adSettings = (AdSettings) this.primary;
                Context context = (Context) this.secondary;
                // Throws NullPointerException before any file access if the settings object is
                // null.
                adSettings.getClass();
                
                SharedPreferences prefs = context.getSharedPreferences("admob", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                
                synchronized (adSettings.lock) {
                    adSettings.preferences = prefs;
                    adSettings.editor = editor;
                    
                    NetworkSecurityPolicy policy = NetworkSecurityPolicy.getInstance();
                    policy.isCleartextTrafficPermitted();
                    
                    adSettings.useHttps = adSettings.preferences.getBoolean("use_https", adSettings.useHttps);
                    adSettings.contentUrlOptedOut = adSettings.preferences.getBoolean("content_url_opted_out", adSettings.contentUrlOptedOut);
                    adSettings.contentUrlHashes = adSettings.preferences.getString("content_url_hashes", adSettings.contentUrlHashes);
                    adSettings.gadIdless = adSettings.preferences.getBoolean("gad_idless", adSettings.gadIdless);
                    adSettings.contentVerticalOptedOut = adSettings.preferences.getBoolean("content_vertical_opted_out", adSettings.contentVerticalOptedOut);
                    adSettings.contentVerticalHashes = adSettings.preferences.getString("content_vertical_hashes", adSettings.contentVerticalHashes);
                    adSettings.versionCode = adSettings.preferences.getInt("version_code", adSettings.versionCode);
                    
                    // The app settings object is rebuilt from two keys. Each key defaults to the
                    // old object's matching field, so a missing key carries the old value into the
                    // new object.
                    String json = adSettings.preferences.getString("app_settings_json", adSettings.appSettings.e);
                    long time = adSettings.preferences.getLong("app_settings_last_update_ms", adSettings.appSettings.f);
                    adSettings.appSettings = new kr(json, time);
                    
                    adSettings.appLastBackgroundTimeMs = adSettings.preferences.getLong("app_last_background_time_ms", adSettings.appLastBackgroundTimeMs);
                    adSettings.requestInSessionCount = adSettings.preferences.getInt("request_in_session_count", adSettings.requestInSessionCount);
                    adSettings.firstAdRequestTimeMs = adSettings.preferences.getLong("first_ad_req_time_ms", adSettings.firstAdRequestTimeMs);
                    adSettings.neverPoolSlots = adSettings.preferences.getStringSet("never_pool_slots", adSettings.neverPoolSlots);
                    adSettings.displayCutout = adSettings.preferences.getString("display_cutout", adSettings.displayCutout);
                    adSettings.appMeasurementNpa = adSettings.preferences.getInt("app_measurement_npa", adSettings.appMeasurementNpa);
                    adSettings.sdAppMeasureNpa = adSettings.preferences.getInt("sd_app_measure_npa", adSettings.sdAppMeasureNpa);
                    adSettings.sdAppMeasureNpaTs = adSettings.preferences.getLong("sd_app_measure_npa_ts", adSettings.sdAppMeasureNpaTs);
                    adSettings.inspectorInfo = adSettings.preferences.getString("inspector_info", adSettings.inspectorInfo);
                    adSettings.linkedDevice = adSettings.preferences.getBoolean("linked_device", adSettings.linkedDevice);
                    adSettings.linkedAdUnit = adSettings.preferences.getString("linked_ad_unit", adSettings.linkedAdUnit);
                    
                    // These keys use the IAB TCF names and are read from the same file as the
                    // other settings.
                    adSettings.gdprApplies = adSettings.preferences.getString("IABTCF_gdprApplies", adSettings.gdprApplies);
                    adSettings.purposeConsents = adSettings.preferences.getString("IABTCF_PurposeConsents", adSettings.purposeConsents);
                    adSettings.tcString = adSettings.preferences.getString("IABTCF_TCString", adSettings.tcString);
                    adSettings.hasConsentForCookies = adSettings.preferences.getInt("gad_has_consent_for_cookies", adSettings.hasConsentForCookies);
                    
                    // Unlike the fields above, this key defaults to "{}" rather than to the
                    // current object. A missing key resets the field to an empty object, while
                    // unparsable JSON logs a warning and keeps the previous object.
                    try {
                        String advanced = adSettings.preferences.getString("native_advanced_settings", "{}");
                        adSettings.nativeAdvancedSettings = new JSONObject(advanced);
                    } catch (JSONException e) {
                        Logger.warn("Could not convert native advanced settings to json object", e);
                    }
                    
                    // Called still inside the lock, after every field is loaded, so it sees a
                    // complete set.
                    adSettings.afterLoad();
                }
                return;
            }
                
            // Records whether the task's web view accepts third-party cookies and then loads a
            // banner ad with that flag attached. When no cookie manager is available, false is
            // recorded. The flag is written into the Bundle passed in, so the caller's bundle
            // changes too.
            case 7: {
                CookieTask cookieTask = (CookieTask) this.primary;
                Bundle cookieBundle = (Bundle) this.secondary;
                l3_2 tokenRequest = (l3_2) this.tertiary;
                cookieTask.getClass();
                
                // AppController.instance must already be set when this runs, or the next access
                // throws.
                WebViewHelper webViewHelper = AppController.instance.webViewHelper;
                Context taskContext = cookieTask.context;
                
                CookieManager cookieManager = webViewHelper.getCookieManager();
                boolean accepted = false;
                if (cookieManager != null) {
                    accepted = cookieManager.acceptThirdPartyCookies(cookieTask.webView);
                }
                
                cookieBundle.putBoolean("accept_3p_cookie", accepted);
                // The bundle, now holding the cookie flag, travels to the ad load as the extras of
                // this helper, wrapped in the callback.
                DelayHelper helper = new DelayHelper(25);
                helper.putExtras(cookieBundle);
                
                Callback cookieCallback = new Callback(helper);
                android.support.v4.media.session.k_2.loadBannerAd(taskContext, cookieCallback, tokenRequest);
                return;
            }
                
            case 8: {
                OptionalTask optionalTask = (OptionalTask) this.tertiary;
                optionalTask.getClass();
                optionalTask.getClass();
                optionalTask.getClass();
                optionalTask.getClass();
                optionalTask.getClass();
                return;
            }
                
            // Replays lifecycle callbacks up to the recorded state, in a fixed order. A state
            // above 0 calls c with the saved bundle for the key in secondary. Then f runs from
            // state 2 up, d from 3 and g from 4. For example, state 3 gives c, f, d in that order,
            // while state 0 or below calls nothing.
            case 9: {
                LifecycleState lifecycle = (LifecycleState) this.tertiary;
                if (lifecycle.state > 0) {
                    LifecycleCallback lifecycleCallback = (LifecycleCallback) this.primary;
                    Bundle stateBundle = null;
                    // With no saved states the callback gets null. A missing key also yields null
                    // from getBundle.
                    if (lifecycle.savedStates != null) {
                        stateBundle = lifecycle.savedStates.getBundle((String) this.secondary);
                    }
                    lifecycleCallback.c(stateBundle);
                }
                
                if (lifecycle.state >= 2) {
                    ((LifecycleCallback) this.primary).f();
                }
                if (lifecycle.state >= 3) {
                    ((LifecycleCallback) this.primary).d();
                }
                if (lifecycle.state >= 4) {
                    ((LifecycleCallback) this.primary).g();
                }
                if (lifecycle.state >= 5) {
                    ((LifecycleCallback) this.primary).getClass();
                }
                return;
            }
                
            // Must run on the analytics worker thread. It sends a bundle holding the package name
            // to the referrer service and reads a Bundle back from the reply. A null reply or any
            // exception is logged with its message and not rethrown.
            case 10: {
                ReferrerHelper helper = (ReferrerHelper) this.tertiary;
                b0_2 referrerService = (b0_2) this.primary;
                ReferrerReceiver receiver = helper.receiver;
                AnalyticsCore container = receiver.container;
                TaskHelper taskHelper = container.taskHelper;
                AnalyticsCore.checkService(taskHelper);
                taskHelper.checkOnWorkerThread();
                
                Bundle referrerBundle = new Bundle();
                referrerBundle.putString("package_name", helper.packageName);
                
                try {
                    ba referrerProxy = (z_2) referrerService;
                    Parcel parcel = referrerProxy.V();
                    y_2.c(parcel, referrerBundle);
                    
                    Parcel result = referrerProxy.W(parcel, 1);
                    Bundle response = (Bundle) y_2.a(result, Bundle.CREATOR);
                    // The reply parcel is recycled only after the Bundle has been read out of it,
                    // since a recycled parcel can no longer be read.
                    result.recycle();
                    
                    if (response == null) {
                        AnalyticsLogger logger = container.logger;
                        AnalyticsCore.checkService(logger);
                        logger.errorLog.log("Install Referrer Service returned a null response");
                    }
                } catch (Exception e) {
                    AnalyticsLogger logger = container.logger;
                    AnalyticsCore.checkService(logger);
                    String errorMessage = e.getMessage();
                    logger.errorLog.logWithArg("Exception occurred while retrieving the Install Referrer", errorMessage);
                }
                
                TaskHelper taskHelper2 = container.taskHelper;
                AnalyticsCore.checkService(taskHelper2);
                taskHelper2.checkOnWorkerThread();
                AnalyticsCore.fail();
                throw null;
            }
                
            // Saves default event parameters for one app id on the worker thread. It first builds
            // a sanitized copy of the bundle, then turns each entry into a parameter message. The
            // whole list is serialized to bytes and stored in default_event_params, replacing any
            // conflicting row.
            case 11: {
                EventDispatcher dispatcher = (EventDispatcher) this.primary;
                String packageName = (String) this.secondary;
                Bundle paramsBundle = (Bundle) this.tertiary;
                
                EventDatabase eventStore = dispatcher.services.database;
                // The database must be ready and initialized, and the current thread must be the
                // worker thread, before any reading or writing.
                AppServices.checkReady(eventStore);
                eventStore.checkOnWorkerThread();
                eventStore.checkInitialized();
                AnalyticsCore serviceContainer = (AnalyticsCore) eventStore.container;
                
                Checks.checkNotEmpty(packageName);
                Checks.checkNotEmpty("dep");
                TextUtils.isEmpty("");
                
                EventBundle eventBundle = null;
                
                // Null or empty input skips sanitizing and yields an empty parameter list.
                if (paramsBundle == null || paramsBundle.isEmpty()) {
                    eventBundle = new EventBundle(new Bundle());
                } else {
                    // Works on a copy, so removing or rewriting entries never touches the caller's
                    // bundle.
                    Bundle sanitizedBundle = new Bundle(paramsBundle);
                    Iterator<String> iterator = sanitizedBundle.keySet().iterator();
                    
                    // Entries are dropped through iterator.remove(), which lets the loop carry on
                    // over the same key set. Null names are logged as errors, and values the
                    // sanitizer turns into null are logged as warnings.
                    while (iterator.hasNext()) {
                        String paramName = iterator.next();
                        
                        if (paramName == null) {
                            AnalyticsLogger logger = serviceContainer.logger;
                            AnalyticsCore.checkService(logger);
                            logger.errorLog.log("Param name can't be null");
                            iterator.remove();
                            continue;
                        }
                        
                        ParamSanitizer sanitizer = serviceContainer.sanitizer;
                        AnalyticsCore.checkComponent(sanitizer);
                        // The sanitizer may return a different value than the one stored. putValue
                        // writes it back under the same name, so the copy ends up holding the
                        // sanitized value.
                        Object paramValue = sanitizer.sanitizeValue(paramName, sanitizedBundle.get(paramName));
                        
                        if (paramValue == null) {
                            AnalyticsLogger logger = serviceContainer.logger;
                            AnalyticsCore.checkService(logger);
                            String paramNameStr = serviceContainer.nameFormatter.formatParamName(paramName);
                            logger.warningLog.logWithArg("Param value can't be null", paramNameStr);
                            iterator.remove();
                            continue;
                        }
                        
                        ParamSanitizer sanitizer2 = serviceContainer.sanitizer;
                        AnalyticsCore.checkComponent(sanitizer2);
                        sanitizer2.putValue(sanitizedBundle, paramName, paramValue);
                    }
                    
                    eventBundle = new EventBundle(sanitizedBundle);
                }
                
                EventHelper serviceHelper = eventStore.services.eventHelper;
                AppServices.checkReady(serviceHelper);
                
                g2_2 defaultParams = h2_2.u();
                defaultParams.e();
                h2_2.G(0L, (h2_2) defaultParams.s);
                
                // Each key that remains becomes one parameter builder named by that key.
                // setParamValue fills it and it is appended to the list builder.
                for (String key : eventBundle.bundle.keySet()) {
                    k2_2 paramBuilder = l2_2.u();
                    paramBuilder.g(key);
                    
                    Object valueObj = eventBundle.bundle.get(key);
                    // Null values cannot reach this point, because the loop above removed them. An
                    // empty input has no keys at all.
                    Checks.checkNotNull(valueObj);
                    serviceHelper.setParamValue(paramBuilder, valueObj);
                    defaultParams.h(paramBuilder);
                }
                
                // The built list is serialized once. Its byte length is logged next to the
                // formatted app id.
                byte[] paramsArray = ((h2_2) defaultParams.c()).c();
                AnalyticsLogger logger = serviceContainer.logger;
                AnalyticsCore.checkService(logger);
                
                String packageStr = serviceContainer.nameFormatter.formatName(packageName);
                Integer paramsLength = paramsArray.length;
                logger.verboseLog.logWithArgs(packageStr, paramsLength, "Saving default event parameters, appId, data size");
                
                ContentValues cv = new ContentValues();
                cv.put("app_id", packageName);
                cv.put("parameters", paramsArray);
                
                try {
                    SQLiteDatabase db = eventStore.getDatabase();
                    // A row that conflicts with the new one is deleted and replaced. A null or
                    // empty params bundle is still written, as an empty parameter list.
                    long result = db.insertWithOnConflict("default_event_params", null, cv, SQLiteDatabase.CONFLICT_REPLACE);
                    
                    // insertWithOnConflict returns -1 when the row was not written. That case is
                    // only logged, and the caller gets no signal.
                    if (result == -1L) {
                        AnalyticsLogger logger2 = serviceContainer.logger;
                        AnalyticsCore.checkService(logger2);
                        LogArgument packageStr2 = AnalyticsLogger.formatAppId(packageName);
                        logger2.errorLog.logWithArg("Failed to insert default event parameters (got -1). appId", packageStr2);
                    }
                } catch (SQLiteException e) {
                    AnalyticsLogger logger2 = serviceContainer.logger;
                    AnalyticsCore.checkService(logger2);
                    LogArgument packageStr2 = AnalyticsLogger.formatAppId(packageName);
                    logger2.errorLog.logWithArgs(packageStr2, e, "Error storing default event parameters. appId");
                }
                return;
            }
                
            // Applies a conditional property on the worker thread. A null property value removes
            // the property for the app, and any other value adds it.
            case 12: {
                EventDispatcher eventDispatcher = (EventDispatcher) this.tertiary;
                eventDispatcher.services.checkOnWorkerThread();
                
                PropertyRecord propertyRecord = (PropertyRecord) this.primary;
                Object propertyValue = propertyRecord.property.getValue();
                if (propertyValue == null) {
                    eventDispatcher.services.removeConditionalProperty(propertyRecord, (AppInfo) this.secondary);
                } else {
                    eventDispatcher.services.addConditionalProperty(propertyRecord, (AppInfo) this.secondary);
                }
                return;
            }
                
            // Routes one event through the app's event rules when they are loaded. Every path
            // passes the main event to processEvent exactly once, either as is or as edited by the
            // rules. Events the rules create are processed after it.
            case 13: {
                EventDispatcher eventDispatcher = (EventDispatcher) this.tertiary;
                AppEvent event = (AppEvent) this.primary;
                // Throws NullPointerException early if the dispatcher is null.
                eventDispatcher.getClass();
                
                if ("_cmp".equals(event.name)) {
                    EventBundle eventBundle = event.params;
                    // Null or empty params skip this filter, and the event keeps the "_cmp" name.
                    if (eventBundle != null && eventBundle.bundle.size() != 0) {
                        String eventSource = eventBundle.bundle.getString("_cis");
                        
                        if ("referrer broadcast".equals(eventSource) || "referrer API".equals(eventSource)) {
                            AnalyticsLogger logger = eventDispatcher.services.getLogger();
                            String eventDetails = event.toString();
                            logger.debugLog.logWithArg("Event has been filtered ", eventDetails);
                            
                            // Only the name changes. Params, origin and timestamp carry over, and
                            // it is this renamed event that goes on to the rules and to
                            // processing.
                            event = new AppEvent(
                                "_cmpx", 
                                event.params, 
                                event.origin, 
                                event.timestamp
                            );
                        }
                    }
                }
                
                String eventName = event.name;
                AppInfo appInfo = (AppInfo) this.secondary;
                AppServices services = eventDispatcher.services;
                EventConfigs configs = services.configs;
                EventHelper eventHelper = services.eventHelper;
                AppServices.checkReady(configs);
                
                // Without a config for the package, the code jumps to the plain processEvent at
                // the end.
                if (configs.hasConfig(appInfo.packageName)) {
                    LogChannel configLog = services.getLogger().verboseLog;
                    String packageName = appInfo.packageName;
                    configLog.logWithArg("EES config found for", packageName);
                    
                    EventConfigs configs2 = services.configs;
                    AppServices.checkReady(configs2);
                    f0_2 eesRules = null;
                    // An empty package name leaves the rules null. That takes the "not loaded"
                    // path and processes the event unchanged.
                    if (!TextUtils.isEmpty(packageName)) {
                        eesRules = (f0_2) configs2.cache.get(packageName);
                    }
                    
                    if (eesRules != null) {
                        MultiHolder rulesResult = null;
                        boolean applied = false;
                        try {
                            rulesResult = eesRules.c;
                            AppServices.checkReady(eventHelper);
                            HashMap eventParams = EventHelper.toMap(event.params.toBundle(), true);
                            
                            // The event name is looked up in the mapping tables. A name with no
                            // mapping is passed to the rules as it stands.
                            String specialName = NameMapper.lookupName(eventName, Checks.originalNames, Checks.mappedNames);
                            String targetName = specialName == null ? eventName : specialName;
                            
                            // An exception of the caught type is logged with the app id and event
                            // name. It leaves applied false, so the event is processed unchanged
                            // below.
                            applied = eesRules.b(new b_2(targetName, event.timestamp, eventParams));
                        } catch (v0_2 e) {
                            AnalyticsLogger logger4 = services.getLogger();
                            logger4.errorLog.logWithArgs(appInfo.appId, eventName, "EES error. appId, eventName");
                        }
                        
                        if (!applied) {
                            AnalyticsLogger logger5 = services.getLogger();
                            logger5.verboseLog.logWithArg("EES was not applied to event", eventName);
                            services.checkOnWorkerThread();
                            services.processEvent(event, appInfo);
                            return;
                        }
                        
                        MultiHolder result = eesRules.c;
                        b_2 modified = (b_2) result.first;
                        b_2 original = (b_2) result.second;
                        
                        // The event is replaced only when the first and second results differ by
                        // equals. An applied rule that changed nothing keeps the original object.
                        if (!modified.equals(original)) {
                            AnalyticsLogger logger2 = services.getLogger();
                            logger2.verboseLog.logWithArg("EES edited event", eventName);
                            
                            AppServices.checkReady(eventHelper);
                            event = EventHelper.toEvent((b_2) rulesResult.first);
                        }
                        
                        services.checkOnWorkerThread();
                        services.processEvent(event, appInfo);
                        
                        // Each created event is converted and processed in list order, after the
                        // main event.
                        if (!((List) eesRules.c.third).isEmpty()) {
                            for (b_2 data : (List<b_2>) rulesResult.third) {
                                AnalyticsLogger logger3 = services.getLogger();
                                String dataName = data.a;
                                logger3.verboseLog.logWithArg("EES logging created event", dataName);
                                
                                AppServices.checkReady(eventHelper);
                                AppEvent newEvent = EventHelper.toEvent(data);
                                services.checkOnWorkerThread();
                                services.processEvent(newEvent, appInfo);
                            }
                        }
                        return;
                    }
                    
                    AnalyticsLogger logger6 = services.getLogger();
                    logger6.verboseLog.logWithArg("EES not loaded for", packageName);
                }
                
                services.checkOnWorkerThread();
                services.processEvent(event, appInfo);
                return;
            }
                
            // Processes the event for the app named by the string in secondary. The current thread
            // must be the worker thread.
            case 14: {
                EventDispatcher eventDispatcher = (EventDispatcher) this.tertiary;
                eventDispatcher.services.checkOnWorkerThread();
                eventDispatcher.services.processEventForApp((AppEvent) this.primary, (String) this.secondary);
                return;
            }
                
            // Applies a user property on the worker thread. A null value removes the property by
            // name, and any other value sets it.
            case 15: {
                EventDispatcher eventDispatcher = (EventDispatcher) this.tertiary;
                eventDispatcher.services.checkOnWorkerThread();
                
                EventPacket eventPacket = (EventPacket) this.primary;
                Object propertyValue = eventPacket.getValue();
                
                if (propertyValue == null) {
                    eventDispatcher.services.removeUserProperty(eventPacket.name, (AppInfo) this.secondary);
                } else {
                    eventDispatcher.services.setUserProperty(eventPacket, (AppInfo) this.secondary);
                }
                return;
            }
                
            case 16:
                fetchAppInstanceId();
                return;
                
            // Like case 16, but the id goes back through the sanitizer to the receiver in
            // secondary instead of through a shared reference. Here the app info sits in primary.
            // The finally block also runs after the early returns, so the receiver gets null when
            // consent is denied, when no service is bound, on a RemoteException, or when the
            // service itself returns null.
            case 17: {
                AppInstanceClient instanceClient = (AppInstanceClient) this.tertiary;
                String instanceId = null;
                try {
                    ConsentSettingsHolder settings = ((AnalyticsCore) instanceClient.container).settings;
                    AnalyticsCore.checkComponent(settings);
                    
                    if (!settings.getConsent().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                        AnalyticsLogger logger = ((AnalyticsCore) instanceClient.container).logger;
                        AnalyticsCore.checkService(logger);
                        logger.infoLog.log("Analytics storage consent denied; will not get app instance id");
                        
                        PrefsHolder prefs = ((AnalyticsCore) instanceClient.container).prefs;
                        AnalyticsCore.checkPrefs(prefs);
                        prefs.appInstanceId.set(null);
                        
                        ConsentSettingsHolder storedSettings = ((AnalyticsCore) instanceClient.container).settings;
                        AnalyticsCore.checkComponent(storedSettings);
                        storedSettings.instanceIdPref.setValue(null);
                        return;
                    }
                    
                    InstanceIdClient idClient = instanceClient.service;
                    if (idClient == null) {
                        AnalyticsLogger logger = ((AnalyticsCore) instanceClient.container).logger;
                        AnalyticsCore.checkService(logger);
                        logger.errorLog.log("Failed to get app instance id");
                        return;
                    }
                    
                    Checks.checkNotNull((AppInfo) this.primary);
                    instanceId = idClient.getAppInstanceId((AppInfo) this.primary);
                    
                    // A null id is still returned to the receiver, but it does not overwrite the
                    // stored pref or settings value.
                    if (instanceId != null) {
                        PrefsHolder prefs = ((AnalyticsCore) instanceClient.container).prefs;
                        AnalyticsCore.checkPrefs(prefs);
                        prefs.appInstanceId.set(instanceId);
                        
                        ConsentSettingsHolder storedSettings = ((AnalyticsCore) instanceClient.container).settings;
                        AnalyticsCore.checkComponent(storedSettings);
                        storedSettings.instanceIdPref.setValue(instanceId);
                    }
                    
                    instanceClient.onServiceCallCompleted();
                } catch (RemoteException e) {
                    AnalyticsLogger logger = ((AnalyticsCore) instanceClient.container).logger;
                    AnalyticsCore.checkService(logger);
                    logger.errorLog.logWithArg("Failed to get app instance id", e);
                } finally {
                    // Always hand the (possibly null) id back to the caller.
                    ParamSanitizer sanitizer = ((AnalyticsCore) instanceClient.container).sanitizer;
                    AnalyticsCore.checkComponent(sanitizer);
                    sanitizer.returnString(instanceId, (k0_2) this.secondary);
                }
                return;
            }
                
            // Sends the bundle in secondary to the bound service as default event parameters. With
            // no service, or on a RemoteException, the parameters are logged as not sent and
            // dropped.
            case 18: {
                AppInstanceClient instanceClient = (AppInstanceClient) this.tertiary;
                InstanceIdClient idClient = instanceClient.service;
                if (idClient == null) {
                    AnalyticsLogger logger = ((AnalyticsCore) instanceClient.container).logger;
                    AnalyticsCore.checkService(logger);
                    logger.errorLog.log("Failed to send default event parameters to service");
                    return;
                }
                
                try {
                    Checks.checkNotNull((AppInfo) this.primary);
                    idClient.setDefaultEventParameters((Bundle) this.secondary, (AppInfo) this.primary);
                } catch (RemoteException e) {
                    AnalyticsLogger logger = ((AnalyticsCore) instanceClient.container).logger;
                    AnalyticsCore.checkService(logger);
                    logger.errorLog.logWithArg("Failed to send default event parameters to service", e);
                }
                return;
            }
                
            // Logs the final upload and then finishes the job with its original parameters. The
            // host must be non-null, and its service must be of the cast type.
            case 19: {
                JobHost host = (JobHost) this.primary;
                AnalyticsLogger logger = (AnalyticsLogger) this.secondary;
                JobParameters jobParams = (JobParameters) this.tertiary;
                
                host.getClass();
                logger.verboseLog.log("AppMeasurementJobService processed last upload request.");
                ((UploadJob) host.service).finish(jobParams);
                return;
            }
                
            // Runs one frame of an app bar fling. The helper re-posts this same object until the
            // scroller stops.
            case 20:
                animateScroll();
                return;
                
            // Attaches the view to the container through the holder in tertiary.
            case 21: {
                Holder holder = (Holder) this.tertiary;
                View view = (View) this.primary;
                FrameLayout container = (FrameLayout) this.secondary;
                holder.attach(view, container);
                return;
            }
                
            // Catches every id outside 0 to 21, negative ones included.
            default:
                applyBundleAndPost();
                return;
        }
    }

    /**
     * Steps a fling for the header one animation frame at a time. While the scroller reports more
     * movement, it applies the current Y as the offset and posts itself for the next frame. When
     * movement ends, it snaps the bar to a child if needed and updates the lifted state. A null
     * child or scroller ends the loop without snapping.
     */
    private void animateScroll() {
        View child = (View) this.secondary;
        if (child != null) {
            HeaderBehavior holder = (HeaderBehavior) this.tertiary;
            OverScroller scroller = holder.scroller;
            if (scroller != null) {
                // computeScrollOffset both advances the scroller and reports whether it is still
                // moving, so it must be called exactly once per frame.
                boolean hasMore = scroller.computeScrollOffset();
                CoordinatorLayout parent = (CoordinatorLayout) this.primary;
                
                if (hasMore) {
                    holder.setOffset(parent, child, holder.scroller.getCurrY());
                    // Re-posting this works because the id and all three slots are final, so the
                    // same instance runs this step again on the next frame.
                    ViewCompat.postOnAnimation(child, this);
                } else {
                    // When the fling ends, tertiary must be an AppBarLayout.BaseBehavior and the
                    // child an AppBarLayout, or these casts throw.
                    AppBarLayout.BaseBehavior behavior = (AppBarLayout.BaseBehavior) holder;
                    behavior.getClass();
                    AppBarLayout layout = (AppBarLayout) child;
                    behavior.snapToChildIfNeeded(parent, layout);
                    
                    // The lifted state is recomputed only for layouts that lift on scroll. It is
                    // based on the first scrolling child found in the parent.
                    if (layout.liftOnScroll) {
                        layout.setLiftedState(layout.shouldLift(AppBarLayout.BaseBehavior.findFirstScrollingChild(parent)));
                    }
                }
            }
        }
    }
}
