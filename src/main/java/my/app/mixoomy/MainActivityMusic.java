/*
 * Runs the main music screen. onCreate inflates the layout, builds the helper objects, starts
 * MusicPlayerService in the foreground only when MainApp.player is still null, binds to it in
 * every case, and wires up the views, drawer and navigation menu. Most handlers then read and
 * write state on the shared MainApp.player object and wrap their bodies in try/catch blocks that
 * swallow exceptions, so before the service is set they silently do nothing. Back presses and song
 * clicks share one 500 ms debounce through player.lastTapTime. keepServiceOnDestroy decides
 * whether onDestroy stops the player service.
 */
package my.app.mixoomy;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.HideStartScreenTask;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.internal.ads.rm0;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import base.ActionBarDrawerToggle;
import app.work.TaskRunnable;
import app.work.AppCompatActivity;

import app.music.ui.SongAdapter;
import songs.SongSelectionListener;

import app.ui.MainScreenHelper;
import app.ui.MediaLibraryLoader;

import widgets.ContextHelper;
import dialogs.DialogCancelListener;
import widgets.DialogOkListener;
import app.music.ui.ColoredSpinnerAdapter;
import widgets.DurationSelectedListener;
import widgets.SearchItemClickListener;

import drawer.DrawerArrowDrawable;

import media.BaseTask;
import media.HandlerRunnable;
import media.MediaScanTask;
import model.Song;

import app.util.PlaybackUiHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import connection.PlayerServiceConnection;

import search.DismissListener;

import holders.ActivityHolder;

import org.jaudiotagger.tag.TagOptionSingleton;
import org.jaudiotagger.tag.images.ArtworkFactory;

/**
 * Registers itself in onCreate as the navigation view's item listener, so drawer menu taps arrive
 * in onNavigationItemSelected.
 */
public class MainActivityMusic extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, SongSelectionListener {

	/**
	 * onActivityResult reapplies the window background when a result arrives with this code, and
	 * handles request code 1 as an artwork image pick.
	 */
	public static final int BACKGROUND_REQUEST_CODE = 0;

	public Toolbar topToolbar;
	/**
	 * Created first inside onCreate's try block. onDestroy null-checks it before stopping the
	 * service, but onResume calls it directly.
	 */
	public MainScreenHelper nowPlayingAdapterHelper;

	public NavigationView navigationView;
	/**
	 * Taken from the ActionBarDrawerToggle built in onCreate, which is also registered there as a
	 * drawer listener.
	 */
	public DrawerArrowDrawable drawerToggle;
	public PlaybackUiHelper playbackUiHelper;
	/**
	 * Created in onCreate; nothing else in this class reads it.
	 */
	public MediaLibraryLoader libraryLoader;

	public ActivityHolder equalizerHelper;
	public PlayerServiceConnection musicServiceConnection;

	public Intent serviceIntent;
	public GridLayout musicMenuLayout;
	public SlidingUpPanelLayout slidingLayout;

	/**
	 * selectedTabText starts as allSongsText with the highlighted rounded background applied in
	 * onCreate.
	 */
	public TextView selectedTabText, playlistsEmptyText, ratingsEmptyText, footerTitleText, footerSubtitleText;
	public FloatingActionButton allSongsButton, artistButton, albumButton, genreButton, ratingButton, playlistButton;
	public TextView allSongsText, artistText, albumText, genreText, ratingText, playlistText, artistsText, albumsText, genresText, ratingsText, playlistsText;
	public ImageView artistsIcon, albumsIcon, genresIcon, ratingsIcon, playlistsIcon, headerIcon;
	public ImageView artistsActionIcon, albumsActionIcon, genresActionIcon, ratingsActionIcon, playlistsActionIcon;
	// Songs tab header, set by its page
	public TextView songsHeaderText, noSongsText;
	public ImageView songsSortImage;
	// Equalizer dialog state
	public boolean forcePresetApply, bandChangedByUser;
	public ViewPager2 viewPagerList;
	public LinearLayout startScreenLayout;

	public boolean isBackPressedOnce = false;
	/**
	 * Starts true, becomes false only when the window leaves multi-window mode, and goes back to
	 * true on any configuration change. For example, leaving multi-window mode and then destroying
	 * the activity stops the service, but a rotation in between keeps it running.
	 */
	public boolean keepServiceOnDestroy = true;
	public boolean isSearchOpen;
	public Menu optionsMenu;
	public MenuItem scanMenuItem, searchMenuItem;
	public BottomNavigationView bottomNavigation;
	// Released by the service's teardown (MusicPlayerService.releasePlayer); nothing here creates one.
	public android.media.MediaPlayer playerController;

	@Override
	public final void attachBaseContext(@NonNull Context newContext) {
		// Every resource lookup in this activity goes through the Context that ContextHelper.wrap
		// returns.
		super.attachBaseContext(ContextHelper.wrap(newContext));
	}
	
	@Override
	public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Cursor cursor;

		// Results that are not RESULT_OK are ignored. Code 1 treats the returned URI as an image
		// and replaces the artwork stored in the tag of the currently loaded audio file.
		if ((resultCode == RESULT_OK) && (requestCode == BACKGROUND_REQUEST_CODE))
			try {

				MainApp.player.themeHelper.applyBackground(getWindow().getDecorView());

			} catch (Exception ignored) { }

		else if ((resultCode == RESULT_OK) && (requestCode == 1))
			try {

				// Only the DATA column is requested, so column 0 of the first row is the image's
				// file path. A missing URI throws into the catch, and nothing changes.
				cursor = getContentResolver().query(Objects.requireNonNull(data.getData()), new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);

				if (cursor != null && cursor.getCount() > 0) {

					cursor.moveToFirst();
					File file = new File(cursor.getString(0));
					// The cursor is closed as soon as the path is read. The else branch closes a
					// cursor that came back empty, so both outcomes release it.
					cursor.close();

					// The old artwork field is deleted before the new one is set, so the tag keeps
					// only the picked image.
					MainApp.player.currentTag.deleteArtworkField();
					MainApp.player.currentTag.setField(ArtworkFactory.createArtworkFromFile(file));
					// The library's Android option is switched on just before commit, so the file
					// write runs with it set.
					TagOptionSingleton.getInstance().setAndroid(true);
					MainApp.player.currentAudioFile.commit();

					// Posted to the UI thread with code 12 and the result intent, after the file
					// has been written.
					runOnUiThread(new TaskRunnable(this, 12, data));

					// The album and artist grids and every song list are refreshed so they show the
					// new artwork.
					Objects.requireNonNull(MainApp.player.albumsRecyclerView.getAdapter()).notifyDataSetChanged();
					Objects.requireNonNull(MainApp.player.artistsPageRecyclerView.getAdapter()).notifyDataSetChanged();

					for (SongAdapter adapter : MainApp.player.songListAdapters.values())
						adapter.notifyDataSetChanged();

					// Shown only after commit and every adapter refresh succeed. Any earlier
					// exception skips it silently.
					Toast.makeText(MainActivityMusic.this, R.string.AlbumImageChanged, Toast.LENGTH_SHORT).show();
				}
				else if (cursor != null) cursor.close();
			} catch (Exception ignored) { }
	}

	@Override
	public final void onBackPressed() {

		try {
			// The checks run in priority order: help pager, expanded image, debounce, sliding
			// panel, nested tab level, drawer, and finally the exit dialog. Each step that acts
			// returns, so one press does only one thing.
			if (findViewById(R.id.LayoutHelpViewPager).getVisibility() != View.GONE)
			{
				// When the Previous control is hidden, back acts as Skip. Otherwise it steps back
				// like Previous.
				if (findViewById(R.id.PreviousText).getVisibility() != View.VISIBLE)
					findViewById(R.id.SkipText).callOnClick();

				else findViewById(R.id.PreviousText).callOnClick();

				return;
			}

			// A visible expanded image is closed by its own click handler before anything else is
			// considered.
			if (findViewById(R.id.LayoutExpandedImageView).getVisibility() == View.VISIBLE) {

				findViewById(R.id.LayoutExpandedImageView).callOnClick();
				return;
			}

			// Ignore presses that follow the previous one too quickly
			if ((SystemClock.elapsedRealtime() - MainApp.player.lastTapTime) < 500)
				return;

			// Shares lastTapTime with onSongClicked, so a back press within 500 ms of a song
			// click is also ignored.
			MainApp.player.lastTapTime = SystemClock.elapsedRealtime();

			// An expanded or otherwise uncollapsed panel is collapsed first, and the press ends
			// there.
			if (slidingLayout.getPanelState() != SlidingUpPanelLayout.PanelState.COLLAPSED) {

				slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
				return;
			}

			// Pages 1 to 5 can show a nested level. Back climbs out of it by clicking that page's
			// header icon. Page 1 counts as nested when its header text is not AllArtists; pages 2
			// to 5 count as nested when their icon is not INVISIBLE. Page 0 always falls through
			// to the drawer check.
			if ((viewPagerList.getCurrentItem() == 1) && !artistsText.getText().toString().equals(getString(R.string.AllArtists)))
				artistsIcon.performClick();

			else if ((viewPagerList.getCurrentItem() == 2) && (albumsIcon.getVisibility() != View.INVISIBLE))
				albumsIcon.performClick();

			else if ((viewPagerList.getCurrentItem() == 3) && (genresIcon.getVisibility() != View.INVISIBLE))
				genresIcon.performClick();

			else if ((viewPagerList.getCurrentItem() == 4) && (ratingsIcon.getVisibility() != View.INVISIBLE))
				ratingsIcon.performClick();

			else if ((viewPagerList.getCurrentItem() == 5) && (playlistsIcon.getVisibility() != View.INVISIBLE))
				playlistsIcon.performClick();

			else {
				DrawerLayout drawerLayout = findViewById(R.id.DrawerLayout);
				View drawerView = drawerLayout.findDrawerWithGravity(Gravity.START);

				// An open start drawer is closed first. The exit dialog appears only when no
				// drawer is open.
				if ((drawerView != null) && DrawerLayout.isDrawerOpen(drawerView)) {

					drawerLayout.closeDrawers();
					return;
				}
				showExitDialog();
			}
		} catch (Exception ignored) { }
	}
	
	@Override
	public final void onConfigurationChanged(@NonNull Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		try {
			// The album rotation animation is reset on every configuration change, and the service
			// is re-armed to survive the next destroy.
			MainApp.player.albumRotateAnimation.reset();
			keepServiceOnDestroy = true;

		} catch (Exception ignored) { }
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout and toolbar are set up outside the try block, so failures there are not
		// swallowed the way later ones are.
		setContentView(R.layout.activity_main_music);

		topToolbar = findViewById(R.id.TopToolbar);
		setSupportActionBar(topToolbar);
		Objects.requireNonNull(getSupportActionBar()).setTitle(getString(R.string.Music));

		try {

			nowPlayingAdapterHelper = new MainScreenHelper(this);

			playbackUiHelper = new PlaybackUiHelper(this);
			libraryLoader = new MediaLibraryLoader();

			equalizerHelper = new ActivityHolder(this, 13);
			musicServiceConnection = new PlayerServiceConnection(2, this);

			serviceIntent = new Intent(this, MusicPlayerService.class);

			// The service is started in the foreground only when no player exists yet. bindService
			// with BIND_AUTO_CREATE runs either way, so a recreated activity reconnects to the
			// running service.
			if (MainApp.player == null)
				startForegroundService(serviceIntent);

			bindService(serviceIntent, musicServiceConnection, Context.BIND_AUTO_CREATE);
			startScreenLayout = findViewById(R.id.LayoutStartScreen);

			bottomNavigation = findViewById(R.id.BottomNavigationMenu);
			musicMenuLayout = findViewById(R.id.MusicMenuLayout);
			slidingLayout = findViewById(R.id.MainSlideLayout);

			viewPagerList = findViewById(R.id.ViewPagerList);
			allSongsButton = findViewById(R.id.AllSongsButton);
			allSongsText = findViewById(R.id.AllSongsText);

			artistButton = findViewById(R.id.ArtistButton);
			artistText = findViewById(R.id.ArtistText);
			albumButton = findViewById(R.id.AlbumButton);
			albumText = findViewById(R.id.AlbumText);
			genreButton = findViewById(R.id.GenreButton);
			genreText = findViewById(R.id.GenreText);
			ratingButton = findViewById(R.id.RatingButton);
			ratingText = findViewById(R.id.RatingText);
			playlistButton = findViewById(R.id.PlaylistButton);
			playlistText = findViewById(R.id.PlaylistText);

			// Keeps up to six pages on each side alive, so all tab pages from 0 to 5, as used by
			// onBackPressed, stay created while switching tabs.
			viewPagerList.setOffscreenPageLimit(6);

			selectedTabText = allSongsText;
			selectedTabText.setBackgroundResource(R.drawable.round_corner_notifbuttons6);
			// With touch disabled, the panel moves only through the setPanelState calls in this
			// class.
			slidingLayout.setTouchEnabled(false);

			DrawerLayout drawerLayout = findViewById(R.id.DrawerLayout);

			ActionBarDrawerToggle drawerListener = new ActionBarDrawerToggle(this, drawerLayout, topToolbar);
			drawerToggle = drawerListener.toggle;

			// Register the toggle as a drawer listener
			if (drawerLayout.drawerListeners == null)
				drawerLayout.drawerListeners = new ArrayList<>();

			// The listener list is reached directly and created on first use, so the toggle gets
			// drawer events without a setter.
			drawerLayout.drawerListeners.add(drawerListener);
			drawerListener.syncState();

			navigationView = findViewById(R.id.NavigationView);
			navigationView.setNavigationItemSelectedListener(this);
			// Hides the scroll bar on the navigation view's first child, which holds the menu
			// list.
			navigationView.getChildAt(0).setVerticalScrollBarEnabled(false);
		}

		catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {

		try {

			// The menu is stored before inflation so other code can reach it even if a later step
			// throws.
			optionsMenu = menu;
			getMenuInflater().inflate(R.menu.main, menu);

			scanMenuItem = menu.findItem(R.id.ScanMedia);
			searchMenuItem = menu.findItem(R.id.Search);

			// The search view's text field is kept on the shared player, and its drop-down is
			// anchored to the Search item.
			MainApp.player.searchAutoComplete = Objects.
					requireNonNull(searchMenuItem.getActionView()).findViewById(R.id.search_src_text);

			MainApp.player.searchAutoComplete.setDropDownAnchor(R.id.Search);

			((SearchView) searchMenuItem.getActionView()).setImeOptions(EditorInfo.IME_NULL);
			((SearchView) searchMenuItem.getActionView()).setMaxWidth(Integer.MAX_VALUE);
			MainApp.player.searchAutoComplete.setOnItemClickListener(new SearchItemClickListener(this));
			MainApp.player.searchAutoComplete.setOnDismissListener(new DismissListener(1, this));

			MainApp.player.themeColorHelper.applyTitleColor(this, Color.parseColor(MainApp.player.titleColor));
			MainApp.player.themeColorHelper.applyTextColor(this, Color.parseColor(MainApp.player.textColor));

			// The value #BF000000 is treated as the default tool color and replaced by the
			// buttonColors resource. Any other value is parsed directly.
			if (MainApp.player.toolColor.equals("#BF000000"))
				MainApp.player.themeColorHelper.applyToolColor(this, getResources().getColor(R.color.buttonColors, null));

			else MainApp.player.themeColorHelper.applyToolColor(this, Color.parseColor(MainApp.player.toolColor));
		}
		catch (Exception ignored) { }

		// Returns true even if the setup above threw, so the menu is still shown.
		return true;
	}
	
	@Override
	public final void onDestroy() {
		super.onDestroy();

		// Stops the player service only when keepServiceOnDestroy was cleared by leaving
		// multi-window mode.
		if (!keepServiceOnDestroy) {
			if (nowPlayingAdapterHelper != null)
				nowPlayingAdapterHelper.stopPlayerService();
		}
	}

	@Override
	public final void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
		super.onMultiWindowModeChanged(isInMultiWindowMode);

		keepServiceOnDestroy = isInMultiWindowMode;
	}
	
	@Override
	public final boolean onOptionsItemSelected(@NonNull MenuItem item) {

		try {
			// ScanMedia opens a confirmation dialog with minimum and maximum duration spinners.
			// Every item, including ScanMedia, still reaches super.
			if (item.getItemId() == R.id.ScanMedia) {

				View dialogLayout = LayoutInflater.from(this).inflate(R.layout.scan_dialog, null);
				TextView dialogTitleText = dialogLayout.findViewById(R.id.DialogTitleTextView);
				TextView dialogText = dialogLayout.findViewById(R.id.DialogTextView);

				TextView minDurationText = dialogLayout.findViewById(R.id.MinSongSizeDurationText);
				Spinner minDuration = dialogLayout.findViewById(R.id.MinSongSizeDuration);
				TextView maxDurationText = dialogLayout.findViewById(R.id.MaxSongSizeDurationText);
				Spinner maxDuration = dialogLayout.findViewById(R.id.MaxSongSizeDuration);

				dialogTitleText.setText(R.string.DialogTitleScanMusic);
				dialogText.setText(R.string.DialogTextScanMusic);

				dialogText.setTextColor(Color.parseColor(MainApp.player.textColor));
				minDurationText.setTextColor(MainApp.player.textColorStates);
				maxDurationText.setTextColor(MainApp.player.textColorStates);

				// Sixteen minimum choices from 00:00 to 05:00 in 20-second steps. For example,
				// position 3 is 01:00.
				String[] songLengths = {"00:00", "00:20", "00:40", "01:00", "01:20", "01:40", "02:00", "02:20",
						"02:40", "03:00", "03:20", "03:40", "04:00", "04:20", "04:40", "05:00"};

				// Sixteen maximum choices from 05:20 to 10:00, then Unlimited at position 15.
				// Every maximum is above every minimum.
				String[] songLengthsMax = {"05:20", "05:40", "06:00", "06:20", "06:40", "07:00", "07:20", "07:40",
						"08:00", "08:20", "08:40", "09:00", "09:20", "09:40", "10:00", getString(R.string.Unlimited)};

				ColoredSpinnerAdapter minAdapter = new ColoredSpinnerAdapter(this, songLengths);
				ColoredSpinnerAdapter maxAdapter = new ColoredSpinnerAdapter(this, songLengthsMax);

				minDuration.setAdapter(minAdapter);
				maxDuration.setAdapter(maxAdapter);

				// The stored positions index into the arrays above, so the valid range is 0 to 15.
				// An out-of-range value throws into the catch, and the dialog is not shown.
				minDuration.setSelection(MainApp.player.minSongDurationPosition);
				maxDuration.setSelection(MainApp.player.maxSongDurationPosition);

				// Listener 0 handles the minimum spinner and listener 1 the maximum.
				minDuration.setOnItemSelectedListener(new DurationSelectedListener(0));
				maxDuration.setOnItemSelectedListener(new DurationSelectedListener(1));

				rm0 alertDialog = new rm0(this);
				alertDialog.s(dialogLayout);

				alertDialog.r(R.string.Yes, new DialogOkListener(this, 0));
				alertDialog.q(R.string.No, new DialogCancelListener(0));

				alertDialog.p();

				alertDialog.m().show();
			}
		} catch (Exception ignored) { }

		return super.onOptionsItemSelected(item);
	}

	@Override
	public final void onPictureInPictureModeChanged(boolean isInPictureInPictureMode) {
		super.onPictureInPictureModeChanged(isInPictureInPictureMode);

		// Entering picture-in-picture moves the task behind others. Leaving it brings back the
		// existing instance of this activity through REORDER_TO_FRONT instead of creating a new
		// one.
		if (isInPictureInPictureMode) {
			moveTaskToBack(false);
		} else {
			Intent intent = new Intent(this, MainActivityMusic.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			startActivity(intent);
		}
	}

	@Override
	public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

		try {

			// Request codes 0 and 1 both start a scan when granted. An empty grantResults array
			// (a cancelled request) counts as refused.
			if ((requestCode == 0) || (requestCode == 1)) {

				// Starts as granted only if there is at least one result, then any single denial
				// clears it. For example, results {GRANTED, DENIED} give false.
				boolean isPermitted = grantResults.length > 0;

				for (int result : grantResults)
					if (result != PackageManager.PERMISSION_GRANTED) {
						isPermitted = false;
						break;
					}

				if (!isPermitted) {
					// On refusal the start screen is hidden through a UI-thread task with code 14,
					// and the scan is reported as not possible.
					runOnUiThread(new HideStartScreenTask(14, this));
					Toast.makeText(this, R.string.ScanNotPossible, Toast.LENGTH_SHORT).show();

				} else {

					Handler handler = new Handler(Looper.getMainLooper());
					Executor executor = Executors.newCachedThreadPool();

					// prepare runs on the calling thread. The task then runs on a pooled thread,
					// wrapped together with a handler on the main looper. Each granted request
					// creates a new cached thread pool.
					BaseTask scanTask = new MediaScanTask(true);
					scanTask.prepare();
					executor.execute(new HandlerRunnable(handler, scanTask));
				}
			}

			else super.onRequestPermissionsResult(requestCode, permissions, grantResults);

		} catch (Exception ignored) { }
	}
	
	@Override
	public final void onResume() {
		super.onResume();

		// Runs on every resume, so purchases are queried each time the screen returns, not only at
		// startup.
		nowPlayingAdapterHelper.queryInAppPurchases(this);
	}
	
	@Override
	public final boolean onNavigationItemSelected(@NonNull MenuItem item) {

		try {
			int id = item.getItemId();

			// The picker's result comes back with BACKGROUND_REQUEST_CODE, which re-applies the
			// window background.
			if ((id == R.id.NavAppBackground) || (id == R.id.NavNotificationBackground))
				startActivityForResult(new Intent(this, BackgroundSelectionActivity.class)
						.putExtra("ChangeBackground", id == R.id.NavAppBackground), BACKGROUND_REQUEST_CODE);

			else if (id == R.id.NavTextColor) nowPlayingAdapterHelper.showTextColorPicker();
			else if (id == R.id.NavTitleColor) nowPlayingAdapterHelper.showTitleColorPicker();
			else if (id == R.id.NavToolColor) nowPlayingAdapterHelper.showToolColorPicker();
			else if (id == R.id.NavSettings) playbackUiHelper.showSettingsDialog();
			else if (id == R.id.NavSleepTimer) nowPlayingAdapterHelper.showTimerDialog();
			else if (id == R.id.NavLanguage) nowPlayingAdapterHelper.showLanguageDialog();
			else if (id == R.id.NavRateApp) nowPlayingAdapterHelper.requestAppReview();
			else if (id == R.id.NavRemoveAds) nowPlayingAdapterHelper.purchaseRemoveAds();
			else if (id == R.id.NavShareApp) nowPlayingAdapterHelper.shareApp();

			((DrawerLayout) findViewById(R.id.DrawerLayout)).closeDrawers();
		} catch (Exception ignored) { }

		return true;
	}

	/**
	 * Has no try block of its own. Inside onBackPressed, exceptions are caught by that method's
	 * handler.
	 */
	public final void showExitDialog() {

		View dialogLayout = LayoutInflater.from(this).inflate(R.layout.default_dialog, null);
		TextView dialogTitleText = dialogLayout.findViewById(R.id.DialogTitleTextView);
		TextView dialogText = dialogLayout.findViewById(R.id.DialogTextView);

		dialogTitleText.setText(R.string.DialogTitleAppClose);
		dialogText.setText(R.string.DialogTextAppClose);

		dialogText.setTextColor(Color.parseColor(MainApp.player.textColor));

		rm0 alertDialog = new rm0(this);
		alertDialog.s(dialogLayout);

		// OK uses listener code 1 and Cancel uses code 3, which tell this dialog apart from the
		// scan dialog's codes 0.
		alertDialog.r(R.string.OK, new DialogOkListener(this, 1));
		alertDialog.q(R.string.Cancel, new DialogCancelListener(3));

		alertDialog.p();

		alertDialog.m().show();
	}

	public final void onSongClicked(Song song) {
		
		// Songs whose path is in discardedSongsList open the enable dialog instead of playing. An
		// empty or null music list ignores the click.
		try {

			// Same 500 ms debounce as back presses, sharing lastTapTime.
			if ((SystemClock.elapsedRealtime() - MainApp.player.lastTapTime) < 500)
				return;

			MainApp.player.lastTapTime = SystemClock.elapsedRealtime();

			ArrayList<String> discardedItems = MainApp.player.discardedSongsList;

			String newPath = song.path;

			if (!discardedItems.contains(newPath)) {

				if ((MainApp.player.musicList == null) || (MainApp.player.musicList.size() <= 0))
					return;

				if (slidingLayout.getPanelState() != SlidingUpPanelLayout.PanelState.EXPANDED)
					slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);

				// The notification's play/pause icon is set from the state before playSong: a
				// playing player shows the play arrow, an idle one shows pause.
				if (MainApp.player.mediaPlayer.isPlaying()) {

					MainApp.player.normalNotificationViews.setImageViewResource(R.id.NotifPlayPauseButton, R.drawable.ic_play_arrow_24);
					MainApp.player.expandedNotificationViews.setImageViewResource(R.id.NotifPlayPauseButton, R.drawable.ic_play_arrow_24);
				}
				else {
					MainApp.player.normalNotificationViews.setImageViewResource(R.id.NotifPlayPauseButton, R.drawable.ic_pause_24);
					MainApp.player.expandedNotificationViews.setImageViewResource(R.id.NotifPlayPauseButton, R.drawable.ic_pause_24);
				}

				MainApp.player.playSong(song, true, true);

				// song.position is first tried as an index into allSongsList. If that entry has
				// another path, a linear search by path finds the right row. For example, if
				// position 7 holds a different file, the loop scrolls to the matching song's own
				// position. An out-of-range index throws into the catch, which also skips the
				// scroll below.
				if (newPath.equals(MainApp.player.allSongsList.get(song.position).path))
					MainApp.player.songsRecyclerView.scrollToPosition(song.position);

				else for (Song librarySong : MainApp.player.allSongsList) {

					if (librarySong.path.equals(newPath)) {
						MainApp.player.songsRecyclerView.scrollToPosition(librarySong.position);
						break;
					}
				}

				// In shuffle mode the playing list is in shuffleList order, so the row is found by
				// path. Otherwise song.position is used directly.
				if (MainApp.player.shufflePlay) {

					for (int i = 0; i < MainApp.player.shuffleList.size(); i++)
						if (MainApp.player.shuffleList.get(i).path.equals(newPath)) {
							MainApp.player.playingRecyclerView.scrollToPosition(i);
							break;
						}
				}
				else MainApp.player.playingRecyclerView.scrollToPosition(song.position);
			}

			else nowPlayingAdapterHelper.showEnableSongDialog(song);

		} catch (Exception ignored) { }
	}
}
