/*
 * Bundles many unrelated helpers in one class, with behaviour keyed by an integer kind and two
 * untyped slots, primary and secondary. Each constructor picks the kind and fills the slots. Each
 * method casts the slots back to the types its kind stored, so a method works only on an instance
 * built by the matching constructor. For example, the bitmap get and put methods need the key pool
 * and store from the int constructor's default branch, and getOrComputeKey needs kind 7's cache
 * and pool. findBackendFactory fills secondary lazily, and toString reports data only for kinds 2,
 * 6 and 11.
 */
package app.work2;

import adevents.AdEventHandler;
import adinfo.InfoSource;
import adutil.AdActions;
import adutil.AdLog;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.Rect;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.os.BaseBundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;
import android.util.SparseIntArray;
import android.widget.TextView;

import apierrors.StatusException;
import apis.ApiClient;
import availability.AvailabilityChecker;
import availability.DefaultAvailability;
import bitmap.KeyPool;
import bitmap.LruPoolStrategy;
import bitmap.SizeKey;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.ads.ln0;
import com.google.android.gms.internal.ads.sr;
import com.google.android.gms.internal.measurement.h3;
import com.google.android.gms.internal.measurement.l3_2;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;

import common.BillingReceiver;
import common.Logger;
import app.common.Checks;
import core.RemoteServiceClient;
import db.WorkDatabase;
import decode.HeaderListener;
import cache.DigestWrapper;
import drawables.DrawableResource;
import app.analytics.EventListenerAdapter;
import app.analytics.EventRecorder;
import a0.Insets;
import guards.Preconditions;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import com.google.gson.internal.UnsafeAllocator;
import com.google.gson.internal.ObjectConstructor;
import load.CacheKey;
import load.DecodeOptions;
import mediation.MediationListener;

import my.app.mixoomy.MainActivityMusic;

import playcore.PackState;
import playcore.PackStateRegistry;
import playcore.PlayStatusException;
import playcore.Producer;
import playcore.RemoteTask;
import pools.ObjectPool;
import review.PlayReviewInfo;
import review.ReviewResultReceiver;
import review.ReviewService;
import taskqueue.ListenerQueue;
import taskqueue.PendingResult;
import tasks.TaskSource;
import util.LruCache;
import util.Utils;

public final class ResourceAdapter
	implements Producer, LruPoolStrategy, com.google.android.gms.internal.measurement.v_2, sr, ObjectConstructor, AdEventHandler {
	/**
	 * Selects which per-kind behaviour this instance serves; each constructor sets it to a fixed
	 * or given value, and toString switches on it.
	 */
	public final int kind;
	/**
	 * The types held in primary and secondary depend on kind and are recovered by casts inside
	 * each method.
	 */
	public Object primary;
	public Object secondary;

	public ResourceAdapter(int kind) {
		this.kind = kind;
		// Kinds 7, 14 and 18 prefill both slots and 19 leaves them null. Every other value builds
		// the key pool and companion store that get, put and removeLast cast back.
		switch(kind) {
			case 7: {
				// This LRU cache with a limit of 1000 backs getOrComputeKey, which also borrows
				// from the pool built on the next line.
				this.primary = new LruCache(1000L);
				this.secondary = h3.o(10, new android.support.v4.media.session.k_2(19, this));
				break;
			}
			case 14: {
				// These synchronized weak-keyed maps are read by notifyAllResults, which copies
				// each one under its own lock.
				this.primary = Collections.synchronizedMap(new WeakHashMap());
				this.secondary = Collections.synchronizedMap(new WeakHashMap());
				break;
			}
			case 18: {
				this.primary = new Rect();
				this.secondary = new Rect();
				break;
			}
			case 19: {
				break;
			}
			default: {
				this.primary = new KeyPool(0);
				this.secondary = new l3_2(6);
				break;
			}
		}
	}

	public ResourceAdapter(AbstractAdViewAdapter adViewAdapter, MediationListener listener) {
		this.kind = 9;
		this.primary = adViewAdapter;
		this.secondary = listener;
	}

	public ResourceAdapter(ln0 unused) {
		this.kind = 3;
	}

	public ResourceAdapter(InfoSource infoSource) {
		this.kind = 11;
		this.secondary = infoSource;
		// A RemoteException is logged and leaves primary null, so toString for kind 11 then
		// returns null.
		String str = null;
		try {
			str = infoSource.fetchInfo();
		}
		catch(RemoteException remoteException) {
			AdLog.logException("", remoteException);
		}
		this.primary = str;
	}

	public ResourceAdapter(WorkDatabase database) {
		this.kind = 0;
		this.primary = database;
		this.secondary = new EntityInsertionAdapter(this, database, 3);
	}

	public ResourceAdapter(EventRecorder recorder) {
		this.kind = 17;
		this.secondary = recorder;
	}

	public ResourceAdapter(Object unused) {
		this.kind = 15;
		// Kind 15 backs resolveGoogleApiAvailability: primary caches results by minimum version,
		// and secondary is the checker used on a cache miss.
		DefaultAvailability availability = DefaultAvailability.INSTANCE;
		this.primary = new SparseIntArray();
		this.secondary = availability;
	}

	/**
	 * Lets a caller choose the kind and both slots directly; nothing here checks that the slot
	 * types fit that kind's methods.
	 */
	public ResourceAdapter(Object first, int kind, Object second) {
		this.kind = kind;
		this.primary = first;
		this.secondary = second;
	}

	public ResourceAdapter(TextView textView) {
		this.kind = 1;
		// Calling getClass throws NullPointerException for a null view before anything is stored.
		textView.getClass();
		this.primary = textView;
	}

	public ResourceAdapter(com.google.gson.internal.ConstructorConstructor manager, Class type) {
		// Kind 22 backs construct, which allocates the class held in primary.
		this.kind = 22;
		this.secondary = manager;
		this.primary = type;
	}

	public ResourceAdapter(Context context) {
		this.kind = 10;
		// secondary starts null so findBackendFactory builds its backend map on the first call.
		this.secondary = null;
		this.primary = context;
	}

	public ResourceAdapter(Context context, EventListenerAdapter listener, BillingCallback callback) {
		this.kind = 4;
		this.primary = context;
		// The receiver keeps a reference to this adapter; unregisterBillingReceiver later reads
		// the receiver's registered flag and the owner's secondary slot.
		this.secondary = new BillingReceiver(this, listener, callback);
	}

	public ResourceAdapter(ReviewService reviewService) {
		this.kind = 21;
		// This main-looper handler is handed to each ReviewResultReceiver that launchReviewFlow
		// creates.
		this.secondary = new Handler(Looper.getMainLooper());
		this.primary = reviewService;
	}

	/**
	 * Decodes through ImageDecoder with a header listener built from the target size and options.
	 * Any drawable that is not an AnimatedImageDrawable is rejected with IOException instead of
	 * being wrapped.
	 */
	public static DrawableResource decodeAnimatedDrawable(ImageDecoder.Source source, int width, int height, DecodeOptions options) throws IOException {
		HeaderListener headerListener = new HeaderListener(width, height, options);
		Drawable drawable = ImageDecoder.decodeDrawable(source, headerListener);
		if(!(drawable instanceof AnimatedImageDrawable)) {
			throw new IOException("Received unexpected drawable type for animated image, failing: " + drawable);
		}
		return new DrawableResource(2, ((AnimatedImageDrawable)drawable));
	}

	public static String describeBitmap(int width, int height, Bitmap.Config config) {
		return ln0.p("[", width, "x", height, "], ").append(config).toString();
	}

	// Keeps, per pack name in the requested list, the state with the highest version.
	@Override
	public final Object produce() {
		// primary must be the registry and secondary the list of wanted names, so only an instance
		// built with those two objects can serve this.
		PackStateRegistry registry = (PackStateRegistry)this.primary;
		List names = (List)this.secondary;
		registry.getClass();
		HashMap latestStates = new HashMap();
		Iterator iterator = registry.states.values().iterator();
		while(iterator.hasNext()) {
			Object next = iterator.next();
			PackState state = (PackState)next;
			String name = state.info.name;
			if(names.contains(name)) {
				Object existing = latestStates.get(name);
				// An absent entry counts as version -1, and replacement needs a strictly higher
				// version. For versions 2, 5, 3 of one name the map ends with 5, ties keep the
				// earlier state, and a lone state at version -1 is never stored.
				int existingVersion = existing == null ? -1 : ((PackState)existing).version;
				int version = state.version;
				if(existingVersion < version) {
					latestStates.put(name, state);
				}
			}
		}
		// Listed names with no state are simply absent from the returned map.
		return latestStates;
	}

	@Override
	public final String logBitmap(int width, int height, Bitmap.Config config) {
		return ResourceAdapter.describeBitmap(width, height, config);
	}

	@Override
	public final int getSize(Bitmap bitmap) {
		return Utils.getBitmapByteSize(bitmap);
	}

	@Override
	public final Bitmap get(int width, int height, Bitmap.Config config) {
		// The pooled SizeKey is overwritten with the requested width, height and config before it
		// is used for the lookup in secondary.
		SizeKey key = (SizeKey)((KeyPool)this.primary).obtain();
		key.width = width;
		key.height = height;
		key.config = config;
		return (Bitmap)((l3_2)this.secondary).b(key);
	}

	@Override
	public final void put(Bitmap bitmap) {
		// The key is filled from the bitmap's own width, height and config, the same three fields
		// that get fills in.
		KeyPool keyPool = (KeyPool)this.primary;
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		Bitmap.Config config = bitmap.getConfig();
		SizeKey key = (SizeKey)keyPool.obtain();
		key.width = width;
		key.height = height;
		key.config = config;
		((l3_2)this.secondary).f(key, bitmap);
	}

	@Override
	public final Bitmap removeLast() {
		// Which bitmap comes out is decided entirely by the store in secondary.
		return (Bitmap)((l3_2)this.secondary).g();
	}

	@Override
	public final String logBitmap(Bitmap bitmap) {
		return ResourceAdapter.describeBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
	}

	public final CctBackendFactory findBackendFactory(String backendName) {
		String message;
		// Lazily build the backend-name to factory-class map from the discovery service metadata.
		if(this.secondary == null) {
			Context context = (Context)this.primary;
			BaseBundle bundle = null;
			try {
				// A missing PackageManager, missing service info or NameNotFoundException each
				// leave bundle null and only log a warning.
				PackageManager packageManager = context.getPackageManager();
				if(packageManager == null) {
					Log.w("BackendRegistry", "Context has no PackageManager.");
				}
				else {
					ComponentName componentName = new ComponentName(context, TransportBackendDiscovery.class);
					// Without GET_META_DATA, metaData comes back null.
					ServiceInfo serviceInfo = packageManager.getServiceInfo(componentName, PackageManager.GET_META_DATA);
					if(serviceInfo != null) {
						bundle = serviceInfo.metaData;
					}
					else {
						Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.");
					}
				}
			}
			catch(PackageManager.NameNotFoundException unused_ex) {
				Log.w("BackendRegistry", "Application info not found.");
			}
			// The map is stored in secondary even when it is empty, so a failed metadata read is
			// not retried on later calls.
			Map backends = Collections.emptyMap();
			if(bundle == null) {
				Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.");
			}
			else {
				backends = new HashMap();
				for(String key: bundle.keySet()) {
					Object value = bundle.get(key);
					// Only string values under keys starting with backend: count. Each
					// comma-separated name maps to the key minus that 8-character prefix, so key
					// backend:com.x.Factory with value cct, gcp maps both cct and gcp to
					// com.x.Factory.
					if(value instanceof String && key.startsWith("backend:")) {
						// The -1 limit keeps trailing empty pieces, and the isEmpty check then
						// drops them, so a value of cct, yields only cct.
						for(String part: ((String)value).split(",", -1)) {
							String trimmed = part.trim();
							if(!trimmed.isEmpty()) {
								backends.put(trimmed, key.substring(8));
							}
						}
					}
				}
			}
			this.secondary = backends;
		}
		String className = (String)((Map)this.secondary).get(backendName);
		if(className == null) {
			return null;
		}
		try {
			// Loads the class by name and invokes its no-argument constructor; asSubclass throws
			// ClassCastException, which the handlers below do not catch, when the class is not a
			// CctBackendFactory.
			return (CctBackendFactory)Class.forName(className).asSubclass(CctBackendFactory.class).getDeclaredConstructor().newInstance();
		}
		catch(ClassNotFoundException classNotFoundException) {
			message = String.format("Class %s is not found.", className);
			Log.w("BackendRegistry", message, classNotFoundException);
		}
		catch(IllegalAccessException | InstantiationException instantiationException) {
			message = String.format("Could not instantiate %s.", className);
			Log.w("BackendRegistry", message, instantiationException);
		}
		catch(NoSuchMethodException | InvocationTargetException exception) {
			Log.w("BackendRegistry", String.format("Could not instantiate %s", className), exception);
		}
		// Each caught reflective failure is logged and reported as null, the same result as an
		// unknown backend name.
		return null;
	}

	@Override
	public final Object construct() {
		try {
			// Allocates the class held in primary without running any constructor, so its fields
			// keep their default values.
			return UnsafeAllocator.INSTANCE.newInstance(((Class)this.primary));
		}
		catch(Exception exception) {
			// Any allocation failure is rethrown as a RuntimeException naming the class, with the
			// original exception as its cause.
			throw new RuntimeException(new StringBuilder("Unable to create instance of ").append(((Class)this.primary)).append(". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.").toString(), exception);
		}
	}

	@Override
	public final KeyedValueStore k(com.google.android.gms.internal.measurement.n_2 value) {
		((KeyedValueStore)this.primary).putValue(((String)this.secondary), value);
		return (KeyedValueStore)this.primary;
	}

	@Override
	public final boolean m(String s) {
		Context context = (Context)this.primary;
		String label = (String)this.secondary;
		// Opens using the context and label held in the two slots; the method returns true in
		// every case.
		AdActions.open(context, label, s);
		return true;
	}

	public final String getOrComputeKey(CacheKey cacheKey) {
		String s;
		// The cache lock is held only around the lookup and the later put. Two threads that both
		// miss on one key may therefore both compute it, and the later put overwrites the earlier
		// one.
		synchronized(((LruCache)this.primary)) {
			s = (String)((LruCache)this.primary).get(cacheKey);
		}
		if(s == null) {
			// The borrowed digest holder goes back to the pool in the finally block, even when
			// updateDigest or digest throws.
			Object pooled = ((ObjectPool)this.secondary).acquire();
			Preconditions.checkNotNull(pooled);
			DigestWrapper holder = (DigestWrapper)pooled;
			try {
				cacheKey.updateDigest(holder.digest);
				byte[] hash = holder.digest.digest();
				// The hex buffer is shared by all callers, hence the lock. Each byte fills two
				// chars, so a 32-byte hash writes 64 chars, and the resulting string spans the
				// whole buffer, not just the chars written.
				char[] buffer = Utils.HEX_BUFFER;
				// Hex-encode the digest into the shared buffer.
				synchronized(buffer) {
					for(int index = 0; true; index++) {
						if(index >= hash.length) {
							s = new String(buffer);
							break;
						}
						// Masking turns the signed byte into 0 to 255, so byte -1 becomes 255 and
						// writes HEX_DIGITS[15] twice.
						int value = hash[index] & 0xFF;
						buffer[index * 2] = Utils.HEX_DIGITS[value >>> 4];
						buffer[index * 2 + 1] = Utils.HEX_DIGITS[value & 15];
					}
				}
			}
			finally {
				((ObjectPool)this.secondary).release(holder);
			}
		}
		// The put runs on cache hits as well as misses.
		synchronized(((LruCache)this.primary)) {
			((LruCache)this.primary).put(cacheKey, s);
		}
		return s;
	}

	public final androidx.emoji2.text.t_2 launchReviewFlow(MainActivityMusic mainActivity, ReviewInfo reviewInfo) {
		androidx.emoji2.text.t_2 completedTask;
		Intent intent;
		PlayReviewInfo playReviewInfo = (PlayReviewInfo)reviewInfo;
		// For a no-op review info, no activity is started. The returned object is marked complete
		// with a null result under its own lock, and its listener queue is flushed after that lock
		// is released.
		if(playReviewInfo.isNoOp) {
			completedTask = new androidx.emoji2.text.t_2(4);
			Object lock = completedTask.s;
			synchronized(lock) {
				if(completedTask.r) {
					throw new IllegalStateException("Task is already complete");
				}
				completedTask.r = true;
				completedTask.u = null;
			}
			((ListenerQueue)completedTask.t).flush(completedTask);
			return completedTask;
		}
		// Otherwise the wrapper activity receives the confirmation intent, the caller's system UI
		// visibility flags and a receiver tied to the main-thread handler and a fresh TaskSource.
		// The caller gets that source's task.
		intent = new Intent(mainActivity, PlayCoreDialogWrapperActivity.class);
		intent.putExtra("confirmation_intent", playReviewInfo.confirmationIntent);
		intent.putExtra("window_flags", mainActivity.getWindow().getDecorView().getWindowSystemUiVisibility());
		TaskSource taskSource = new TaskSource();
		intent.putExtra("result_receiver", new ReviewResultReceiver((Handler)this.secondary, taskSource));
		mainActivity.startActivity(intent);
		return taskSource.task;
	}

	public final androidx.emoji2.text.t_2 requestReviewInfo() {
		androidx.emoji2.text.t_2 task;
		ReviewService reviewService = (ReviewService)this.primary;
		Object[] args = new Object[]{reviewService.packageName};
		Logger logger = ReviewService.LOGGER;
		logger.info("requestInAppReview (%s)", args);
		RemoteServiceClient client = reviewService.client;
		// Without a remote client the returned task is failed at once with PlayStatusException(-1,
		// 1) instead of throwing.
		if(client == null) {
			logger.error("Play Store app is either not installed or not the official version");
			task = new androidx.emoji2.text.t_2(4);
			task.f(new PlayStatusException(-1, 1));
		}
		else {
			TaskSource taskSource = new TaskSource();
			// The same TaskSource goes twice into RemoteTask and again into enqueue, and the
			// caller receives that source's task.
			RemoteTask remoteTask = new RemoteTask(reviewService, taskSource, taskSource, 3);
			client.enqueue(remoteTask, taskSource);
			task = taskSource.task;
		}
		return task;
	}

	// Cached availability per minimum version; a known-available higher version implies availability.
	public final int resolveGoogleApiAvailability(Context context, ApiClient apiClient) {
		Checks.checkNotNull(context);
		Checks.checkNotNull(apiClient);
		int minVersion = apiClient.getMinVersion();
		SparseIntArray availabilityCache = (SparseIntArray)this.primary;
		// -1 marks a minimum version not yet resolved.
		int cached = availabilityCache.get(minVersion, -1);
		if(cached == -1) {
			int result = -1;
			for(int index = 0; index < availabilityCache.size(); ++index) {
				int key = availabilityCache.keyAt(index);
				// Only a strictly higher version cached as 0 counts. With 12 cached as 0, a
				// request for 10 returns 0 without calling the checker, but 12 cached with a
				// nonzero code does not help.
				if(key > minVersion && availabilityCache.get(key) == 0) {
					result = 0;
					break;
				}
			}
			if(result == -1) {
				result = ((AvailabilityChecker)this.secondary).check(context, minVersion);
			}
			// Whatever the checker returns is cached, failure codes included, so later calls on
			// this instance for this version reuse it.
			availabilityCache.put(minVersion, result);
			return result;
		}
		return cached;
	}

	public final void notifyAllResults(boolean includeAll, Status status) {
		HashMap firstCopy;
		Map firstMap = (Map)this.primary;
		// Each map is copied under its own lock so the loops below run without holding either
		// lock.
		synchronized(firstMap) {
			firstCopy = new HashMap(firstMap);
		}
		HashMap secondCopy;
		Map secondMap = (Map)this.secondary;
		synchronized(secondMap) {
			secondCopy = new HashMap(secondMap);
		}
		for(Object item: firstCopy.entrySet()) {
			Map.Entry entry = (Map.Entry)item;
			// When includeAll is true every entry is taken; otherwise only entries whose value is
			// true.
			if(includeAll || ((Boolean)entry.getValue()).booleanValue()) {
				u6.Checks.checkNotNull(entry.getKey());
				throw null;
			}
		}
		// Each selected pending result in the second map is failed with a StatusException that
		// carries the given status.
		for(Object item: secondCopy.entrySet()) {
			Map.Entry entry = (Map.Entry)item;
			if((includeAll || ((Boolean)entry.getValue()).booleanValue())) {
				((PendingResult)entry.getKey()).fail(new StatusException(status));
			}
		}
	}

	public final void unregisterBillingReceiver() {
		BillingReceiver receiver = (BillingReceiver)this.secondary;
		Context context = (Context)this.primary;
		// Unregisters the object held in the owner's secondary slot and clears the flag, so a
		// second call only logs a warning.
		if(receiver.registered) {
			context.unregisterReceiver((BillingReceiver)receiver.owner.secondary);
			receiver.registered = false;
			return;
		}
		com.google.android.gms.internal.play_billing.p.e("BillingBroadcastManager", "Receiver is not registered.");
	}

	@Override
	public final String toString() {
		// Kind 2 prints its two Insets as lower and upper bounds, kind 6 the store in secondary,
		// kind 11 the string fetched at construction; every other kind falls back to
		// Object.toString.
		switch(this.kind) {
			case 2: {
				return "Bounds{lower=" + ((Insets)this.primary) + " upper=" + ((Insets)this.secondary) + '}';
			}
			case 6: {
				return "AttributeStrategy:\n  " + ((l3_2)this.secondary);
			}
			case 11: {
				return (String)this.primary;
			}
			default: {
				return super.toString();
			}
		}
	}
}
