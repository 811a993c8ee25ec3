/*
 * Adapts one object to many unrelated callback and factory interfaces. Field r is a kind tag and s
 * holds the kind's target object. Each interface method casts s to the type it needs, and most
 * never check r. A caller must therefore pair a kind with a matching target at construction and
 * then call only the methods that fit that pair. The roles include a main-thread async Handler, a
 * big-endian byte reader, a ContentInfo wrapper, menu and popup callbacks that save list sort
 * orders, an insets listener, a stream-to-file encoder, and Glide loader, fetcher and pool
 * factories.
 */
package android.support.v4.media.session;

import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContentInfo;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.Toast;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.j4_2;
import androidx.appcompat.widget.PopupMenu;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.internal.ads.ku0;
import com.google.android.gms.internal.ads.mf;
import com.google.android.gms.internal.ads.ne;
import com.google.android.gms.internal.ads.nv0;
import com.google.android.gms.internal.ads.rm0;
import com.google.android.gms.internal.ads.rr;
import com.google.android.gms.internal.ads.vn;
import com.google.android.gms.internal.measurement.l3_2;
import com.google.android.gms.internal.play_billing.t2_2;

import accessibility.AccessibilityViewCommand;

import adload.AdKind;
import app.ads.Callback;

import appbar.ToolbarActionBar;

import bitmap.ArrayPool;

import cache.DigestWrapper;

import config.Flags;

import core.AdLoadRunnable;
import core.ContentInfoWrapper;
import i0.InsetsImpl;
import i0.WindowInsetsCompat;
import i0.OnApplyWindowInsetsListener;
import i0.ViewCompat;

import dependency.ContextProvider;

import dialogs.DialogCancelListener;

import encode.EncodeOptions;
import encode.Encoder;

import engine.EngineJob;
import engine.JobListener;
import engine.ResourceListener;

import executor.GlideExecutor;

import fontdata.FontEntry;

import fonts.FontStyleReader;


import inject.InstanceProvider;

import integration.OverlayEventTracker;
import integration.Product;

import com.google.gson.Gson;

import loader.MultiModelLoaderFactory;
import loader.ByteArrayConverter;
import loader.ByteArrayLoader;
import loader.UriLoader;
import loader.Loader;
import loader.LoaderFactory;
import loader.LocalUriFetcherFactory;

import menu.MenuCallback;
import menu.MenuModel;
import menu.MenuPresenterCallback;
import menu.SubMenuModel;

import metrics.AdMetrics;

import model.Song;

import pager.PageAwareAccessibilityProvider;

import pool.PoolFactory;

import startup.Initializer;

import app.music.ui.AlbumViewHolder;
import app.music.ui.AlphanumericInputFilter;
import app.music.ui.DialogViewConfirmListener;
import app.music.ui.PlaylistExpandableAdapter;
import app.music.ui.PlaylistMenuHolder;
import app.music.ui.PlaylistViewHolder;
import app.music.ui.SongGroupViewHolder;

import pools.ObjectPool;

import app.worker.TaskRunnable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentSkipListMap;

import my.app.mixoomy.MainApp;
import my.app.mixoomy.R;

/**
 * A single instance plays one role at a time. Calling an interface method whose cast does not
 * match the object held in s throws ClassCastException.
 */
public final class k_2
    implements MenuCallback, MenuPresenterCallback, OnApplyWindowInsetsListener, FontStyleReader, ContentInfoWrapper,
      AccessibilityViewCommand, InstanceProvider, ByteArrayConverter, LoaderFactory,
      Encoder, LocalUriFetcherFactory, PoolFactory, ku0 {
  /**
   * Kind tag fixed at construction. The constructor, toString, onMenuModeChange,
   * onMenuItemSelected, buildLoader and create branch on it, and the other methods ignore it.
   */
  public final int r;
  /**
   * Target for the current role, whose type depends on the kind. It is public and mutable, and y()
   * replaces it with a new value.
   */
  public Object s;

  /**
   * The int argument is the kind, not a size. Kinds 21, 22 and 25 get a c_2 built around this
   * object, an empty HashMap and an empty ArrayList. Any other kind gets an async Handler on the
   * main looper.
   */
  public k_2(final int capacity) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
    this.r = capacity;
    switch (r) {
      default:
        Looper mainLooper = Looper.getMainLooper();
        Handler handler;
        // From API 28 the public factory gives a Handler whose messages are asynchronous, so
        // synchronization barriers on the main looper do not delay them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
          handler = Handler.createAsync(mainLooper);
        } else {
          // Below API 28 the async handler is created reflectively
          try {
            // The hidden constructor's boolean argument is the async flag, so passing TRUE gives
            // the same behaviour as createAsync on older releases.
            handler = (Handler) Handler.class
                .getDeclaredConstructor(Looper.class, Handler.Callback.class, boolean.class)
                .newInstance(mainLooper, null, Boolean.TRUE);
          } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
            // If the constructor cannot be found or called, a warning is logged and a plain
            // synchronous main-looper Handler is used, so construction still succeeds.
            Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
            handler = new Handler(mainLooper);
          } catch (InvocationTargetException e) {
            // A failure thrown inside the constructor is unwrapped. RuntimeExceptions and Errors
            // are rethrown as they are, and checked causes are wrapped in a RuntimeException.
            final Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
              throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
              throw (Error) cause;
            }
            throw new RuntimeException(cause);
          }
        }
        this.s = handler;
        break;
      case 21:
        // Kind 21 keeps a c_2 that holds a reference back to this object. buildLoader casts s back
        // to c_2 for the same kind.
        this.s = new android.support.v4.media.c_2(17, this);
        break;
      case 22:
        this.s = new HashMap();
        break;
      case 25:
        this.s = new ArrayList();
        break;
    }
  }
  /**
   * General constructor that stores the kind and target without checks. For example, the menu
   * callbacks need an ActionMenuPresenter as target, encode needs an ArrayPool, and buildFetcher
   * needs a ContentResolver.
   */
  public k_2(int kind, Object target) {
    this.r = kind;
    this.s = target;
  }

  /**
   * Kind 11 wraps the buffer for sequential reads. readUnsignedInt and skipBytes both move its
   * position.
   */
  public k_2(ByteBuffer txt) {
    super();
    this.r  = 11;
    this.s  = txt;
    // Big-endian order is set on the shared buffer itself, so readUnsignedInt() reads the most significant byte
    // first. Other users of the same buffer are affected too.
    txt.order(ByteOrder.BIG_ENDIAN);
  }
  /**
   * Kind 16 with s left null.
   */
  public k_2(Initializer initialize) {
    super();
    this.r = 16;

  }

  /**
   * Kind 7 wraps a platform ContentInfo, and a null argument fails at once with
   * NullPointerException. getClip, getFlags, getSource and getContentInfo all read this object.
   */
  public k_2(final ContentInfo info) {
    this.r = 7;
    Objects.requireNonNull(info);
    this.s = info;
  }
  /**
   * Only kind 7 prints the wrapped ContentInfo inside "ContentInfoCompat{...}". Every other kind
   * falls back to Object's default string.
   */
  public final String toString() {
    switch (r) {
    case 7:
      return "ContentInfoCompat{" + this.s + "}";
    default :
      return super.toString();
    }
  }
  /**
   * Static and independent of r and s. ne.a(context) runs first. When both the mf.j flag and the
   * h9 flag read true, the load is handed to the rr.b executor as an AdLoadRunnable and the method
   * returns. Otherwise a vn is built for a banner with the callback's request, and P is called on
   * it directly with loadCallback.
   */
  public static void loadBannerAd(final Context context, final Callback callback, final l3_2 loadCallback) {

    ne.a(context);
    if ((Boolean)mf.j.l() && (Boolean)Flags.instance.flagReader.a(ne.h9)) {
      rr.b.execute(new AdLoadRunnable(context, callback, loadCallback));
      return;
    }
    new vn(context, AdKind.BANNER, callback.request, null, 0).P(loadCallback);
  }

  public final void reportOverlayEvent(final nv0 event) {
    // s must be an OverlayEventTracker, and a null tracker fails here rather than later inside the
    // switch.
    final OverlayEventTracker tracker = (OverlayEventTracker)this.s;
    Objects.requireNonNull(tracker);
    final String token = event.b;
    // The token is stored before the event code is examined, so a non-empty token replaces the old
    // one even for codes the switch ignores. When the o9 flag reads true, the token is not stored.
    if (!TextUtils.isEmpty(token) && !(Boolean)Flags.instance.flagReader.a(ne.o9)) {
      tracker.token = token;
    }
    String eventName = null;
    // Codes 8153, 8152 and 8155 map to a named event reported after the switch. Codes 8160 to 8162
    // report a failure with the code as text, so 8161 gives extras {"error": "8161"}. Code 8157
    // clears token, payload and the active flag without reporting. All other codes return
    // silently.
    switch (event.a) {
    case 8153:
      eventName = "onLMDOverlayClicked";
      break;
    case 8152:
      eventName = "onLMDOverlayOpened";
      break;
    case 8155:
      eventName = "onLMDOverlayClose";
      break;
    case 8160:
    case 8161:
    case 8162:
      final HashMap<Object, Object> hashMap = new HashMap<>();
      hashMap.put("error", String.valueOf(event.a));
      tracker.reportWithExtras("onLMDOverlayFailedToOpen", hashMap);
      return;
    case 8157:
      tracker.token = null;
      tracker.payload = null;
      tracker.active = false;
      return;
    default:
      return;
    }
    tracker.report(eventName);
  }
  @Override
  public final void onCloseMenu(final MenuModel menuModel, final boolean b) {
    // A submenu's root menu is closed first, with false passed on, and then the presenter's
    // callback, if any, receives the original menu and flag.
    if (menuModel instanceof SubMenuModel) {
      ((SubMenuModel)menuModel).getRootMenu().close(false);
    }
    final MenuPresenterCallback v = ((androidx.appcompat.widget.ActionMenuPresenter)this.s).callback;
    if (v != null) {
      v.onCloseMenu(menuModel, b);
    }
  }
  @Override
  public final Class getDataClass() {
    // Matches convert, which turns loaded bytes into a ByteBuffer.
    return ByteBuffer.class;
  }
  @Override
  public final ClipData getClip() {
    return ((ContentInfo)this.s).getClip();
  }

  /**
   * The switch has only a default branch, so every kind reads weight, and the argument must be a
   * FontEntry.
   */
  @Override
  public final int getWeight(final Object o) {
    switch (this.r) {
    default:
      return ((FontEntry)o).weight;
    }
  }

  @Override
  public final boolean onOpenSubMenu(final MenuModel menuModel) {
    final Object target = this.s;
    // A menu equal to the presenter's menu is not opened. In every other case the submenu item's id
    // is stored in openSubMenuId before the callback is asked, and the result is false when there is no
    // callback.
    if (menuModel == ((androidx.appcompat.widget.ActionMenuPresenter)target).menu) {
      return false;
    }
    ((androidx.appcompat.widget.ActionMenuPresenter)target).openSubMenuId = ((SubMenuModel)menuModel).item.id;
    // Only a SubMenuModel can reach the cast above, because any other type throws
    // ClassCastException there.
    final MenuPresenterCallback v = ((androidx.appcompat.widget.ActionMenuPresenter)this.s).callback;
    return v != null && v.onOpenSubMenu(menuModel);
  }
  @Override
  public final boolean isItalic(final Object o) {
    return ((FontEntry)o).italic;
  }
  @Override
  public final Object convert(final byte[] array) {
    // ByteBuffer.wrap shares the array rather than copying it, so later writes to the array show
    // through the returned buffer.
    return ByteBuffer.wrap(array);
  }

  @Override
  public final void onMenuModeChange(final MenuModel menuModel) {
    // Only kind 2 reacts. While the toolbar's overflow menu is showing, the window callback is
    // told the panel closed. Otherwise the panel is prepared with id 0, and it is reported open
    // only if preparation returns true.
    switch (this.r) {
    case 2:
      final ToolbarActionBar host = (ToolbarActionBar)this.s;
      final ActionMenuView menuView = host.decorToolbar.toolbar.menuView;
      boolean showing = false;
      if (menuView != null) {
        final androidx.appcompat.widget.ActionMenuPresenter presenter = menuView.presenter;
        if (presenter != null && presenter.isOverflowMenuShowing()) {
          showing = true;
        }
      }
      if (showing) {
        host.windowCallback.onPanelClosed(108, menuModel);
        return;
      }
      if (host.windowCallback.onPreparePanel(0, (View)null, menuModel)) {
        host.windowCallback.onMenuOpened(108, menuModel);
      }
      break;
    default:
      break;
    }
  }

  @Override
  public final boolean onMenuItemSelected(final MenuModel menuModel, final MenuItem menuItem) {
    // Kind 2 returns false. Every other kind reads the PopupMenu in s, and a missing click
    // listener also gives false. The listener's taskType selects the holder type: 11 album, 12
    // song group, 13 playlist, and any other value a PlaylistMenuHolder.
    final int kind = this.r;
    boolean b = false;
    switch (kind) {
    default:

      final TaskRunnable taskRunnable = (TaskRunnable) ((PopupMenu) this.s).menuItemClickListener;
      if (taskRunnable != null) {

        switch(taskRunnable.taskType) {
        default:
          final PlaylistMenuHolder playlistMenuHolder = (PlaylistMenuHolder) taskRunnable.payload;
          // getClass() on the payload makes a null holder fail here with NullPointerException.
          playlistMenuHolder.getClass();
          // Sort codes, as the toasts show: 0 alphabetical ascending, 1 alphabetical descending, 2
          // track number ascending, 3 track number descending. The map key is a prefix plus the
          // holder position, so TrackAsc at position 2 stores "42" with the value 2.
          switch (menuItem.getItemId()) {
          case R.id.TrackDesc:
            MainApp.service.listOrderMap.put("4" + playlistMenuHolder.position, 3);
            playlistMenuHolder.applySortOrder(3);
            Toast.makeText(playlistMenuHolder.adapter.contextRef.get(), R.string.SortNumDesc, Toast.LENGTH_SHORT).show();

            break;
          case R.id.SongAsc:
            MainApp.service.listOrderMap.put("4" + playlistMenuHolder.position, 0);
            playlistMenuHolder.applySortOrder(0);
            Toast.makeText(playlistMenuHolder.adapter.contextRef.get(), R.string.SortAlphAsc, Toast.LENGTH_SHORT).show();

            break;
          case R.id.SongDesc:
            MainApp.service.listOrderMap.put("4" + playlistMenuHolder.position, 1);
            playlistMenuHolder.applySortOrder(1);
            Toast.makeText(playlistMenuHolder.adapter.contextRef.get(), R.string.SortAlphDesc, Toast.LENGTH_SHORT).show();

            break;
          case R.id.TrackAsc:
            MainApp.service.listOrderMap.put("4" + playlistMenuHolder.position, 2);
            playlistMenuHolder.applySortOrder(2);
            Toast.makeText(playlistMenuHolder.adapter.contextRef.get(), R.string.SortNumAsc, Toast.LENGTH_SHORT).show();

            break;
          default:
            break;
          }
          // Runs even for an unmatched item id. The whole order map is saved as JSON under
          // "ListOrder", and the adapter registered under the same key is refreshed. That adapter
          // must exist in songListAdapters.
          String ratingOrder = new Gson().toJson(MainApp.service.listOrderMap);
          MainApp.service.appPreferences.edit().putString("ListOrder", ratingOrder).apply();
          MainApp.service.songListAdapters.get("4" + playlistMenuHolder.position).notifyDataSetChanged();

          return true;
        case 13:
          // Keys in this branch use prefix "5" with sortIndex, and each sort is also told whether
          // this playlist is the one now playing.
          final PlaylistViewHolder playlistViewHolder = (PlaylistViewHolder) taskRunnable.payload;
          playlistViewHolder.getClass();
          boolean isPlayingList;
          switch (menuItem.getItemId()) {
          case R.id.TrackDesc:
            MainApp.service.listOrderMap.put("5" + playlistViewHolder.sortIndex, 3);
            // The playlist is located by its index in the dictionary's key order, so sortIndex
            // only matches while that order stays the same. isPlayingList is true when the list now
            // playing is this playlist.
            isPlayingList = (MainApp.service.musicList.equals(MainApp.service.playlistDictionary.get(MainApp.service.playlistDictionary.keySet().toArray()[playlistViewHolder.sortIndex].toString())));
            playlistViewHolder.applySortOrder(3, isPlayingList);
            Toast.makeText(playlistViewHolder.adapter.contextRef.get(), R.string.SortNumDesc, Toast.LENGTH_SHORT).show();
            break;
          case R.id.TrackAsc:
            MainApp.service.listOrderMap.put("5" + playlistViewHolder.sortIndex, 2);
            isPlayingList = (MainApp.service.musicList.equals(MainApp.service.playlistDictionary.get(MainApp.service.playlistDictionary.keySet().toArray()[playlistViewHolder.sortIndex].toString())));
            playlistViewHolder.applySortOrder(2, isPlayingList);
            Toast.makeText(playlistViewHolder.adapter.contextRef.get(), R.string.SortNumAsc, Toast.LENGTH_SHORT).show();
            break;
          case R.id.SongDesc:
            MainApp.service.listOrderMap.put("5" + playlistViewHolder.sortIndex, 1);
            isPlayingList = (MainApp.service.musicList.equals(MainApp.service.playlistDictionary.get(MainApp.service.playlistDictionary.keySet().toArray()[playlistViewHolder.sortIndex].toString())));
            playlistViewHolder.applySortOrder(1, isPlayingList);
            Toast.makeText(playlistViewHolder.adapter.contextRef.get(), R.string.SortAlphDesc, Toast.LENGTH_SHORT).show();
            break;
          case R.id.SongAsc:
            MainApp.service.listOrderMap.put("5" + playlistViewHolder.sortIndex, 0);
            isPlayingList = (MainApp.service.musicList.equals(MainApp.service.playlistDictionary.get(MainApp.service.playlistDictionary.keySet().toArray()[playlistViewHolder.sortIndex].toString())));
            playlistViewHolder.applySortOrder(0, isPlayingList);
            Toast.makeText(playlistViewHolder.adapter.contextRef.get(), R.string.SortAlphAsc, Toast.LENGTH_SHORT).show();
            break;
          case R.id.EditList:
            {
              // The name field is hidden but holds the current playlist name, so the confirm
              // listener receives the existing name.
              View playlistView = LayoutInflater.from(playlistViewHolder.adapter.contextRef.get()).inflate(R.layout.playlist_add_songs, null);
              final EditText playlistName = playlistView.findViewById(R.id.NewPlaylistName);
              ExpandableListView songList = playlistView.findViewById(R.id.PlaylistExpandableSelection);
              playlistName.setTextColor(MainApp.service.textColorStates);
              playlistName.setVisibility(View.GONE);
              playlistName.setText(MainApp.service.playlistDictionary.keySet().toArray()[playlistViewHolder.sortIndex].toString());
              InputMethodManager imm = (InputMethodManager) Objects.requireNonNull(playlistViewHolder.adapter.contextRef.get()).getSystemService(Context.INPUT_METHOD_SERVICE);
              imm.hideSoftInputFromWindow(playlistName.getWindowToken(), 0);

              // Restricts any typing in the name field to what AlphanumericInputFilter(1) allows,
              // and replaces the field's earlier filters.
              InputFilter alphaNumeric = new AlphanumericInputFilter(1);
              final InputFilter[] filterArray = new InputFilter[1];
              filterArray[0] = alphaNumeric;
              playlistName.setFilters(filterArray);
              // A fresh map, so selections left from an earlier dialog do not carry over.
              MainApp.service.selectedSongs = new ConcurrentSkipListMap<>();
              List<Song> playlistSongs = MainApp.service.playlistDictionary.get(MainApp.service.playlistDictionary.keySet().toArray()[playlistViewHolder.sortIndex].toString());
              boolean found = false;
              // Each playlist song is looked up by path through every album in key order. The
              // first match at album j and song k is keyed by selectionKey(j, k), and a song whose
              // path is in no album stays unselected. A null playlist fails here with
              // NullPointerException.
              for (Song song : Objects.requireNonNull(playlistSongs)) {
                found = false;
                for (int j = 0; j < MainApp.service.albumsSongs.size(); j++) {
                  List<Song> songs = MainApp.service.albumsSongs.get(MainApp.service.albumsSongs.keySet().toArray()[j].toString());
                  for (int k = 0; k < songs.size(); k++) {
                    if (songs.get(k).path.equals(song.path)) {
                      MainApp.service.selectedSongs.put(PlaylistExpandableAdapter.selectionKey(j, k), song);
                      found = true;
                      break; // You should only add the song once
                    }
                  }
                  if (found) {
                    break; // You should only add the song once
                  }
                }
              }

              // Copies, so the sort numbers their position and not that of the library's songs
              ArrayList<Song> selection = new ArrayList<>();
              for (Song song : MainApp.service.allSongsList) selection.add(new Song(song));

              MainApp.service.sortSongsByOrder(selection, false);

              songList.setAdapter(new PlaylistExpandableAdapter(playlistViewHolder.adapter.contextRef.get()));
              songList.setGroupIndicator(null);
              // The OK button gets a DialogViewConfirmListener with the holder and the hidden name
              // field. Cancel gets DialogCancelListener(12). The dialog is built and shown at
              // once.
              rm0 builder = new rm0(playlistViewHolder.adapter.contextRef.get());

              builder.s(playlistView);
              builder.p();
              builder.r(R.string.OK, new DialogViewConfirmListener(playlistViewHolder, playlistName, 1));
              builder.q(R.string.Cancel, new DialogCancelListener(12));
              builder.m().show();
            }
            break;
          default:
            break;
          }

          // Runs after every item in this branch, including EditList, so the refresh comes before
          // the dialog is answered.
          MainApp.service.playlistAdapter.notifyDataSetChanged();
          playlistViewHolder.playlistAdapter.notifyDataSetChanged();
          return true;
        case 11:
          final AlbumViewHolder albumViewHolder = (AlbumViewHolder) taskRunnable.payload;
          albumViewHolder.getClass();
          switch (menuItem.getItemId()) {
          case R.id.TrackDesc:
            // Album keys use the adapter's mode as prefix instead of a fixed digit, and the same
            // key selects the adapter refreshed below.
            MainApp.service.listOrderMap.put(albumViewHolder.adapter.mode + albumViewHolder.position, 3);
            albumViewHolder.applySortOrder(3);
            Toast.makeText(albumViewHolder.adapter.contextRef.get(), R.string.SortNumDesc, Toast.LENGTH_SHORT).show();
            break;
          case R.id.TrackAsc:
            MainApp.service.listOrderMap.put(albumViewHolder.adapter.mode + albumViewHolder.position, 2);
            albumViewHolder.applySortOrder(2);
            Toast.makeText(albumViewHolder.adapter.contextRef.get(), R.string.SortNumAsc, Toast.LENGTH_SHORT).show();
            break;
          case R.id.SongDesc:
            MainApp.service.listOrderMap.put(albumViewHolder.adapter.mode + albumViewHolder.position, 1);
            albumViewHolder.applySortOrder(1);
            Toast.makeText(albumViewHolder.adapter.contextRef.get(), R.string.SortAlphDesc, Toast.LENGTH_SHORT).show();
            break;
          case R.id.SongAsc:
            MainApp.service.listOrderMap.put(albumViewHolder.adapter.mode + albumViewHolder.position, 0);
            albumViewHolder.applySortOrder(0);
            Toast.makeText(albumViewHolder.adapter.contextRef.get(), R.string.SortAlphAsc, Toast.LENGTH_SHORT).show();
            break;
          default:
            break;
          }
          String albumOrder = new Gson().toJson(MainApp.service.listOrderMap);
          MainApp.service.appPreferences.edit().putString("ListOrder", albumOrder).apply();
          MainApp.service.songListAdapters.get(albumViewHolder.adapter.mode + albumViewHolder.position).notifyDataSetChanged();

          return true;
        case 12:
          final SongGroupViewHolder songGroupViewHolder = (SongGroupViewHolder) taskRunnable.payload;
          songGroupViewHolder.getClass();
          switch (menuItem.getItemId()) {
          case R.id.TrackDesc:
            // Song group keys use prefix "3" with the holder position.
            MainApp.service.listOrderMap.put("3" + songGroupViewHolder.position, 3);
            songGroupViewHolder.applySortOrder(3);
            Toast.makeText((Context) songGroupViewHolder.adapter.contextRef.get(), R.string.SortNumDesc, Toast.LENGTH_SHORT).show();
            break;
          case R.id.TrackAsc:
            MainApp.service.listOrderMap.put("3" + songGroupViewHolder.position, 2);
            songGroupViewHolder.applySortOrder(2);
            Toast.makeText((Context) songGroupViewHolder.adapter.contextRef.get(), R.string.SortNumAsc, Toast.LENGTH_SHORT).show();
            break;
          case R.id.SongDesc:
            MainApp.service.listOrderMap.put("3" + songGroupViewHolder.position, 1);
            songGroupViewHolder.applySortOrder(1);
            Toast.makeText((Context) songGroupViewHolder.adapter.contextRef.get(), R.string.SortAlphDesc, Toast.LENGTH_SHORT).show();
            break;
          case R.id.SongAsc:
            MainApp.service.listOrderMap.put("3" + songGroupViewHolder.position, 0);
            songGroupViewHolder.applySortOrder(0);
            Toast.makeText((Context) songGroupViewHolder.adapter.contextRef.get(), R.string.SortAlphAsc, Toast.LENGTH_SHORT).show();
            break;
          default:
            break;
          }
          String genreOrder = new Gson().toJson(MainApp.service.listOrderMap);
          MainApp.service.appPreferences.edit().putString("ListOrder", genreOrder).apply();
          MainApp.service.songListAdapters.get("3" + songGroupViewHolder.position).notifyDataSetChanged();
          return true;
        }
      }
      return b;
    case 2:
      return false;

    }
  }
  @Override
  public final int getFlags() {
    return ((ContentInfo)this.s).getFlags();
  }

  @Override
  public final WindowInsetsCompat onApplyWindowInsets(final View view, final WindowInsetsCompat insets) {
    final CoordinatorLayout coordinatorLayout = (CoordinatorLayout)this.s;
    // Nothing is done when the insets equal the last ones seen, and Objects.equals also covers a
    // null lastInsets on the first call.
    if (!Objects.equals(coordinatorLayout.lastInsets, insets)) {
      coordinatorLayout.lastInsets = insets;
      final boolean flag = insets.getTopInset() > 0;
      coordinatorLayout.drawStatusBarBackground = flag;
      // The view still draws if it has a status bar background or its own background. For example,
      // a top inset of 24 sets flag, makes willNotDraw 0, and calls setWillNotDraw(false).
      int willNotDraw = 1;
      if (flag || coordinatorLayout.getBackground() != null) {
        willNotDraw = 0;
      }
      coordinatorLayout.setWillNotDraw(willNotDraw != 0);
      final InsetsImpl impl = insets.impl;
      if (!impl.isConsumed()) {
        for (int i = 0; i < coordinatorLayout.getChildCount(); ++i) {
          final View child = coordinatorLayout.getChildAt(i);
          if (ViewCompat.fitsSystemWindows(child) && ((CoordinatorLayout.LayoutParams)child.getLayoutParams()).behavior != null && impl.isConsumed()) {
            break;
          }
        }
      }
      // Layout is requested only when the insets changed. The same insets object is returned in
      // every case.
      coordinatorLayout.requestLayout();
    }
    return insets;
  }
  @Override
  public final Object get() {
    // s must be a ContextProvider whose value is a Context.
    final Context context = (Context) ((ContextProvider) this.s).provide();
    final String packageName = context.getPackageName();
    // A null package name becomes a NullPointerException with this message rather than a null
    // result.
    if (packageName == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return packageName;
  }
  @Override
  public final void e(final int n, final long n2) {
    ((AdMetrics)this.s).timer.d(n, System.currentTimeMillis() - n2);
  }
  @Override
  public final boolean encode(final Object o, final File file, final EncodeOptions options) {
    // Copies the input stream to the file. The result is true only when every byte is written and
    // the file stream closes without error. An IOException is logged at debug level if that level
    // is enabled, and the result is then false. The input stream is left open for the caller.
    final InputStream inputStream = (InputStream)o;
    final ArrayPool pool = (ArrayPool)this.s;
    OutputStream stream = null;
    // A 64 KiB buffer is taken from the pool instead of being allocated. The finally block returns
    // it to the pool on both success and failure.
    final byte[] array = (byte[])pool.acquire(65536, byte[].class);
    boolean b = false;
    try {
      stream = new FileOutputStream(file);
      while (true) {
        final int read = inputStream.read(array);
        if (read == -1) {
          break;
        }
        stream.write(array, 0, read);
      }

      // Closing here lets a failed flush count as a failure. The second close in finally happens
      // after a successful close and has no further effect.
      stream.close();
      b = true;
    }
    catch (final IOException ex) {
      if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
        Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", ex);
      }
    }
    finally {
      if (stream != null) {
        try {
          stream.close();
        }
        catch (final IOException ex2) {}
      }
      ((ArrayPool)this.s).release(array);
    }
    return b;
  }
  @Override
  public final com.bumptech.glide.load.data.DataFetcher buildFetcher(final Uri uri) {
    // s must be the ContentResolver that the fetcher opens the uri with.
    return new com.bumptech.glide.load.data.StreamLocalUriFetcher((ContentResolver)this.s, uri);
  }
  @Override
  public final boolean perform(final View view) {
    final PageAwareAccessibilityProvider host = (PageAwareAccessibilityProvider)this.s;
    // Request the page after the current one, animated. The request is made only when v.userInputEnabled is set,
    // and the method returns true either way.
    final int n = ((ViewPager2)view).getCurrentItem() + 1;
    final ViewPager2 v = host.pager;
    if (v.userInputEnabled) {
      v.setCurrentItemInternal(n, true);
    }
    return true;
  }

  @Override
  public final void i(final int n, final long n2, final String s) {
    ((AdMetrics)this.s).timer.e(n, System.currentTimeMillis() - n2, null, null, s);
  }

  @Override
  public final Loader buildLoader(final MultiModelLoaderFactory appConstants) {
    // Kind 21 builds a ByteArrayLoader from the c_2 that the kind-21 constructor stored. Any other
    // kind returns a UriLoader that uses this object as its fetcher factory.
    switch (this.r) {
    default:
      return new UriLoader(this);
    case 21:
      return new ByteArrayLoader(1, (android.support.v4.media.c_2)this.s);
    }
  }
  @Override
  public final Object create() {
    // Kind 18 builds an EngineJob from the seven fields of the j4_2 held in s, cast to four
    // executors, two listeners and a pool. Any other kind returns a new SHA-256 digest wrapper on
    // each call, and a missing algorithm is rethrown unchecked.
    switch (this.r) {
    default:
      try {
        return new DigestWrapper(MessageDigest.getInstance("SHA-256"));
      }
      catch (final NoSuchAlgorithmException ex) {
        throw new RuntimeException(ex);
      }
    case 18:
      final j4_2 holder = (j4_2)this.s;
      return new EngineJob((GlideExecutor)holder.r, (GlideExecutor)holder.s, (GlideExecutor)holder.t, (GlideExecutor)holder.u, (JobListener)holder.v, (ResourceListener)holder.w, (ObjectPool)holder.x);
    }
  }

  /**
   * Reads the next four bytes as an unsigned 32-bit value.
   */
  public final long readUnsignedInt() {
    // Moves the position forward by four and throws BufferUnderflowException when fewer than four
    // bytes remain. The mask removes sign extension, so bytes FF FF FF FE give 4294967294 instead
    // of -2.
    return ((ByteBuffer)this.s).getInt() & 0xffffffffL;
  }
  public final void y(final ArrayList list) {
    // An empty list is rejected. Each product type is collected into a set, and "play_pass_subs"
    // is skipped so that it may mix with any one other type. For example, "subs" with
    // "play_pass_subs" passes, while "subs" with "inapp" throws. Only a list that passes replaces
    // s with the result of t2_2.o.
    if (list.isEmpty()) {
      throw new IllegalArgumentException("Product list cannot be empty.");
    }
    final HashSet<String> set = (HashSet<String>)new HashSet();
    for (final Product product : (ArrayList<Product>)list) {
      if ("play_pass_subs".equals(product.productType)) {
        continue;
      }
      set.add(product.productType);
    }
    if (set.size() > 1) {
      throw new IllegalArgumentException("All products should be of the same product type.");
    }
    this.s = t2_2.o((ArrayList)list);
  }

  /**
   * Skip the specified number of bytes by modifying the underlying
   * {@code ByteBuffer}'s position marker.
   *
   * @param n Integer count of how many bytes to skip.
   */
  public final void skipBytes(final int n) {
    final ByteBuffer buffer = (ByteBuffer)this.s;
    // A negative count moves the position back. A result below zero or beyond the limit makes
    // ByteBuffer.position throw IllegalArgumentException.
    buffer.position(buffer.position() + n);
  }

  @Override
  public final int getSource() {
    return ((ContentInfo)this.s).getSource();
  }

  @Override
  public final ContentInfo getContentInfo() {
    // Returns the same object the constructor received.
    return (ContentInfo)this.s;
  }
}
