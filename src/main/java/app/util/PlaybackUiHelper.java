/*
 * One class serves as many unrelated callbacks by wrapping a single target object; each method
 * casts that target to the type it needs. Depending on the target, it wires and refreshes the
 * music player screen from a weakly held context, drives analytics session start and expiry
 * through a session handler, prunes a file cache, encodes JSON, dismisses a swiped view, applies
 * window insets to a navigation view, or constructs objects reflectively. The session methods
 * share state in sessionStore. recordForegroundSession and recordSessionEnd set startNewSession
 * and hand off to startSession, which clears it. The UI methods read and write the static
 * MainApp.playerService and swallow every exception.
 */
package app.util;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcel;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.internal.ads.rm0;
import com.google.android.gms.internal.measurement.d7_2;
import com.google.android.gms.internal.measurement.e7;
import com.google.android.gms.internal.measurement.g9_2;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.navigation.NavigationView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import i0.InsetsImpl;
import i0.WindowInsetsCompat;
import i0.ViewCompat;

import app.analytics.AnalyticsSessionHandler;
import app.analytics.AnalyticsCore;
import app.analytics.MeasurementFlags;

import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;

import my.app.mixoomy.MainActivityMusic;
import my.app.mixoomy.MainApp;
import my.app.mixoomy.MusicPlayerService;
import my.app.mixoomy.R;

public final class PlaybackUiHelper implements RemoteCall,u4.StateListener,accessibility.AccessibilityViewCommand,i0.OnApplyWindowInsetsListener, z6.ResultCallback, com.google.gson.internal.ObjectConstructor {

		/**
		 * Every method casts this to its own expected type, so an instance only works for the
		 * callbacks that match the object it was built with; a mismatched cast throws
		 * ClassCastException, which only the UI methods catch.
		 */
		public final Object target;
    /**
     * The dedicated constructors set 13 for a context, 12 for a panel layout and 2 for a session
     * handler; construct() reads it, where 10 means build an EnumMap and any other value means
     * invoke a no-arg Constructor.
     */
    public int kind;

		/**
		 * The caller must pair kind with a matching target, for example 10 with a Type, or any
		 * other value with a Constructor when construct() is used.
		 */
		public PlaybackUiHelper(int kind, Object target) {
        this.kind = kind;
				this.target=target;
		}

		/**
		 * The context is held weakly and fetched with get() on every use; once it is collected
		 * get() returns null, and the resulting NullPointerException is swallowed by the UI
		 * methods' catch blocks.
		 */
		public PlaybackUiHelper(Context c) {
        this.kind = 13;
				this.target=new WeakReference<>(c);
		}

		public PlaybackUiHelper(SlidingUpPanelLayout layout) {
        this.kind = 12;
				this.target=layout;
		}

		public PlaybackUiHelper(SlidingUpPanelLayout layout, int unused) {
				this(layout);
		}

		public PlaybackUiHelper(AnalyticsSessionHandler target) {
        this.kind = 2;
				// Null is rejected here, so the session methods cast and dereference the handler
				// without further checks.
				u6.Checks.checkNotNull(target);
				this.target=target;
		}

    /**
     * The target must be a u4.BaseClient, otherwise the cast throws.
     */
    @Override
    public final void onPageChanged(int position) {

        ((u4.BaseClient) target).onPageChanged(position);
    }


    @Override
    public final void onPageScrollStateChanged() {

        ((u4.BaseClient) target).onPageScrollStateChanged();
    }


		/** Deletes the stored files that are not listed and whose version differs from the current one. */
		@Override
		public final void deleteStaleFiles(Object fileNames) {

			// The version is read once before the loop, so every file is compared against the same
			// value.
			r6.FileCache cacheHandler = (r6.FileCache)target;
			// Entries are compared with File.getName(), so the list must hold bare names, not
			// paths.
			List names = (List) fileNames;
			int currentVersion = cacheHandler.versionProvider.currentVersion();
			for (File file : (ArrayList<File>) cacheHandler.listFiles()) {

				// A file is kept if it is listed or if its stored version matches. With current
				// version 5, an unlisted file stored at 4 is deleted, while an unlisted file at 5
				// is kept.
				if (!names.contains(file.getName())
						&& r6.FileCache.readVersion(file, true) != currentVersion) {

					r6.FileCache.deleteFile(file);
				}
			}
		}


		@Override
		public final void requestAppSetId(ApiClient apiClient, Object taskSource) {

			try {
				// The call is built by hand: interface token, request, then callback binder. Only
				// an exception is read from the reply, so any result has to arrive through the
				// callback built around resultSource.
				ServiceClient serviceClient = (e5.AppSetClient)apiClient;
				l5.TaskResultSource resultSource = (l5.TaskResultSource)taskSource;
				e5.AppSetServiceProxy service = (e5.AppSetServiceProxy)serviceClient.getService();
				e5.AppSetIdCallback callback = new e5.AppSetIdCallback(resultSource);
				Parcel data = Parcel.obtain();
				// The token must match the descriptor that the remote side enforces, otherwise the
				// transaction is rejected.
				data.writeInterfaceToken("com.google.android.gms.appset.internal.IAppSetService");
				// Writes an empty request object, then the callback binder.
				data.writeInt(1);
				com.bumptech.glide.c_2.W(data, com.bumptech.glide.c_2.F(data, 20293));
				data.writeStrongBinder(callback);
				Parcel reply = Parcel.obtain();
				try {
					// Transaction code 1 with flags 0 is a synchronous call; readException
					// rethrows any exception the remote side wrote into the reply.
					service.remote.transact(1, data,reply, 0);
					reply.readException();
				} finally {
					data.recycle();
					reply.recycle();
				}
			} catch (Throwable thrown) {
				// Any failure, including a checked RemoteException, leaves unwrapped and
				// undeclared through rethrow.
				throw rethrow(thrown);
			}
		}


    /**
     * Requires a context target whose referent is a MainActivityMusic. Each
     * PlayerControlClickListener gets its own action number, so a new listener needs a number not
     * already in use here.
     */
    public final void setupMainActivityViews(){

        // The first failure, such as a cleared context, a null playerService or a missing view,
        // silently stops all later wiring and leaves the remaining listeners unset.
        try {

            MusicPlayerService playerService = MainApp.playerService;
            playerService.titleTextView.setText(
                    ((WeakReference<Context>) target).get().getString(R.string.Title));
            // AlbumTitleArtist is a format string, filled here with the placeholder album and
            // artist strings.
            playerService.albumArtistTextView.setText(((WeakReference<Context>) target)
                    .get().getString(R.string.AlbumTitleArtist,
                            ((WeakReference<Context>) target)
                                    .get().getString(R.string.MusicAlbum),
                            ((WeakReference<Context>) target)
                                    .get().getString(R.string.MusicArtist)));
            playerService.genreTextView.setText(((WeakReference<Context>)
                    target).get().getString(R.string.Genre,
                    ((WeakReference<Context>) target)
                            .get().getString(R.string.GenreName)));
            ((MainActivityMusic) ((WeakReference<Context>) target).get()).viewPagerList
                    .registerOnPageChangeCallback(new androidx.viewpager2.adapter.TabHighlightCallback(2, this));
            ((LinearLayout) ((MainActivityMusic) ((WeakReference<Context>) target).get())
                    .allSongsText.getParent()).setOnClickListener(
                    new app.ui.PlayerControlClickListener(this, 0));

            ((LinearLayout) ((MainActivityMusic) ((WeakReference<Context>) target).get())
                    .artistText.getParent()).setOnClickListener(
                    new app.ui.PlayerControlClickListener(this, 6));

            ((LinearLayout) ((MainActivityMusic) ((WeakReference<Context>) target).get())
                    .albumText.getParent()).setOnClickListener(
                    new app.ui.PlayerControlClickListener(this, 7));

            ((LinearLayout) ((MainActivityMusic) ((WeakReference<Context>) target).get())
                    .genreText.getParent()).setOnClickListener(
                    new app.ui.PlayerControlClickListener(this, 8));

            ((LinearLayout) ((MainActivityMusic) ((WeakReference<Context>) target).get())
                    .ratingText.getParent()).setOnClickListener(
                    new app.ui.PlayerControlClickListener(this, 9));

            ((LinearLayout) ((MainActivityMusic) ((WeakReference<Context>) target).get())
                    .playlistText.getParent()).setOnClickListener(
                    new app.ui.PlayerControlClickListener(this, 10));

            playerService.nextFab.setOnClickListener(
                    new app.ui.PlayerControlClickListener(this, 12));
            playerService.previousFab.setOnClickListener(
                    new app.ui.PlayerControlClickListener(this, 13));
            playerService.playPauseFab.setOnClickListener(
                    new app.ui.PlayerControlClickListener(this, 11));
            playerService.ratingBar.setOnRatingBarChangeListener(
                    new app.ui.RatingChangeListener(this));
            playerService.favoriteButtonLayout.setOnClickListener(new app.ui.ToggleButtonClickListener());
            playerService.favoriteCheckBox.setOnCheckedChangeListener(
                    new w5.FavoriteCheckListener(1, this));
            playerService.titleTextView.setOnClickListener(
                    new app.ui.PlayerControlClickListener(this, 1));
            playerService.albumArtistTextView.setOnClickListener(
                    new app.ui.PlayerControlClickListener(this, 2));
            // Fixed size lets the RecyclerView skip a full relayout when only its items change.
            playerService.playingRecyclerView.setHasFixedSize(true);
            playerService.playingRecyclerView.
                    setItemAnimator(new app.anim.DefaultItemAnimator());
            playerService.playingRecyclerView.setLayoutManager(
                    new LinearLayoutManager(((WeakReference<Context>)
                            target).get()));

            // Exactly one of the two panels ends up visible, restoring the mode stored in
            // recyclerViewPlayingShowing.
            if(playerService.recyclerViewPlayingShowing){

                playerService.playingLayout.setVisibility(View.GONE);
                playerService.playingListLayout.setVisibility(View.VISIBLE);
            }
            else {

                playerService.playingLayout.setVisibility(View.VISIBLE);
                playerService.playingListLayout.setVisibility(View.GONE);
            }

            playerService.playingListToggleImageView.setOnClickListener(
                    new app.ui.PlayerControlClickListener(this, 3));
            playerService.rotateAlbumImageView.setOnClickListener(
                    new app.ui.PlayerControlClickListener(this, 4));

            // The genre text is only hidden here and never made visible, so with lyrics off it
            // keeps whatever visibility it already had.
            if(playerService.lyricsShowing){

                playerService.genreTextView.setVisibility(View.GONE);
            }

            playerService.lyricsToggleImageView.setOnClickListener(
                    new app.ui.PlayerControlClickListener(this, 5));
            ((MainActivityMusic) ((WeakReference<Context>)
                    target).get()).bottomNavigation.setOnItemSelectedListener(
                    new app.worker.TaskRunnable(15, this));
        } catch (Exception ignored) {}
    }


    /**
     * If songPosition is out of range or musicList is empty, the first get throws before any view
     * changes, and the catch leaves the whole screen as it was.
     */
    public final void updateNowPlayingViews(){

        try {

            MusicPlayerService playerService = MainApp.playerService;
            playerService.titleTextView.setText(
                    playerService.musicList.get(playerService.songPosition).title);
            playerService.albumArtistTextView.setText(((WeakReference<Context>) target).get().getString
                    (R.string.AlbumTitleArtist,
                            playerService.musicList.get(playerService.songPosition).album,
                            playerService.musicList.get(playerService.songPosition).artist));

            playerService.durationTextView.setText(playerService.durationText);
            // The maximum is set before the progress, so a position beyond the previous song's
            // length is not clamped to the old maximum.
            playerService.progressSeekBar.setMax(playerService.duration);
            playerService.positionTextView.setText(
                    MusicPlayerService.formatTime(playerService.songProgress));
            playerService.progressSeekBar.setProgress(playerService.songProgress);
        } catch (Exception ignored) {}
    }



    public final void showSettingsDialog() {

        try{

            MusicPlayerService playerService = MainApp.playerService;
            // Inflating with a null root ignores the layout root's own layout params, and the
            // dialog supplies its own.
            View dialogView = LayoutInflater.from
                    (((WeakReference<Context>) target).get()).inflate(R.layout.settings_details_dialog, null);
            SwitchCompat fadeInOutSwitch= dialogView.findViewById(R.id.FadeSwitch);
            SwitchCompat shakeSkipSwitch= dialogView.findViewById(R.id.ShakeSkipsSwitch);
            SwitchCompat playPluggedSwitch= dialogView.findViewById(R.id.PlayPluggedSwitch);
            SwitchCompat pausePluggedSwitch= dialogView.findViewById(R.id.PausePluggedSwitch);
            fadeInOutSwitch.setTextColor(playerService.textColorStates);
            shakeSkipSwitch.setTextColor(playerService.textColorStates);
            playPluggedSwitch.setTextColor(playerService.textColorStates);
            pausePluggedSwitch.setTextColor(playerService.textColorStates);
            // The initial states are set before the listeners are attached, so restoring them does
            // not fire a ToggleSettingListener.
            fadeInOutSwitch.setChecked(playerService.fadeInOutActive);
            shakeSkipSwitch.setChecked(playerService.shakingSongActive);
            playPluggedSwitch.setChecked(playerService.earphonePlayActive);
            pausePluggedSwitch.setChecked(playerService.earphonePauseActive);
            // Indexes 0 to 3 follow the order of the four switches, and each listener is told
            // which setting it controls only by that index.
            fadeInOutSwitch.
                    setOnCheckedChangeListener(new app.ui.ToggleSettingListener(0));
            shakeSkipSwitch.
                    setOnCheckedChangeListener(new app.ui.ToggleSettingListener(1));
            playPluggedSwitch.
                    setOnCheckedChangeListener(new app.ui.ToggleSettingListener(2));

            pausePluggedSwitch.
                    setOnCheckedChangeListener(new app.ui.ToggleSettingListener(3));
            rm0 builder = new rm0
                    (((WeakReference<Context>) target).get());
            builder.s(dialogView);
            builder.r(R.string.Close, new dialogs.DialogCancelListener(14));
            builder.p();
            builder.m().show();
        }catch(Exception ignored){}
    }


    /**
     * A fresh encoder context is built for each call from the config's encoder maps, fallback
     * encoder and null handling, so no encoding state carries over between calls.
     */
    public final void encode(n3.Payload payload, BufferedWriter writer) throws IOException {

        app.json.JsonEncoderConfig config = (app.json.JsonEncoderConfig) target;
        app.json.JsonObjectEncoder context = new app.json.JsonObjectEncoder(writer, config.objectEncoders,
                config.valueEncoders, config.fallbackEncoder, config.ignoreNullValues);
        context.encodeValue(payload);
        context.ensureActive();
        // Flushing ensures the encoded text reaches the underlying stream before the method
        // returns.
        context.writer.flush();
    }


	/**
	 * Acts only when the session has expired at the current wall-clock time. It then always sets
	 * startNewSession, but starts the session only in the foreground; otherwise the flag stays set
	 * until a later recordSessionEnd sees it and starts the session.
	 */
	public final void recordForegroundSession(){

			AnalyticsSessionHandler handler = (AnalyticsSessionHandler)target;

			handler.checkOnWorkerThread();
			AnalyticsCore.checkInitialized(((AnalyticsCore)handler.runtime).sessionStore);
			if (((AnalyticsCore)handler.runtime).sessionStore.isSessionExpired(
			System.currentTimeMillis())) {

				AnalyticsCore.checkInitialized(((AnalyticsCore)handler.runtime).sessionStore);
				((AnalyticsCore)handler.runtime).sessionStore.startNewSession.set(true);
				ActivityManager.RunningAppProcessInfo runningAppProcessInfo =
					new ActivityManager.RunningAppProcessInfo();
				// Fills the info for the calling process, whose importance then tells whether it
				// is in the foreground.
				ActivityManager.getMyMemoryState(runningAppProcessInfo);
				// A new session starts here only while the process is in the foreground, and
				// always without the _aib parameter.
				if (runningAppProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {

					AnalyticsCore.checkLoggerInitialized(((AnalyticsCore)handler.runtime).logger);
					((AnalyticsCore)handler.runtime).logger.verbose.log(
						"Detected application was in foreground");

					startSession(false, System.currentTimeMillis());
				}
			}
		}


    /** Dismisses the view to the side given by the swipe direction and the layout direction. */
    @Override
    public final boolean perform(View view) {

        SwipeDismissBehavior behavior = (SwipeDismissBehavior) target;
        if (behavior.canSwipeDismissView(view)) {

            boolean isRtl = i0.ViewCompat.getLayoutDirection(view) == View.LAYOUT_DIRECTION_RTL;
            int direction = behavior.swipeDirection;
            // Swipe direction 0 in right-to-left or 1 in left-to-right sends the view left; every
            // other case sends it right. For a 300px wide view, direction 1 in left-to-right gives
            // offset -300, and direction 0 gives +300.
            boolean dismissToLeft = direction == 0 && isRtl || direction == 1 && !isRtl;
            int width = view.getWidth();
            view.offsetLeftAndRight(dismissToLeft ? -width : width);
            // The view is also made fully transparent, so it disappears at once instead of
            // animating out.
            view.setAlpha(0.0F);
            return true;
        }
        return false;
    }


		/** Flags a new session when the previous one has expired, then starts it if one is pending. */
		public final void recordSessionEnd(
				boolean addAib, long sessionTimeMs) {

			AnalyticsSessionHandler handler =
					(AnalyticsSessionHandler)target;

			handler.checkOnWorkerThread();
			handler.checkActive();
			AnalyticsCore.checkInitialized(((AnalyticsCore)handler.runtime).sessionStore);
			// Expiry is judged against the passed sessionTimeMs, not against the current clock.
			if (((AnalyticsCore)handler.runtime).sessionStore.isSessionExpired(
			sessionTimeMs)) {

				AnalyticsCore.checkInitialized(((AnalyticsCore)handler.runtime).sessionStore);
				((AnalyticsCore)handler.runtime).
				sessionStore.startNewSession.set(true);

    g9_2.c();
				// The tracker is reset only when the session expired and this flag is enabled.
				if (((AnalyticsCore)handler.runtime).config.isFlagEnabled(null,
						MeasurementFlags.resetOnSessionTimeout)) {

					((AnalyticsCore)handler.runtime).getTracker().resetSession();
				}
			}

			// The passed time is stored as the last session time whether or not the session
			// expired.
			AnalyticsCore.checkInitialized(((AnalyticsCore)handler.runtime).sessionStore);
			((AnalyticsCore)handler.runtime).
			sessionStore.lastSessionTime.set(sessionTimeMs);
			AnalyticsCore.checkInitialized(((AnalyticsCore)handler.runtime).sessionStore);
			// This also starts a session that was flagged earlier, for example by
			// recordForegroundSession while the process was in the background, not only one
			// flagged just above.
			if (((AnalyticsCore)handler.runtime).
					sessionStore.startNewSession.get()) {
				startSession(addAib, sessionTimeMs);
			}
		}


    @Override
    public final Object construct() {

        switch (kind) {

            case 10: {

                // The target must be a parameterized type with a concrete class key. For
                // EnumMap<Color, String> the key is Color.class, which yields new
                // EnumMap(Color.class); a raw EnumMap or a type-variable key throws
                // JsonIOException.
                Type type = (Type) target;
                if (!(type instanceof ParameterizedType)) {

                    throw new com.google.gson.JsonIOException("Invalid EnumMap type: " + type.toString());
                }
                Type keyType = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (!(keyType instanceof Class)) {

                    throw new com.google.gson.JsonIOException("Invalid EnumMap type: " + type.toString());
                }
                return new EnumMap((Class) keyType);
            }

            default:
                try {

                    // The target must be a no-arg Constructor. For InvocationTargetException the
                    // constructor's own exception is passed on as the cause instead of the
                    // wrapper.
                    return ((Constructor) target).newInstance();
                } catch (InstantiationException e) {

                    throw new RuntimeException("Failed to invoke constructor '"
                            + com.google.gson.internal.reflect.ReflectionHelper.constructorToString((Constructor) target)
                            + "' with no args", e);
                } catch (InvocationTargetException e) {

                    throw new RuntimeException("Failed to invoke constructor '"
                            + com.google.gson.internal.reflect.ReflectionHelper.constructorToString((Constructor) target)
                            + "' with no args", e.getCause());
                } catch (IllegalAccessException e) {

                    throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.10.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                            e);
                }
        }
    }


		/**
		 * Starts a new session.
		 */
		public final void startSession(boolean addAib, long sessionTimeMs) {

			AnalyticsSessionHandler handler = (AnalyticsSessionHandler)target;

			handler.checkOnWorkerThread();

			// When isEnabled() is false it returns before touching any state, so startNewSession
			// stays set.
			if (!((AnalyticsCore)handler.runtime).isEnabled()) {
				return;
			}

			AnalyticsCore.checkInitialized(((AnalyticsCore)handler.runtime).sessionStore);
			((AnalyticsCore)handler.runtime).
			sessionStore.lastSessionTime.set(sessionTimeMs);

      long elapsedRealtime = SystemClock.elapsedRealtime();
      AnalyticsCore.checkLoggerInitialized(((AnalyticsCore)handler.runtime).logger);
      ((AnalyticsCore)handler.runtime).logger.verbose.logWithValue(
          "Session started, time", elapsedRealtime);

			// The session id is the time in whole seconds, truncated; 12345678 ms gives 12345.
			Long sessionId= sessionTimeMs /
					1000L;

			AnalyticsCore.checkEventsInitialized(((AnalyticsCore)handler.runtime).events);
			((AnalyticsCore)handler.runtime).events.setUserProperty(sessionTimeMs, sessionId, "auto", "_sid");

			AnalyticsCore.checkInitialized(((AnalyticsCore)handler.runtime).sessionStore);
			((AnalyticsCore)handler.runtime).sessionStore.sessionId.set(sessionId);
			// Clearing the flag here means the final check in recordSessionEnd will not start the
			// same session a second time.
			AnalyticsCore.checkInitialized(((AnalyticsCore)handler.runtime).sessionStore);
			((AnalyticsCore)handler.runtime).sessionStore.startNewSession.set(false);
			Bundle bundle = new Bundle();
			bundle.putLong("_sid", sessionId);
			// _aib is added only when both the flag and the caller allow it, and
			// recordForegroundSession always passes false.
			if (((AnalyticsCore)handler.runtime).config.isFlagEnabled(
					null, MeasurementFlags.addAibParam)
					&& addAib) {

        bundle.putLong("_aib", 1L);
			}
			AnalyticsCore.checkEventsInitialized(((AnalyticsCore)handler.runtime).events);
			((AnalyticsCore)handler.runtime).events.logEvent(sessionTimeMs, bundle, "auto", "_s");
			((e7) d7_2.s.r.a()).getClass();
			if (((AnalyticsCore)handler.runtime).config.isFlagEnabled(null,
					MeasurementFlags.logSsrEvent)) {

				AnalyticsCore.checkInitialized(((AnalyticsCore)handler.runtime).sessionStore);
				String string = ((AnalyticsCore)handler.runtime).sessionStore.ffrValue.get();
				// A null or empty stored _ffr value skips the _ssr event entirely.
				if (!TextUtils.isEmpty(string)) {

					Bundle bundle2 = new Bundle();
					bundle2.putString("_ffr", string);
					AnalyticsCore.checkEventsInitialized(((AnalyticsCore)handler.runtime).events);
					((AnalyticsCore)handler.runtime).
					events.logEvent(sessionTimeMs, bundle2, "auto", "_ssr");
				}
			}
		}


		@Override
		public final WindowInsetsCompat onApplyWindowInsets(View reservedInsets, WindowInsetsCompat insets) {

			// The target must be a NavigationView, since the presenter is read through that cast.
			c6.ScrimInsetsFrameLayout navigation = (c6.ScrimInsetsFrameLayout)target;

			// The Rect is created lazily on the first insets pass and reused after that.
			if (navigation.insets == null) {

				navigation.insets = new Rect();
			}
			navigation.insets.
			set(insets.getLeftInset(), insets.getTopInset(), insets.getRightInset(), insets.getBottomInset());
			c6.NavigationMenuPresenter presenter = ((NavigationView) navigation).presenter;
			int top = insets.getTopInset();
			// Top padding is recomputed only when the top inset changes. With a top inset of 24,
			// an empty header and behindStatusBar, the menu gets 24; if the header has any child,
			// it gets 0.
			if (presenter.topPadding != top) {

				presenter.topPadding = top;
				int headerPadding = presenter.headerLayout.getChildCount() == 0 && presenter.behindStatusBar
						? presenter.topPadding : 0;
				presenter.menuView.setPadding(0, headerPadding, 0, presenter.menuView.getPaddingBottom());
			}
			// Bottom padding always follows the current bottom inset, while the top padding just
			// computed is kept.
			presenter.menuView.setPadding(0, presenter.menuView.getPaddingTop(), 0, insets.getBottomInset());
			ViewCompat.dispatchApplyWindowInsets(presenter.headerLayout, insets);
			InsetsImpl impl = insets.impl;
			// Drawing is skipped when there are no insets or no foreground to paint over them.
			navigation.setWillNotDraw(impl.getWindowInsets().equals(a0.Insets.NONE) || navigation.insetForeground == null);
      i0.ViewCompat.postInvalidateOnAnimation(navigation);
			// Returning consumed insets reports that this view handled all of them.
			return impl.consumeWindowInsets();
		}


		/** Rethrows a checked exception without declaring it. */
		private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
			// The cast to T is unchecked and erased, so any Throwable, checked ones included, is
			// thrown as is; the RuntimeException return type lets callers write throw rethrow(...)
			// so the compiler treats that branch as ending.
			throw (T) thrown;
		}
}
