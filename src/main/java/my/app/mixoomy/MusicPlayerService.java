/*
 * Runs music playback as an Android service. It owns one MediaPlayer with equalizer, bass boost,
 * virtualizer and reverb effects, a media session, an ongoing notification with id 500, and the
 * library and settings restored from SharedPreferences. onCreate calls loadPreferences, then
 * initPlayer (which runs applyEqualizerSettings and initMediaSession), then initNotification;
 * loadPreferences has to come first because the effect setup reads appPreferences. Commands reach
 * onStartCommand as PlayPause, Previous, Next and CloseApp. Next and Previous pick a song from
 * musicList or shuffleList by songPosition and hand it to playSong, which prepares it, refreshes
 * the views through updateSongInfo and updatePlayPauseState, and saves the position. The
 * activity's views sit in public fields, and the activity itself is reached by casting
 * progressSeekBar's context to MainActivityMusic, while releasePlayer undoes the setup and writes
 * the library back to preferences.
 */
package my.app.mixoomy;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;
import android.media.audiofx.PresetReverb;
import android.media.audiofx.Virtualizer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.support.v4.media.session.MediaSessionImplApi21;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.RemoteViews;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.ColorAndPermissionHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.media.ThemeUtil;

import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.play.core.review.ReviewInfo;

import app.work.AppDialog;

import app.player.CompletionListener;
import app.player.ErrorListener;
import app.player.FadeInTask;
import app.player.FadeTask;
import app.player.MusicBinder;
import app.player.PreparedListener;
import app.player.ScrollToPositionRunnable;
import app.player.ShowSongRunnable;
import app.player.SongOrderComparator;
import app.player.TrackOrderComparator;
import app.player.UiRunnable;

import app.music.ui.GenrePlaylistAdapter;
import app.music.ui.ArtistAlbumAdapter;
import app.music.ui.AlbumAdapter;
import app.music.ui.SongAdapter;
import com.qtalk.recyclerviewfastscroller.RecyclerViewFastScroller;

import app.core.AudioFocusListener;
import model.Song;

import app.analytics.EventListenerAdapter;

import app.ui.ShakeDetector;

import app.work2.ResourceAdapter;
import app.work2.MediaSessionCompat;

import app.playback.MediaButtonReceiver;

import app.worker.TaskRunnable;

import app.observer.SettingsObserver;

import app.billing.BillingManager;

import com.google.gson.Gson;


import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.concurrent.ConcurrentSkipListMap;

import org.jaudiotagger.audio.AudioFile;
import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.tag.FieldKey;
import org.jaudiotagger.tag.Tag;
import org.jaudiotagger.tag.images.Artwork;

public class MusicPlayerService extends Service {
    /**
     * Passed as the priority when the equalizer, bass boost and virtualizer are created, and added
     * as a broadcast action string in initMediaSession.
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * onBind returns this same object for every client.
     */
    public final MusicBinder binder = new MusicBinder(this);
    /**
     * Created in initPlayer and reused for every track through reset, prepare and start.
     * releasePlayer releases it and sets it back to null; the other methods here call it without a
     * null check, inside try blocks.
     */
    public MediaPlayer mediaPlayer = null;
    /**
     * Becomes true once playSong has prepared a track. PlayPause does nothing until then, so a
     * control pressed before any load has no effect.
     */
    public boolean isPlaybackActive = false;
    public String currentPath = "";
    public AudioFile currentAudioFile = null;
    public Tag currentTag = null;
    public int selectedPageIndex = 0;
    /**
     * Chooses whether Next and Previous walk shuffleList or musicList; restored from and saved
     * under ShufflePlay.
     */
    public boolean shufflePlay = false;
    public boolean trackLoading = false;
    public int repeatPlay = 0;
    /**
     * Set at the start of every playSong call, even when the load then fails. updateFadeVolume,
     * and the rating and favourite sync in updateSongInfo, run only while it is true.
     */
    public boolean trackLoaded = false;
    /**
     * Direction of the last skip: set by Previous, cleared by Next and by each successful prepare
     * in playSong.
     */
    public boolean previousRequested = false;
    /**
     * Index into musicList of the current song, also in shuffle mode, where that song is looked up
     * again by path each time Next or Previous runs.
     */
    public int songPosition = 0;
    /**
     * Playback offset in milliseconds. updateFadeVolume refreshes it while playing, and
     * updateSongInfo seeks the player to it, so a value loaded from preferences resumes the track
     * there.
     */
    public int songProgress = 0;
    public int retryCount = 0;
    public final ArrayList playHistory = new ArrayList<>();
    public boolean premiumUser = false;
    public String appTheme = "0";
    public String notBarTheme = "0";
    public String titleColor = "#FFFFFF";
    public String textColor = "#FFFFFF";
    public String toolColor = "#BF000000";
    public String pendingTitleColor = null;
    public String pendingTextColor = null;
    public String pendingToolColor = null;
    public int languageSelection;
    public boolean fadeInOutActive;
    public boolean shakingSongActive;
    public boolean earphonePlayActive;
    public boolean earphonePauseActive;
    public boolean mediaNotificationActive;
    /**
     * Keeps updateFadeVolume from starting a second fade timer for the same track;
     * prepareTrackChange clears it.
     */
    public boolean fadeStarted = false;
    public boolean albumRotating = true;
    public boolean recyclerViewPlayingShowing = false;
    public boolean lyricsShowing = false;
    /**
     * Gain between 0 and 1 applied to both channels. playSong sets it to 0 when fading is on, so
     * updateFadeVolume sees volume <= 0 and fades in.
     */
    public float volume = 0;
    public ImageView lyricsToggleImageView;
    public ImageView rotateAlbumImageView;
    public ImageView playingListToggleImageView;
    public ImageView albumArtImageView;
    /**
     * Artwork bytes of the song shown last. Cleared before each lookup in updateSongInfo, and null
     * when no picture was found.
     */
    public byte[] artworkBytes;
    public TextView titleTextView;
    public TextView albumArtistTextView;
    public TextView genreTextView;
    public TextView durationTextView;
    public TextView lyricsTextView;
    public TextView positionTextView;
    public FloatingActionButton playPauseFab;
    public FloatingActionButton previousFab;
    public FloatingActionButton nextFab;
    public SeekBar progressSeekBar;
    /**
     * Paths that Next and Previous step over; landing on one of them repeats the same command
     * recursively.
     */
    public ArrayList<String> discardedSongsList;
    public Equalizer equalizer;
    public BassBoost bassBoost;
    public PresetReverb reverb;
    public Virtualizer virtualizer;
    public RecyclerView playlistSongsRecyclerView;
    public RecyclerView ratingSongsRecyclerView;
    public RecyclerView songsRecyclerView;
    public RecyclerView ratingsPageRecyclerView;
    public RecyclerView albumsRecyclerView;
    public RecyclerView genresRecyclerView;
    public RecyclerView artistsPageRecyclerView;
    public RecyclerView playingRecyclerView;
    public RecyclerView playlistsPageRecyclerView;
    public ColorStateList titleColorStates;
    public ColorStateList textColorStates;
    public ColorStateList toolColorStates;
    public ArrayList<String> customBackgrounds;
    /**
     * Built-in preset index. Any value at or above the equalizer's preset count means the custom
     * levels in equalizerBands are applied instead.
     */
    public short equalizerPreset = 0;
    /**
     * Saved level per equalizer band, in band order starting at band 0.
     */
    public ArrayList<Short> equalizerBands;
    public short reverbPreset = 0;
    public short bassBoostStrength = 0;
    public short virtualizerStrength = 0;
    public SearchView.SearchAutoComplete searchAutoComplete;
    public View nowPlayingPanel;
    public boolean equalizerEnabled = false;
    public LinearLayout favoriteButtonLayout;
    public RelativeLayout playingLayout;
    public LinearLayout playingListLayout;
    public ScrollView lyricsScrollView;
    public AdView adViewTop;
    public AdView adViewBottom;
    public SharedPreferences appPreferences;
    /**
     * Artist name to album name to the path of the file whose artwork updateSongInfo reads for
     * that album.
     */
    public ConcurrentSkipListMap<String, ConcurrentSkipListMap<String, String>> artistAlbumPaths;
    public ArtistAlbumAdapter artistsAdapter;
    public ConcurrentSkipListMap<String, ConcurrentSkipListMap<String, List<Song>>> artistsAlbumsSongs;
    public ConcurrentSkipListMap<String, List<Song>> albumsSongs;
    public ConcurrentSkipListMap<String, List<Song>> genresAlbumsSongs;
    /**
     * Playlist name to songs. The entry under the FavoritesOrdered string must exist, because
     * updateSongInfo looks it up with requireNonNull.
     */
    public ConcurrentSkipListMap<String, List<Song>> playlistDictionary;
    public ConcurrentSkipListMap<String, Integer> timesPlayedMap;
    /**
     * Song path to its star rating; a path missing from the map counts as rating 0.
     */
    public ConcurrentSkipListMap<String, Integer> ratingList;
    public ConcurrentSkipListMap<Integer, List<Song>> ratingDictionary;
    /**
     * Songs that Next and Previous step through by songPosition. When it is null or empty, those
     * commands and PlayPause do nothing.
     */
    public ArrayList<Song> musicList;
    /**
     * Full song list. Next and Previous compare it with musicList at the same index to choose how
     * the view moves to the new song; if it is shorter, that lookup throws after the song has
     * started, and the view update is skipped.
     */
    public List<Song> allSongsList;
    public List<Song> mostPlayedList;
    public ArtistAlbumAdapter genresAdapter;
    /**
     * Play order in shuffle mode. Each song's position must be its index in musicList, because
     * Next and Previous copy it into songPosition.
     */
    public ArrayList<Song> shuffleList;
    public int maxSongDurationPosition;
    public int minSongDurationPosition;
    /**
     * Restored from ListOrder, with a single entry "0" mapped to 0 as the first-run default, and
     * written back in releasePlayer.
     */
    public ConcurrentSkipListMap<String, Integer> listOrderMap;
    public CheckBox favoriteCheckBox;
    public RatingBar ratingBar;
    public ConcurrentSkipListMap<String, SongAdapter> songListAdapters;
    public ConcurrentSkipListMap genreMap;
    public AlbumAdapter albumsAdapter;
    public GenrePlaylistAdapter ratingsAdapter;
    public GenrePlaylistAdapter playlistAdapter;
    public BillingManager connectionHelper;
    public NotificationChannel notificationChannel;
    public NotificationManager notificationManager;
    public Notification notification;
    public RemoteViews normalNotificationViews;
    public RemoteViews expandedNotificationViews;
    public ThemeUtil themeHelper;
    public ColorAndPermissionHelper imagePermissionHelper;
    public ColorAndPermissionHelper themeColorHelper;
    public MediaSessionCompat mediaSession;
    public ResourceAdapter reviewManager;
    public EventListenerAdapter eventListenerAdapter;
    public Notification.Builder notificationBuilder;
    public PowerManager.WakeLock wakeLock;
    public CountDownTimer sleepTimer;
    public RotateAnimation albumRotateAnimation;
    public AppDialog loadingDialog;
    public AudioManager audioManager;
    public AudioFocusRequest audioFocusRequest;
    /**
     * True until the first successful playSong, which uses it to check once per service instance
     * for a connected Bluetooth headset.
     */
    public boolean firstConnection = true;
    public MediaButtonReceiver headsetReceiver;
    public ShakeDetector shakeDetector;
    /**
     * Music stream volume clamped to 0..10 in initPlayer; dividing it by 10 gives the reverb send
     * level.
     */
    public int systemVolume;
    public SettingsObserver settingsObserver;
    /**
     * While true, updateFadeVolume leaves songProgress and the seek bar alone.
     */
    public boolean ignoreProgress = false;
    public ReviewInfo reviewInfo;
    public boolean channelExists = true;
    public long sleepTimerMillisLeft;
    /**
     * Raised in updateSongInfo when the favourite checkbox is about to change to match the
     * playlist; nothing here clears it.
     */
    public boolean favoriteChanged = false;
    public long lastTapTime = 0L;
    public int sleepTimerMinutes;
    /**
     * Song most recently prepared by playSong. Restored from ItemPlaying, and null on first run.
     */
    public Song currentSong;
    public String durationText;
    /**
     * Length in milliseconds of the prepared track, from MediaPlayer.getDuration.
     */
    public int duration;
    public ConcurrentSkipListMap<String, Song> selectedSongs = new ConcurrentSkipListMap<>();
    public RecyclerViewFastScroller fastScrollView;
    public View artistsTabButton, albumsTabButton, genresTabButton, ratingsTabButton;

    public MusicPlayerService() {
        new MediaMetadataCompat(new Bundle());
    }

    /**
     * Returns the bytes of the first picture in the file's tag, or null when the path is null, the
     * file cannot be read, or it has no tag or no picture. Each of these cases raises an exception
     * that is caught here.
     */
    public static byte[] readArtwork(String path) {
        Tag tag;
        Artwork art;
        try {
            AudioFile audioFile = AudioFileIO.read(new File(path));
            tag = audioFile.getTag();
            art = tag.getFirstArtwork();
            return art.getBinaryData();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Formats a non-negative millisecond count as mm:ss, or as hh:mm:ss from one hour up. Minutes
     * and seconds always get two digits, and hours are padded only below 10. For example 65,000
     * gives "01:05", 3,725,000 is 1 h, 2 min, 5 s and gives "01:02:05", and 36,000,000 gives
     * "10:00:00".
     */
    public static String formatTime(int milliSeconds) {
        // Integer division drops the leftover milliseconds, so 59,999 shows as "00:59".
        int hours = milliSeconds / 3600000;
        int minutes = milliSeconds % 3600000 / 60000;
        int seconds = milliSeconds % 60000 / 1000;

        String timeString = "";

        if (hours > 0) {
            if (hours < 10) {
                timeString = "0" + hours + ":";
            } else {
                timeString = hours + ":";
            }
        }

        if (minutes < 10) {
            timeString += "0";
        }
        timeString += minutes + ":";

        if (seconds < 10) {
            timeString += "0";
        }
        timeString += seconds;

        return timeString;
    }

    /**
     * Does the same tag read as readArtwork but only reports whether a first picture exists. Any
     * read failure, including a file without a tag, yields false, so the boxed result is never
     * null.
     */
    public static Boolean hasArtwork(String path) {
        try {
            AudioFile audioFile = AudioFileIO.read(new File(path));
            Tag tag = audioFile.getTag();
            Artwork art = tag.getFirstArtwork();

            return art != null;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Sorts the list in place with SongOrderComparator, configured by byTrack. Song objects are
     * shared by reference, so the renumbering below also changes position for the same songs in
     * any other list, and whichever list is sorted last decides their numbers.
     */
    public static void sortSongsByOrder(List<Song> songList, boolean byTrack) {
        songList.sort(new SongOrderComparator(byTrack));

        try {
            for (int t = 0; t < songList.size(); t++) {
                Song currentSong = songList.get(t);

                // position is overwritten with the 0-based position after sorting. The shuffle
                // branches in onStartCommand rely on this to turn a song back into a musicList
                // index. If an entry fails, renumbering stops there, and earlier entries keep
                // their new numbers.
                currentSong.position = t;
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Descending counterpart of sortSongsByOrder, using TrackOrderComparator with both flags. It
     * renumbers the same way, with the same effect on songs shared with other lists.
     */
    public static void sortSongsReversed(List<Song> songList, boolean byTrack, boolean byPlayCount) {
        // reverseOrder flips whatever order the comparator produces for the given flags.
        songList.sort(Collections.reverseOrder(new TrackOrderComparator(byTrack, byPlayCount)));

        try {
            for (int i = 0; i < songList.size(); i++) {
                Song currentSong = songList.get(i);

                // Same renumbering as sortSongsByOrder. Shuffle navigation reads position as a
                // musicList index, so it must stay in step with the list order.
                currentSong.position = i;
            }
        } catch (Exception ignored) {
        }
    }


    /**
     * Tears down what onCreate set up and saves the library state. It is reached from onDestroy,
     * onTaskRemoved and the CloseApp command, so it can run more than once on one instance. Only
     * the session block and the effect release are guarded on their own. From unregisterReceiver
     * onward, an exception skips every later step, and each caller catches it.
     */
    public final void releasePlayer() {
        try {
            if (mediaSession != null && mediaPlayer != null) {
                // Publishes a paused state at the current position with speed 0 before the session
                // is released, so controllers last see it paused.
                mediaSession.setPlaybackState(new PlaybackStateCompat(PlaybackStateCompat.STATE_PAUSED, mediaPlayer.getCurrentPosition(), 0L, 0.0f, PlaybackStateCompat.ACTION_PLAY_PAUSE | PlaybackStateCompat.ACTION_SEEK_TO | PlaybackStateCompat.ACTION_PAUSE | PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_SKIP_TO_NEXT | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS, 0, null, SystemClock.elapsedRealtime(), new ArrayList<>(), -1L, null));
                mediaSession.session.release();
            }

            new MediaMetadataCompat(new Bundle());
        } catch (Exception ignored) {
        }

        // Skipped when the player was already released, so a second call leaves the player alone.
        if (mediaPlayer != null) {
            // Stops only a playing player; release below frees it in any state.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            // Effects are released before the player whose audio session they were created on. If
            // one release throws, the later releases, including the player's, are skipped, but
            // mediaPlayer is still set to null.
            try {
                if (reverb != null) reverb.release();
                if (virtualizer != null) virtualizer.release();
                if (bassBoost != null) bassBoost.release();
                if (equalizer != null) equalizer.release();
                mediaPlayer.release();
            } catch (Exception ignored) {
            }
            mediaPlayer = null;
        }
        // Undoes the receiver registration from initMediaSession and the shake listener from
        // initPlayer.
        unregisterReceiver(headsetReceiver);
        ((SensorManager) getSystemService(Context.SENSOR_SERVICE)).unregisterListener(shakeDetector);
        if (notificationManager != null) {
            // Id 500 is the one passed to startForeground. stopForeground with
            // STOP_FOREGROUND_REMOVE also takes the notification down.
            notificationManager.cancel(500);
            stopForeground(Service.STOP_FOREGROUND_REMOVE);
            try {
                // Removes the channel created in initNotification; the next onCreate creates it
                // again.
                notificationManager.deleteNotificationChannel("500");
            } catch (Exception ignored) {
            }
        }
        // State is saved only when a library is loaded, so closing with an empty musicList keeps
        // whatever was stored before. Each key goes through its own edit and apply, which commits
        // asynchronously. The keys that loadPreferences reads back use the same names.
        if (musicList != null && musicList.size() > 0) {
            appPreferences.edit().putString("ListOrder", new Gson().toJson(listOrderMap)).apply();
            appPreferences.edit().putString("ItemPlaying", new Gson().toJson(currentSong)).apply();
            appPreferences.edit().putBoolean("IsFadeInOutActive", fadeInOutActive).apply();
            appPreferences.edit().putBoolean("IsShakingSongActive", shakingSongActive).apply();
            appPreferences.edit().putBoolean("IsEarphonePlayActive", earphonePlayActive).apply();
            appPreferences.edit().putBoolean("IsEarphonePauseActive", earphonePauseActive).apply();
            appPreferences.edit().putBoolean("IsMediaPlayerNotificationActive", mediaNotificationActive).apply();
            appPreferences.edit().putBoolean("ShufflePlay", shufflePlay).apply();
            appPreferences.edit().putInt("RepeatPlay", repeatPlay).apply();
            appPreferences.edit().putInt("SongPosition", songPosition).apply();
            appPreferences.edit().putInt("SongProgress", songProgress).apply();

            appPreferences.edit().putString("RatingList", new Gson().toJson(ratingList)).apply();
            appPreferences.edit().putString("PlaylistDictionary", new Gson().toJson(playlistDictionary)).apply();
            appPreferences.edit().putString("DiscardedSongsList", new Gson().toJson(discardedSongsList)).apply();

            appPreferences.edit().putString("ShuffleMusicList", new Gson().toJson(shuffleList)).apply();

            // The whole current song is saved under ItemPlaying above. SongPlaying gets only its
            // path, and only when a song was loaded.
            if (currentSong != null) {
                appPreferences.edit().putString("SongPlaying", new Gson().toJson(currentSong.path)).apply();
            }

            appPreferences.edit().putString("MusicListItems", new Gson().toJson(musicList)).apply();
            appPreferences.edit().putString("AllSongsMusicListItems", new Gson().toJson(allSongsList)).apply();

            appPreferences.edit().putString("ArtistsAlbumsSongs", new Gson().toJson(artistsAlbumsSongs)).apply();
            appPreferences.edit().putString("AlbumsSongs", new Gson().toJson(albumsSongs)).apply();
            appPreferences.edit().putString("GenresAlbumsSongs", new Gson().toJson(genresAlbumsSongs)).apply();

            appPreferences.edit().putString("RatingDictionary", new Gson().toJson(ratingDictionary)).apply();

            appPreferences.edit().putString("MostPlayedList", new Gson().toJson(mostPlayedList)).apply();
        }

        // The lock from onCreate is released here if its timeout has not ended it yet.
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
            wakeLock = null;
        }

        getApplicationContext().getContentResolver().unregisterContentObserver(settingsObserver);

        try {
            if (connectionHelper != null && connectionHelper.connectionState == 2) {
                connectionHelper.endConnection();
            }

            // The activity is found through the seek bar's context. This shares one try with the
            // billing disconnect above, so a failure in either skips the playerController release.
            MainActivityMusic mainActivityMusic = (MainActivityMusic) progressSeekBar.getContext();

            mainActivityMusic.playerController.release();
        } catch (Exception ignored) {
        }

        // Cleared last, after all teardown steps have run, under every name of the service.
        MainApp.player = MainApp.musicService = MainApp.playerService = MainApp.service = MainApp.shared = MainApp.instance = null;
    }

    /**
     * Reads the effect settings from preferences and applies them to the equalizer, bass boost,
     * virtualizer and an auxiliary reverb. It runs from initPlayer and again after each start in
     * playSong, PlayPause and the Previous restart, so saved changes take hold at the next start.
     * A null equalizer makes the first call on it throw, and the outer catch then drops every
     * later step.
     */
    public final void applyEqualizerSettings() {
        try {
            equalizerEnabled = appPreferences.getBoolean("EqualizerEnabled", false);
            equalizerPreset = (short) appPreferences.getInt("EqualizerPreset", 0);
            // Band levels are stored as a JSON list of shorts; a missing key gives null here.
            equalizerBands = new Gson().fromJson(appPreferences.getString("EqualizerBands", null), new ShortListType().getType());
            // On first use, or after an empty list was saved, the equalizer's current level for
            // each band becomes the saved default. That gives the custom branch below one level
            // per band: a 5-band equalizer stores five levels.
            if (equalizerBands == null || equalizerBands.size() == 0) {
                equalizerBands = new ArrayList<>();

                for (short i = 0; i < equalizer.getNumberOfBands(); i++) {
                    equalizerBands.add(equalizer.getBandLevel(i));
                }

                appPreferences.edit().putString("EqualizerBands", new Gson().toJson(equalizerBands)).apply();
            }

            reverbPreset = (short) appPreferences.getInt("ReverbPreset", 0);

            bassBoostStrength = (short) appPreferences.getInt("BassBoostStrength", 0);
            virtualizerStrength = (short) appPreferences.getInt("VirtualizerStrength", 0);

            // A preset index below getNumberOfPresets selects that built-in preset; anything else
            // applies the saved custom levels. With 10 presets, a stored 3 uses preset 3, and a
            // stored 10 applies equalizerBands to bands 0, 1, 2 and onward. A saved list longer
            // than the band count makes setBandLevel throw, which ends the method.
            if (equalizerPreset < equalizer.getNumberOfPresets()) {
                equalizer.usePreset(equalizerPreset);
            } else {
                short bandNumber = 0;
                for (Short level : equalizerBands) {
                    equalizer.setBandLevel(bandNumber, level);
                    bandNumber++;
                }
            }

            // If setting a strength or enabling fails, the method returns here and skips the
            // virtualization mode and the reverb.
            try {
                bassBoost.setStrength(bassBoostStrength);
                virtualizer.setStrength(virtualizerStrength);

                // One flag switches all three session effects together.
                equalizer.setEnabled(equalizerEnabled);
                bassBoost.setEnabled(equalizerEnabled);
                virtualizer.setEnabled(equalizerEnabled);
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }

            try {
                // Any exception here is only logged and does not stop the reverb setup below.
                virtualizer.forceVirtualizationMode(Virtualizer.VIRTUALIZATION_MODE_BINAURAL);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // The reverb is created once, with priority 1 on audio session 0, the output mix
                // that auxiliary effects use. It is reused for later tracks and released in
                // releasePlayer.
                if (reverb == null) {
                    reverb = new PresetReverb(1, 0);
                }

                // Attaching runs on every call, so each newly prepared and started track gets the
                // reverb attached again.
                mediaPlayer.attachAuxEffect(reverb.getId());
                // With the equalizer off, the reverb stays attached and enabled but adds nothing.
                reverb.setPreset(equalizerEnabled ? reverbPreset : PresetReverb.PRESET_NONE);
                reverb.setEnabled(true);
                // The send level is systemVolume divided by 10: a stream volume of 7 gives 0.7,
                // and anything from 10 up gives 1.0 because initPlayer clamps it.
                mediaPlayer.setAuxEffectSendLevel((float) systemVolume / 10);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception ignored) {
        }
    }


    /**
     * Creates the player and its effects, requests audio focus, watches system settings, sets up
     * the media session and the shake listener, and attaches the player callbacks. Everything sits
     * in one try, so a failure skips all later steps and can, for example, leave the error,
     * prepared and completion listeners unset.
     */
    public final void initPlayer() {
        try {
            themeHelper = new ThemeUtil(18);
            imagePermissionHelper = new ColorAndPermissionHelper(19);
            themeColorHelper = new ColorAndPermissionHelper(18);

            mediaPlayer = new MediaPlayer();

            // Lets the player hold a partial wake lock while it plays, so playback continues with
            // the screen off; this needs the WAKE_LOCK permission.
            mediaPlayer.setWakeMode(getApplicationContext(), PowerManager.PARTIAL_WAKE_LOCK);

            try {
                // All three effects bind to the player's audio session. If creation fails, the
                // fields stay null and applyEqualizerSettings gives up at its first equalizer
                // call.
                equalizer = new Equalizer(DEFAULT_VALUE, mediaPlayer.getAudioSessionId());
                bassBoost = new BassBoost(DEFAULT_VALUE, mediaPlayer.getAudioSessionId());
                virtualizer = new Virtualizer(DEFAULT_VALUE, mediaPlayer.getAudioSessionId());
            } catch (Exception e) {
                e.printStackTrace();
            }

            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build();

            // Requests full focus for music playback. With delayed gain accepted, the system may
            // grant focus later through AudioFocusListener instead of refusing outright.
            audioFocusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                    .setAudioAttributes(audioAttributes)
                    .setAcceptsDelayedFocusGain(true)
                    .setOnAudioFocusChangeListener(new AudioFocusListener(this))
                    .build();

            audioManager = ((AudioManager) getSystemService(Context.AUDIO_SERVICE));
            audioManager.requestAudioFocus(audioFocusRequest);

            // Clamped to 10 so the reverb send level computed from it never exceeds 1.0; a stream
            // volume of 15 becomes 10.
            systemVolume = Math.min(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC), 10);

            settingsObserver = new SettingsObserver(this, new Handler(Looper.getMainLooper()), 3);

            // Registered for Settings.System and all its descendant URIs, with callbacks on the
            // main thread; releasePlayer unregisters it.
            getApplicationContext().getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, settingsObserver);

            // Needs the effects, the player and systemVolume set above, so it must stay after
            // them.
            applyEqualizerSettings();

            // Must follow the player creation, because the initial session state reads
            // mediaPlayer.getCurrentPosition.
            initMediaSession();

            SensorManager sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
            Objects.requireNonNull(sensorManager);

            Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

            shakeDetector = new ShakeDetector();

            shakeDetector.serviceHolder = new TaskRunnable(10, this);

            // Accelerometer updates at the UI rate; releasePlayer removes this listener.
            sensorManager.registerListener(shakeDetector, accelerometer, SensorManager.SENSOR_DELAY_UI);

            // Each listener receives this service.
            mediaPlayer.setOnErrorListener(new ErrorListener(this));
            mediaPlayer.setOnPreparedListener(new PreparedListener(this));
            mediaPlayer.setOnCompletionListener(new CompletionListener(this));
        } catch (Exception ignored) {
        }
    }

    /**
     * Builds the foreground notification on channel "500" with custom normal and expanded layouts,
     * whose buttons send PlayPause, Previous and Next back to this service. The layouts hold
     * placeholder text until playSong writes the song into them. The id 500 later used with
     * startForeground matches the channel id string.
     */
    public final void initNotification() {
        try {
            notificationManager = ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE));

            // Each button intent targets this service. Intents delivered by the system arrive with
            // a startId of 1 or more, so onStartCommand posts them to the main thread instead of
            // acting directly. The three share request code 0 but differ in action, which keeps
            // their PendingIntents distinct.
            Intent playPauseIntent = new Intent(this, MusicPlayerService.class).setAction("PlayPause");
            Intent previousIntent = new Intent(this, MusicPlayerService.class).setAction("Previous");
            Intent nextIntent = new Intent(this, MusicPlayerService.class).setAction("Next");

            notificationBuilder = new Notification.Builder(this, "500");

            notificationBuilder.setSmallIcon(R.drawable.ic_notification_icon)
                    .setOngoing(true)
                    .setOnlyAlertOnce(true)
                    .setVisibility(Notification.VISIBILITY_PUBLIC)
                    .setChannelId("500");

            normalNotificationViews = new RemoteViews(getPackageName(), R.layout.music_bar_notification_normal);
            expandedNotificationViews = new RemoteViews(getPackageName(), R.layout.music_bar_notification_expanded);
            normalNotificationViews.setOnClickPendingIntent(R.id.NotifPlayPauseButton, PendingIntent.getService(this, 0, playPauseIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
            normalNotificationViews.setOnClickPendingIntent(R.id.NotifNextButton, PendingIntent.getService(this, 0, nextIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
            normalNotificationViews.setOnClickPendingIntent(R.id.NotifPreviousButton, PendingIntent.getService(this, 0, previousIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
            expandedNotificationViews.setOnClickPendingIntent(R.id.NotifPlayPauseButton, PendingIntent.getService(this, 0, playPauseIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
            expandedNotificationViews.setOnClickPendingIntent(R.id.NotifNextButton, PendingIntent.getService(this, 0, nextIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
            expandedNotificationViews.setOnClickPendingIntent(R.id.NotifPreviousButton, PendingIntent.getService(this, 0, previousIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));

            // Create a pending intent to open MainActivityMusic when the notification is clicked
            Intent backToMainIntent = new Intent(this, MainActivityMusic.class);

            // Tapping the notification body opens MainActivityMusic.
            PendingIntent backToMainPendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, backToMainIntent, PendingIntent.FLAG_IMMUTABLE);

            notificationBuilder.setContentIntent(backToMainPendingIntent);
            notificationBuilder.setCustomContentView(normalNotificationViews);
            notificationBuilder.setCustomBigContentView(expandedNotificationViews);
            // The system decoration frames the custom views with its own header.
            notificationBuilder.setStyle(new Notification.DecoratedCustomViewStyle());

            // Low importance, with sound and vibration off, keeps the frequent updates silent.
            notificationChannel = new NotificationChannel("500", "MixoomyMediaPlayer", NotificationManager.IMPORTANCE_LOW);
            notificationChannel.setSound(null, null);
            notificationChannel.enableVibration(false);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationManager.createNotificationChannel(notificationChannel);


            NotificationManager notificationSystemService = (NotificationManager) Objects.requireNonNull(getSystemService(NOTIFICATION_SERVICE));
            StatusBarNotification[] statusBarNotifications = notificationSystemService.getActiveNotifications();

            // Loop through the list of active notifications
            for (StatusBarNotification activeNotification : statusBarNotifications) {
                if (activeNotification.getId() == 500) {
                    // Notification with ID 500 exists
                    channelExists = true;
                    break;
                }
            }

            notification = notificationBuilder.build();

            // Placeholders until playSong writes the song's title and its "album - artist" line
            // into the same views.
            normalNotificationViews.setTextViewText(R.id.NotifTitleArtistTextView, getString(R.string.Title));
            expandedNotificationViews.setTextViewText(R.id.NotifTitleArtistTextView, getString(R.string.Title));

            normalNotificationViews.setTextViewText(R.id.NotifAlbumGenreTextView, getString(R.string.AlbumTitleArtist, getString(R.string.MusicAlbum), getString(R.string.MusicArtist)));
            expandedNotificationViews.setTextViewText(R.id.NotifAlbumGenreTextView, getString(R.string.AlbumTitleArtist, getString(R.string.MusicAlbum), getString(R.string.MusicArtist)));
        } catch (Exception ignored) {
        }
    }

    /**
     * Registers the headset and Bluetooth receiver and creates an active media session whose
     * callback gets this service. It is called only from initPlayer, after mediaPlayer exists.
     */
    public final void initMediaSession() {
        try {
            headsetReceiver = new MediaButtonReceiver();

            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_HEADSET_PLUG);
            // Becoming-noisy is broadcast when audio output is about to move to the speaker, for
            // example when wired headphones are unplugged.
            filter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
            filter.addAction(String.valueOf(2));
            filter.addAction(String.valueOf(DEFAULT_VALUE));
            filter.addAction(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED);
            // The priority only matters for ordered broadcasts, which reach receivers in priority
            // order.
            filter.setPriority(1000);

            // Unregistered in releasePlayer; this registration and that call must stay paired.
            registerReceiver(headsetReceiver, filter);

            mediaSession = new MediaSessionCompat(this, null);
            mediaSession.session.setFlags();

            // The session starts paused at the player's current position, with play, pause, seek
            // and skip actions offered.
            mediaSession.setPlaybackState(new PlaybackStateCompat(PlaybackStateCompat.STATE_PAUSED, mediaPlayer.getCurrentPosition(), 0L, 0.0f, PlaybackStateCompat.ACTION_PLAY_PAUSE | PlaybackStateCompat.ACTION_SEEK_TO | PlaybackStateCompat.ACTION_PAUSE | PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_SKIP_TO_NEXT | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS, 0, null, SystemClock.elapsedRealtime(), new ArrayList<>(), -1L, null));

            mediaSession.session.setActive();

            Iterator iterator = mediaSession.queue.iterator();
            if (iterator.hasNext()) {
                Objects.requireNonNull(iterator.next());
                throw new NullPointerException();
            }

            // Media button and controller commands go to MediaSessionCallback, which receives this
            // service.
            mediaSession.setCallback(new android.support.v4.media.session.MediaSessionCallback(this));

            new MediaMetadataCompat(new Bundle());

        } catch (Exception ignored) {
        }
    }

    /**
     * Opens the private AppPreferences file and fills the settings, colours, library maps and
     * playback position from it, with defaults on first run. It must run first in onCreate,
     * because the effect setup and every save read appPreferences. Nothing here is caught, so a
     * malformed stored value makes it throw, and onCreate's catch then skips the player and
     * notification setup.
     */
    public final void loadPreferences() {
        appPreferences = getApplicationContext().getSharedPreferences("AppPreferences", Context.MODE_PRIVATE);

        premiumUser = appPreferences.getBoolean("IsPremiumUser", false);

        appTheme = appPreferences.getString("AppTheme", "0");
        notBarTheme = appPreferences.getString("NotBarTheme", "0");
        titleColor = appPreferences.getString("AppTitleColor", "#FFFFFF");
        textColor = appPreferences.getString("AppTextColor", "#FFFFFF");
        toolColor = appPreferences.getString("AppToolColor", "#BF000000");

        // One colour for all four states, so a view using these looks the same whether enabled,
        // disabled, unchecked or pressed. Color.parseColor accepts #RRGGBB and #AARRGGBB, and the
        // tool colour default carries an alpha byte.
        titleColorStates = new ColorStateList(new int[][]{new int[]{android.R.attr.state_enabled}, new int[]{-android.R.attr.state_enabled}, new int[]{-android.R.attr.state_checked}, new int[]{android.R.attr.state_pressed}}, new int[]{Color.parseColor(titleColor), Color.parseColor(titleColor), Color.parseColor(titleColor), Color.parseColor(titleColor)});
        textColorStates = new ColorStateList(new int[][]{new int[]{android.R.attr.state_enabled}, new int[]{-android.R.attr.state_enabled}, new int[]{-android.R.attr.state_checked}, new int[]{android.R.attr.state_pressed}}, new int[]{Color.parseColor(textColor), Color.parseColor(textColor), Color.parseColor(textColor), Color.parseColor(textColor)});
        toolColorStates = new ColorStateList(new int[][]{new int[]{android.R.attr.state_enabled}, new int[]{-android.R.attr.state_enabled}, new int[]{-android.R.attr.state_checked}, new int[]{android.R.attr.state_pressed}}, new int[]{Color.parseColor(toolColor), Color.parseColor(toolColor), Color.parseColor(toolColor), Color.parseColor(toolColor)});

        minSongDurationPosition = appPreferences.getInt("MinSongDurationPosition", 0);
        maxSongDurationPosition = appPreferences.getInt("MaxSongDurationPosition", 15);

        // Each JSON map falls back to an empty map when its key is missing, so later lookups do
        // not meet a null map.
        timesPlayedMap = new Gson().fromJson(appPreferences.getString("TimesPlayedList", null), new PlayCountMapType().getType());
        if (timesPlayedMap == null) {
            timesPlayedMap = new ConcurrentSkipListMap<>();
        }

        ratingList = new Gson().fromJson(appPreferences.getString("RatingList", null), new AlbumCountMapType().getType());
        if (ratingList == null) {
            ratingList = new ConcurrentSkipListMap<>();
        }

        // First run creates the Favorites and Most played playlists with synchronized lists and
        // saves them at once; updateSongInfo depends on the Favorites entry existing. Lists
        // restored from JSON later are the plain lists Gson builds, not synchronized ones.
        playlistDictionary = new Gson().fromJson(appPreferences.getString("PlaylistDictionary", null), new GenreSongsMapType().getType());
        if (playlistDictionary == null) {
            playlistDictionary = new ConcurrentSkipListMap<>();
            playlistDictionary.put(getString(R.string.FavoritesOrdered), Collections.synchronizedList(new ArrayList<>()));
            playlistDictionary.put(getString(R.string.MostPlayedOrdered), Collections.synchronizedList(new ArrayList<>()));
            appPreferences.edit().putString("PlaylistDictionary", new Gson().toJson(playlistDictionary)).apply();
        }

        discardedSongsList = new Gson().fromJson(appPreferences.getString("DiscardedSongsList", null), new StringListType().getType());
        if (discardedSongsList == null) {
            discardedSongsList = new ArrayList<>();
        }

        listOrderMap = new Gson().fromJson(appPreferences.getString("ListOrder", null), new SearchCountMapType().getType());
        if (listOrderMap == null) {
            listOrderMap = new ConcurrentSkipListMap<>();
            listOrderMap.put("0", 0);
        }

        shufflePlay = appPreferences.getBoolean("ShufflePlay", false);
        repeatPlay = appPreferences.getInt("RepeatPlay", 0);

        // These resume where releasePlayer or playSong last saved: songPosition picks the song,
        // and songProgress is the offset playSong keeps when it loads with newSong false.
        songPosition = appPreferences.getInt("SongPosition", 0);
        songProgress = appPreferences.getInt("SongProgress", 0);

        languageSelection = appPreferences.getInt("LanguageSelection", 0);

        // Null when nothing has been saved yet.
        currentSong = new Gson().fromJson(appPreferences.getString("ItemPlaying", null), new SongItemType().getType());

        customBackgrounds = new Gson().fromJson(appPreferences.getString("CustomBackgrounds", null), new PlaylistNamesType().getType());
        if (customBackgrounds == null) {
            customBackgrounds = new ArrayList<>();
        }

        fadeInOutActive = appPreferences.getBoolean("IsFadeInOutActive", false);
        shakingSongActive = appPreferences.getBoolean("IsShakingSongActive", false);
        // Earphone play, earphone pause and the media notification default to on; fade and shake
        // default to off.
        earphonePlayActive = appPreferences.getBoolean("IsEarphonePlayActive", true);
        earphonePauseActive = appPreferences.getBoolean("IsEarphonePauseActive", true);
        mediaNotificationActive = appPreferences.getBoolean("IsMediaPlayerNotificationActive", true);
        albumRotating = appPreferences.getBoolean("IsAlbumRotating", true);

        recyclerViewPlayingShowing = appPreferences.getBoolean("RecyclerViewPlayingShowing", false);
        lyricsShowing = appPreferences.getBoolean("AreLyricsShowing", false);
    }

    /**
     * Loads song into the player and shows it. With newSong true it starts from 0; with newSong
     * false it keeps songProgress and leaves the track prepared but not started, which is how Next
     * loads the first song after wrapping. fileCorrect true makes updatePlayPauseState repost the
     * foreground notification. On a load error it shows a toast and, for a new song, retries in
     * the current direction; on success it may start playback once for a Bluetooth headset, then
     * saves the position.
     */
    public final void playSong(Song song, boolean newSong, boolean fileCorrect) {
        try {
            trackLoaded = true;

            // reset returns the player to idle, the only state that allows setDataSource, so it
            // must come first; it also drops the previous track.
            mediaPlayer.reset();

            // With fading on the track starts silent and updateFadeVolume raises it; otherwise it
            // plays at full volume.
            volume = fadeInOutActive ? 0 : 1;

            mediaPlayer.setVolume(volume, volume);

            try {
                mediaPlayer.setDataSource(this, Uri.fromFile(new File(song.path)));

                mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .build());

                // prepare is synchronous: it blocks the calling thread until the file is ready.
                // Any error lands in the catch below, with the old track already gone.
                mediaPlayer.prepare();

                duration = mediaPlayer.getDuration();

                // For example a 245,000 ms track shows "04:05".
                durationText = formatTime(duration);

                normalNotificationViews.setTextViewText(R.id.NotifTitleArtistTextView, song.title);
                expandedNotificationViews.setTextViewText(R.id.NotifTitleArtistTextView, song.title);

                normalNotificationViews.setTextViewText(R.id.NotifAlbumGenreTextView, song.album + " - " + song.artist);
                expandedNotificationViews.setTextViewText(R.id.NotifAlbumGenreTextView, song.album + " - " + song.artist);

                // Set before updateSongInfo, which seeks the player to songProgress; a resumed
                // load keeps the saved value.
                if (newSong) {
                    songProgress = 0;
                }

                // Cleared after prepare succeeded, and by each Next. The failure path below
                // relies on it still holding the last direction.
                previousRequested = false;
                // A prepared track can be played and paused from here on.
                isPlaybackActive = true;
                currentSong = song;
                // Seeks to songProgress and refreshes the texts, artwork, lyrics, rating and
                // session metadata.
                updateSongInfo(song);

                // isPlaybackActive was set just above, so this runs exactly when newSong is true.
                if (newSong && isPlaybackActive) {
                    mediaPlayer.start();

                    // Reapplied after each start so the effects and the reverb attachment follow
                    // the new source.
                    applyEqualizerSettings();

                    mediaSession.setPlaybackState(new PlaybackStateCompat(PlaybackStateCompat.STATE_PLAYING, mediaPlayer.getCurrentPosition(), 0L, 1f, PlaybackStateCompat.ACTION_PLAY_PAUSE | PlaybackStateCompat.ACTION_SEEK_TO | PlaybackStateCompat.ACTION_PAUSE | PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_SKIP_TO_NEXT | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS, 0, null, SystemClock.elapsedRealtime(), new ArrayList<>(), -1L, null));
                }

                // Runs after start so isPlaying reports the new state for the icons.
                updatePlayPauseState(fileCorrect);

                MainActivityMusic mainActivityMusic = (MainActivityMusic) progressSeekBar.getContext();

                mainActivityMusic.runOnUiThread(new UiRunnable(this, 7));
            } catch (Exception e) {
                // Shown for a failure in setDataSource, prepare or any of the updates that follow
                // them in this block.
                Toast.makeText(getApplicationContext(), R.string.ErrorOrUnsupportedAudio, Toast.LENGTH_SHORT).show();

                if (newSong) {
                    // On a failed load, skip again in the direction of travel. previousRequested
                    // is cleared only by a successful prepare or a Next, so a broken file reached
                    // by Previous keeps moving backward. Each bad file costs one more recursive call.
                    // Wrap-around loads pass newSong false and are never retried, which ends the
                    // chain.
                    onStartCommand(previousRequested ? new Intent(this, MusicPlayerService.class).setAction("Previous") : new Intent(this, MusicPlayerService.class).setAction("Next"), 0, 0);
                }
                return;
            }
            try {
                // Runs once per service instance, on the first load that gets this far. If
                // BLUETOOTH_CONNECT is granted, the adapter is on, a headset profile is connected
                // and earphonePlayActive is set, an idle player is started through a direct
                // PlayPause call. Any failure here is ignored and does not stop the saving below.
                if (firstConnection) {
                    firstConnection = false;

                    BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
                    BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();

                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED && bluetoothAdapter != null && bluetoothAdapter.isEnabled() && bluetoothAdapter.getProfileConnectionState(BluetoothProfile.HEADSET) == BluetoothProfile.STATE_CONNECTED) {
                        if (earphonePlayActive) {
                            if (!mediaPlayer.isPlaying()) {
                                if (musicList != null && musicList.size() > 0) {
                                    Intent playIntent = new Intent(this, MusicPlayerService.class).setAction("PlayPause");
                                    onStartCommand(playIntent, 0, 0);
                                }
                            }
                        }
                    }
                }
            } catch (Exception ignored) {
            }
            // Position, current song and lists are saved after each successful load, but only when
            // musicList is not empty.
            if (musicList != null && musicList.size() > 0) {
                appPreferences.edit().putInt("SongPosition", songPosition).apply();
                appPreferences.edit().putInt("SongProgress", songProgress).apply();

                appPreferences.edit().putString("ItemPlaying", new Gson().toJson(currentSong)).apply();
                appPreferences.edit().putString("MusicListItems", new Gson().toJson(musicList)).apply();

                appPreferences.edit().putString("MostPlayedList", new Gson().toJson(mostPlayedList)).apply();

                appPreferences.edit().putString("ShuffleMusicList", new Gson().toJson(shuffleList)).apply();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * While the player plays, shows pause icons and restarts the album rotation; otherwise shows
     * play icons and cancels the rotation, in both notification layouts and on the activity's
     * button. With fileCorrect true it then reposts the notification through startForeground,
     * which also keeps the service in the foreground.
     */
    public final void updatePlayPauseState(boolean fileCorrect) {
        try {
            if (mediaPlayer.isPlaying()) {
                normalNotificationViews.setImageViewResource(R.id.NotifPlayPauseButton, R.drawable.ic_pause_24);
                expandedNotificationViews.setImageViewResource(R.id.NotifPlayPauseButton, R.drawable.ic_pause_24);
                playPauseFab.setImageResource(R.drawable.ic_pause_24);

                if (albumRotating) {
                    // reset before start begins the rotation again from its first frame each time.
                    albumRotateAnimation.reset();
                    albumArtImageView.startAnimation(albumRotateAnimation);
                }
            } else {
                normalNotificationViews.setImageViewResource(R.id.NotifPlayPauseButton, R.drawable.ic_play_arrow_24);
                expandedNotificationViews.setImageViewResource(R.id.NotifPlayPauseButton, R.drawable.ic_play_arrow_24);
                playPauseFab.setImageResource(R.drawable.ic_play_arrow_24);

                if (albumRotating) {
                    albumRotateAnimation.cancel();
                }
            }

            if (fileCorrect) {
                // Previous loads pass false, so their notification refresh comes from
                // updateSongInfo's own startForeground call when the shown title changes.
                startForeground(500, notification);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Run by the player controls before Next or Previous: a fade still running belongs to the old
    // track, so the next track may start its own.
    public final void prepareTrackChange() {
        fadeStarted = false;
    }

    /**
     * Each call copies the playing position into songProgress and the seek bar and, with fading
     * on, starts at most one fade per track. Tracks of 6000 ms or less never fade, since their
     * first and last 3 seconds would overlap. Fade-in starts in the first 3000 ms while volume is
     * still 0; fade-out starts in the last 3000 ms once volume has reached 1.
     */
    public final void updateFadeVolume() {
        try {
            if (trackLoaded && mediaPlayer != null && mediaPlayer.isPlaying() && !ignoreProgress) {
                songProgress = mediaPlayer.getCurrentPosition();

                progressSeekBar.setProgress(songProgress);

                if (fadeInOutActive) {
                    if (duration > 6000) {
                        if (!fadeStarted) {
                            /*Fade In Started*/
                            if (songProgress < 3000 && volume <= 0) {
                                // For example a 200,000 ms track at 1,500 ms with volume 0 starts
                                // FadeInTask with the value 0.005, first run after 100 ms and
                                // every 100 ms after.
                                fadeStarted = true;
                                float[] volumeBy = new float[]{0.005f};

                                // Timer(true) runs on a daemon thread, so it does not keep the
                                // process alive; the task receives the timer it runs on.
                                Timer fadeTimer = new Timer(true);

                                fadeTimer.schedule(new FadeInTask(this, volumeBy, fadeTimer), 100, 100);
                            }

                            /*Fade Out Started*/
                            else if (duration - songProgress < 3000 && volume >= 1) {
                                // At 198,500 ms of that same track 1,500 ms remain, so FadeTask
                                // starts on the same 100 ms schedule with the value 0.125.
                                fadeStarted = true;
                                float[] volumeBy = new float[]{0.125f};

                                Timer fadeTimer = new Timer(true);

                                fadeTimer.schedule(new FadeTask(this, volumeBy, fadeTimer), 100, 100);
                            }
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Brings the views in line with song. Seek position and duration and position texts are always
     * refreshed. Title, genre, lyrics, artwork and session metadata change only when the shown
     * title and album-artist differ from song's, and rating and favourite state only while
     * trackLoaded. The lyrics and artwork parts have their own catches; any other failure ends the
     * method.
     */
    public final void updateSongInfo(Song song) {
        try {
            durationTextView.setText(durationText);
            // Moves the player to songProgress; when called from playSong, that is 0 for a new
            // song or the saved offset for a resumed one.
            mediaPlayer.seekTo(songProgress);
            progressSeekBar.setMax(duration);
            progressSeekBar.setProgress(songProgress);
            positionTextView.setText(formatTime(mediaPlayer.getCurrentPosition()));

            // Compares the on-screen texts with the song's, both passed through the same
            // AlbumTitleArtist format, so a call for the song already shown skips the file reads
            // below.
            if (!getString(R.string.AlbumTitleArtist, titleTextView.getText(), albumArtistTextView.getText()).equals(getString(R.string.AlbumTitleArtist, song.title, getString(R.string.AlbumTitleArtist, song.album, song.artist)))) {
                titleTextView.setText(song.title);
                albumArtistTextView.setText(getString(R.string.AlbumTitleArtist, song.album, song.artist));
                genreTextView.setText(song.genre);

                // Reposts the foreground notification that playSong has just filled with this
                // song's texts.
                startForeground(500, notification);

                try {
                    AudioFile audioFile = AudioFileIO.read(new File(song.path));
                    Tag tag = audioFile.getTag();
                    try {
                        // An empty lyrics field clears the text and hides the scroller, and
                        // non-empty lyrics show it only when lyricsShowing is on. A file without a
                        // tag ends in the inner catch, which hides the scroller; an unreadable
                        // file leaves the lyrics views as they were.
                        if (tag.getFirst(FieldKey.LYRICS).length() > 0) {
                            lyricsTextView.setText(tag.getFirst(FieldKey.LYRICS));
                            if (lyricsShowing) {
                                lyricsScrollView.setVisibility(View.VISIBLE);
                            }
                        } else {
                            lyricsTextView.setText("");
                            lyricsScrollView.setVisibility(View.GONE);
                        }
                    } catch (Exception ignored) {
                        lyricsScrollView.setVisibility(View.GONE);
                    }
                } catch (Exception ignored) {
                }
                try {
                    // Cleared first, so a song whose image lookup fails ends with no artwork
                    // rather than the previous song's.
                    artworkBytes = null;

                    ConcurrentSkipListMap<String, String> albumPaths = artistAlbumPaths.get(song.artist);
                    // An artist missing from artistAlbumPaths throws here, which also skips the
                    // session metadata below. An unknown album only gives readArtwork a null path,
                    // and that returns null.
                    Objects.requireNonNull(albumPaths);

                    String albumImgPath = albumPaths.get(song.album);
                    artworkBytes = readArtwork(albumImgPath);

                    MainActivityMusic mainActivityMusic = (MainActivityMusic) progressSeekBar.getContext();

                    mainActivityMusic.runOnUiThread(new UiRunnable(this, 10));

                    android.support.v4.media.c_2 metadataBuilder = new android.support.v4.media.c_2(0);
                    metadataBuilder.putString(MediaMetadataCompat.METADATA_KEY_TITLE, song.title);
                    metadataBuilder.putString(MediaMetadataCompat.METADATA_KEY_ARTIST, song.artist);
                    metadataBuilder.putString(MediaMetadataCompat.METADATA_KEY_ALBUM, song.album);
                    metadataBuilder.putString(MediaMetadataCompat.METADATA_KEY_GENRE, song.genre);
                    metadataBuilder.putLong(MediaMetadataCompat.METADATA_KEY_DURATION, duration);
                    // Uses song.position, which the sort methods set to the 0-based list index.
                    metadataBuilder.putLong(MediaMetadataCompat.METADATA_KEY_TRACK_NUMBER, song.position);
                    // decodeByteArray returns null for bytes it cannot decode, so unreadable
                    // artwork leaves the art empty.
                    metadataBuilder.putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, artworkBytes != null ? BitmapFactory.decodeByteArray(artworkBytes, 0, artworkBytes.length) : null);

                    MediaMetadataCompat mediaMetadata = new MediaMetadataCompat((Bundle) metadataBuilder.s);

                    mediaSession.session.setMetadata(mediaMetadata);
                } catch (Exception ignored) {
                }
            }

            // Runs whether or not the title changed, so a rating or favourite changed elsewhere
            // shows on the next call.
            if (trackLoaded) {

                // A path with no rating shows 0 stars, and setRating is skipped when the bar
                // already matches.
                int currentRating = ratingList.containsKey(song.path) ? Objects.requireNonNull(ratingList.get(song.path)) : 0;
                if (currentRating != ratingBar.getRating()) {
                    ratingBar.setRating(currentRating);
                }

                boolean favoriteChecked = false;
                // Linear search of the Favorites playlist by path; a missing Favorites entry
                // throws and skips the checkbox update.
                for (int i = 0; i < Objects.requireNonNull(playlistDictionary.get(getString(R.string.FavoritesOrdered))).size(); i++) {
                    if (Objects.requireNonNull(playlistDictionary.get(getString(R.string.FavoritesOrdered))).get(i).path.equals(song.path)) {
                        favoriteChecked = true;
                        break;
                    }
                }

                // favoriteChanged is raised only when the checkbox is about to flip, before
                // setChecked, so it is already set when a checked-change listener fires.
                if (favoriteCheckBox.isChecked() && !favoriteChecked || !favoriteCheckBox.isChecked() && favoriteChecked) {
                    favoriteChanged = true;
                }

                favoriteCheckBox.setChecked(favoriteChecked);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Every bind gets the same binder object.
     */
    @Override
    public final IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * Runs loadPreferences, initPlayer and initNotification in that order, then takes a timed wake
     * lock. All steps share one catch, so a failure in any step skips the rest.
     */
    @Override
    public final void onCreate() {
        super.onCreate();

        try {
            loadPreferences();

            initPlayer();

            initNotification();

            // A lock still held is released before a new one replaces the field.
            if (wakeLock != null && wakeLock.isHeld()) {
                wakeLock.release();
                wakeLock = null;
            }

            PowerManager powerManager = (PowerManager) Objects.requireNonNull(getSystemService(Context.POWER_SERVICE));

            wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "MixoomyService:WakeLock");
            // Acquired for at most 10 minutes, so it does not hold the CPU awake for the whole
            // service life while nothing plays; the player's wake mode keeps it awake during a track.
            wakeLock.acquire(10 * 60 * 1000L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Calls the base method first and then releasePlayer; any exception from the teardown is
     * ignored.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();

        try {
            releasePlayer();
        } catch (Exception ignored) {
        }
    }

    /**
     * Handles the control actions. A startId of 0 marks a direct call from inside this service,
     * such as playSong's retry, the Bluetooth start or a recursive skip, and is acted on at once;
     * any other startId comes from a real start request and is posted to the main thread as a
     * UiRunnable. Every path returns START_STICKY, including a caught exception, so a killed
     * service is restarted, and a restart can deliver a null intent, which does nothing here.
     */
    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        MainActivityMusic mainActivityMusic;

        try {
            if (intent != null) {
                if (intent.getAction() != null) {
                    switch (intent.getAction()) {
                        case "PlayPause":
                            if (startId == 0) {
                                if (musicList != null && musicList.size() > 0) {
                                    if (isPlaybackActive) {
                                        // Volume is forced to 1 on both pause and resume, so a
                                        // track paused during a fade resumes at full volume.
                                        volume = 1.0f;
                                        mediaPlayer.setVolume(volume, volume);
                                        if (mediaPlayer.isPlaying()) {
                                            mediaPlayer.pause();
                                            PlaybackStateCompat.Builder stateBuilder = new PlaybackStateCompat.Builder();
                                            stateBuilder.actions = PlaybackStateCompat.ACTION_PLAY_PAUSE | PlaybackStateCompat.ACTION_SEEK_TO | PlaybackStateCompat.ACTION_PAUSE | PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_SKIP_TO_NEXT | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS;
                                            // Speed 0 with the paused position, so controllers
                                            // show the position frozen.
                                            stateBuilder.setState(PlaybackStateCompat.STATE_PAUSED, mediaPlayer.getCurrentPosition(), 0.0f);
                                            mediaSession.setPlaybackState(stateBuilder.build());

                                        } else {
                                            mediaPlayer.start();
                                            applyEqualizerSettings();
                                            // Focus is requested again on every resume.
                                            audioManager.requestAudioFocus(audioFocusRequest);
                                            PlaybackStateCompat.Builder stateBuilder = new PlaybackStateCompat.Builder();
                                            stateBuilder.actions = PlaybackStateCompat.ACTION_PLAY_PAUSE | PlaybackStateCompat.ACTION_SEEK_TO | PlaybackStateCompat.ACTION_PAUSE | PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_SKIP_TO_NEXT | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS;
                                            stateBuilder.setState(PlaybackStateCompat.STATE_PLAYING, mediaPlayer.getCurrentPosition(), 1.0f);
                                            mediaSession.setPlaybackState(stateBuilder.build());
                                        }
                                    }
                                } else {
                                    return START_STICKY;
                                }
                            } else {
                                // Requests started by the system are handed over to the main thread
                                Handler handler = new Handler(Looper.getMainLooper());

                                handler.post(new UiRunnable(this, 0));
                                return START_STICKY;
                            }
                            break;
                        case "Previous":

                            if (startId == 0) {
                                previousRequested = true;

                                // Only the volume field is zeroed here; for a new track, playSong
                                // then sets the player's gain itself.
                                if (fadeInOutActive) {
                                    volume = 0.0f;
                                }
                                if (musicList != null && musicList.size() > 0) {
                                    // More than 3 seconds into the track, Previous restarts it;
                                    // otherwise it moves back one song. At 4,200 ms it restarts,
                                    // and at 2,500 ms it goes to the previous song.
                                    if (mediaPlayer.getCurrentPosition() > 3000) {
                                        mediaPlayer.seekTo(0);
                                        if (!mediaPlayer.isPlaying()) {
                                            mediaPlayer.start();

                                            applyEqualizerSettings();
                                        }
                                        mediaSession.setPlaybackState(new PlaybackStateCompat(PlaybackStateCompat.STATE_PLAYING, mediaPlayer.getCurrentPosition(), 0L, 1f, PlaybackStateCompat.ACTION_PLAY_PAUSE | PlaybackStateCompat.ACTION_SEEK_TO | PlaybackStateCompat.ACTION_PAUSE | PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_SKIP_TO_NEXT | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS, 0, null, SystemClock.elapsedRealtime(), new ArrayList<>(), -1L, null));
                                    } else {
                                        // In shuffle, the current musicList song is found in
                                        // shuffleList by path and its predecessor there is taken.
                                        // If the current song is not in shuffleList, nothing
                                        // happens.
                                        if (shufflePlay) {
                                            for (int m = 0; m < shuffleList.size(); m++) {
                                                if (shuffleList.get(m).path.equals(musicList.get(this.songPosition).path)) {
                                                    if (m - 1 > -1) {
                                                        // songPosition is taken from the neighbour's
                                                        // position and then used as an index into
                                                        // musicList. This holds only while position
                                                        // equals each song's position in musicList, which
                                                        // the sort methods below establish.
                                                        songPosition = shuffleList.get(m - 1).position;

                                                        if (mediaPlayer.isPlaying()) {
                                                            mediaPlayer.pause();
                                                            mediaPlayer.seekTo(0);
                                                        }

                                                        // A discarded predecessor is skipped by calling
                                                        // Previous again. songPosition has already moved, so
                                                        // the search continues from that song, and each
                                                        // discarded song in a row adds one nested call.
                                                        if (discardedSongsList.contains(shuffleList.get(m - 1).path)) {
                                                            onStartCommand(new Intent(this, MusicPlayerService.class).setAction("Previous"), 0, 0);
                                                        } else {
                                                            // fileCorrect is false, so updateSongInfo refreshes
                                                            // the notification instead.
                                                            playSong(shuffleList.get(m - 1), true, false);

                                                            // allSongsList is searched by path for the object
                                                            // handed to ShowSongRunnable, and the loop below
                                                            // finds the shuffleList row to scroll to.
                                                            for (Song allSong : allSongsList) {
                                                                if (allSong.path.equals(shuffleList.get(m - 1).path)) {
                                                                    mainActivityMusic = (MainActivityMusic) progressSeekBar.getContext();

                                                                    mainActivityMusic.runOnUiThread(new ShowSongRunnable(this, allSong));
                                                                    break;
                                                                }
                                                            }
                                                            for (int row = 0; row < shuffleList.size(); row++) {
                                                                if (shuffleList.get(row).path.equals(shuffleList.get(m - 1).path)) {
                                                                    mainActivityMusic = (MainActivityMusic) progressSeekBar.getContext();

                                                                    mainActivityMusic.runOnUiThread(new ScrollToPositionRunnable(this, row));
                                                                    break;
                                                                }
                                                            }
                                                        }
                                                    } else {
                                                        PendingIntent.getService(this, 0, new Intent(this, MusicPlayerService.class).setAction("PlayPause"), PendingIntent.FLAG_IMMUTABLE);

                                                        // At the start of the shuffle order the current song
                                                        // is rewound instead, with progress reset and the
                                                        // views refreshed.
                                                        mediaPlayer.seekTo(0);
                                                        songProgress = 0;
                                                        updateSongInfo(musicList.get(this.songPosition));
                                                    }
                                                    break;
                                                }
                                            }
                                        } else {
                                            // Without shuffle, Previous steps one index back in
                                            // musicList and stops at index 0.
                                            if (this.songPosition - 1 > -1) {
                                                this.songPosition -= 1;

                                                if (mediaPlayer.isPlaying()) {
                                                    mediaPlayer.pause();
                                                    mediaPlayer.seekTo(0);
                                                }

                                                // Same recursive skip as in shuffle mode, starting
                                                // from the already lowered songPosition.
                                                if (discardedSongsList.contains(musicList.get(this.songPosition).path)) {
                                                    onStartCommand(new Intent(this, MusicPlayerService.class).setAction("Previous"), 0, 0);
                                                } else {
                                                    playSong(musicList.get(this.songPosition), true, false);
                                                    // When musicList matches allSongsList at this index,
                                                    // one UiRunnable covers the view update. Otherwise
                                                    // both lists are searched to show the song and
                                                    // scroll to its row.
                                                    if (musicList.get(this.songPosition).path.equals(allSongsList.get(this.songPosition).path)) {
                                                        mainActivityMusic = (MainActivityMusic) progressSeekBar.getContext();

                                                        mainActivityMusic.runOnUiThread(new UiRunnable(this, 2));
                                                    } else {
                                                        for (Song allSong : allSongsList) {
                                                            if (allSong.path.equals(musicList.get(this.songPosition).path)) {
                                                                mainActivityMusic = (MainActivityMusic) progressSeekBar.getContext();

                                                                mainActivityMusic.runOnUiThread(new ShowSongRunnable(this, allSong));
                                                                break;
                                                            }
                                                        }

                                                        for (int row = 0; row < musicList.size(); row++) {
                                                            if (musicList.get(row).path.equals(musicList.get(this.songPosition).path)) {
                                                                mainActivityMusic = (MainActivityMusic) progressSeekBar.getContext();

                                                                mainActivityMusic.runOnUiThread(new ScrollToPositionRunnable(this, row));
                                                                break;
                                                            }
                                                        }
                                                    }
                                                }
                                            } else {
                                                // At the first song, Previous rewinds the current
                                                // one instead of wrapping.
                                                PendingIntent.getService(this, 0, new Intent(this, MusicPlayerService.class).setAction("PlayPause"), PendingIntent.FLAG_IMMUTABLE);

                                                mediaPlayer.seekTo(0);
                                                updateSongInfo(musicList.get(this.songPosition));
                                            }
                                        }
                                        // Moving back returns here, before updatePlayPauseState;
                                        // playSong has already updated the icons.
                                        return START_STICKY;
                                    }
                                } else {
                                    return START_STICKY;
                                }
                            } else {
                                // Requests started by the system are handed over to the main thread
                                Handler handler = new Handler(Looper.getMainLooper());

                                handler.post(new UiRunnable(this, 1));
                                return START_STICKY;
                            }
                            break;
                        case "Next":
                            if (startId == 0) {
                                // Cleared so that a failed load in playSong retries forward.
                                previousRequested = false;
                                if (musicList != null && musicList.size() > 0) {
                                    if (fadeInOutActive) {
                                        volume = 0.0f;
                                    }
                                    if (shufflePlay) {
                                        // In shuffle, the current song is located in shuffleList
                                        // by path and the next entry there is taken.
                                        for (int n = 0; n < shuffleList.size(); n++) {
                                            if (shuffleList.get(n).path.equals(musicList.get(this.songPosition).path)) {
                                                if (n + 1 < shuffleList.size()) {
                                                    songPosition = shuffleList.get(n + 1).position;

                                                    if (mediaPlayer.isPlaying()) {
                                                        mediaPlayer.pause();
                                                        mediaPlayer.seekTo(0);
                                                    }

                                                    // A discarded song is skipped by recursing with Next
                                                    // from the new songPosition.
                                                    if (discardedSongsList.contains(shuffleList.get(n + 1).path)) {
                                                        onStartCommand(new Intent(this, MusicPlayerService.class).setAction("Next"), 0, 0);
                                                    } else {
                                                        playSong(shuffleList.get(n + 1), true, true);

                                                        for (Song allSong : allSongsList) {
                                                            if (allSong.path.equals(shuffleList.get(n + 1).path)) {
                                                                mainActivityMusic = (MainActivityMusic) progressSeekBar.getContext();

                                                                mainActivityMusic.runOnUiThread(new ShowSongRunnable(this, allSong));
                                                                break;
                                                            }
                                                        }
                                                        for (int row = 0; row < shuffleList.size(); row++) {
                                                            if (shuffleList.get(row).path.equals(shuffleList.get(n + 1).path)) {
                                                                mainActivityMusic = (MainActivityMusic) progressSeekBar.getContext();

                                                                mainActivityMusic.runOnUiThread(new ScrollToPositionRunnable(this, row));
                                                                break;
                                                            }
                                                        }
                                                    }
                                                } else {
                                                    // Past the last shuffle entry, playback wraps to the
                                                    // first one but loads it with newSong false and
                                                    // songProgress 0, so it is shown and left unstarted
                                                    // at the beginning. A discarded first entry simply
                                                    // ends the command, with no further skipping.
                                                    this.songPosition = shuffleList.get(0).position;
                                                    if (mediaPlayer.isPlaying()) {
                                                        mediaPlayer.pause();
                                                        mediaPlayer.seekTo(0);
                                                    }
                                                    songProgress = 0;
                                                    if (discardedSongsList.contains(shuffleList.get(0).path)) {
                                                        return START_STICKY;
                                                    } else {
                                                        playSong(shuffleList.get(0), false, true);
                                                        for (Song allSong : allSongsList) {
                                                            if (allSong.path.equals(shuffleList.get(0).path)) {
                                                                mainActivityMusic = (MainActivityMusic) progressSeekBar.getContext();

                                                                mainActivityMusic.runOnUiThread(new ShowSongRunnable(this, allSong));
                                                                break;
                                                            }
                                                        }

                                                        for (int row = 0; row < shuffleList.size(); row++) {
                                                            if (shuffleList.get(row).path.equals(shuffleList.get(0).path)) {
                                                                mainActivityMusic = (MainActivityMusic) progressSeekBar.getContext();

                                                                mainActivityMusic.runOnUiThread(new ScrollToPositionRunnable(this, row));
                                                                break;
                                                            }
                                                        }
                                                    }
                                                }
                                                break;
                                            }
                                        }
                                    } else {
                                        // Without shuffle, Next moves one index forward: with 5
                                        // songs at index 3 it loads index 4, and at index 4 it
                                        // wraps.
                                        if (this.songPosition + 1 < musicList.size()) {
                                            this.songPosition += 1;

                                            if (mediaPlayer.isPlaying()) {
                                                mediaPlayer.pause();
                                                mediaPlayer.seekTo(0);
                                            }

                                            if (discardedSongsList.contains(musicList.get(this.songPosition).path)) {
                                                onStartCommand(new Intent(this, MusicPlayerService.class).setAction("Next"), 0, 0);
                                            } else {
                                                playSong(musicList.get(this.songPosition), true, true);
                                                if (musicList.get(this.songPosition).path.equals(allSongsList.get(this.songPosition).path)) {
                                                    mainActivityMusic = (MainActivityMusic) progressSeekBar.getContext();

                                                    mainActivityMusic.runOnUiThread(new UiRunnable(this, 4));
                                                } else {
                                                    for (Song allSong : allSongsList) {
                                                        if (allSong.path.equals(musicList.get(this.songPosition).path)) {
                                                            mainActivityMusic = (MainActivityMusic) progressSeekBar.getContext();

                                                            mainActivityMusic.runOnUiThread(new ShowSongRunnable(this, allSong));
                                                            break;
                                                        }
                                                    }
                                                    for (int row = 0; row < musicList.size(); row++) {
                                                        if (musicList.get(row).path.equals(musicList.get(this.songPosition).path)) {
                                                            mainActivityMusic = (MainActivityMusic) progressSeekBar.getContext();

                                                            mainActivityMusic.runOnUiThread(new ScrollToPositionRunnable(this, row));
                                                            break;
                                                        }
                                                    }
                                                }
                                            }
                                        } else {
                                            // The wrap works like the shuffle case: index 0 is
                                            // loaded at its start and left unstarted, and a
                                            // discarded first song ends the command.
                                            this.songPosition = 0;
                                            if (mediaPlayer.isPlaying()) {
                                                mediaPlayer.pause();
                                                mediaPlayer.seekTo(0);
                                            }
                                            songProgress = 0;
                                            if (discardedSongsList.contains(musicList.get(0).path)) {
                                                return START_STICKY;
                                            } else {
                                                playSong(musicList.get(0), false, true);
                                                if (musicList.get(0).path.equals(allSongsList.get(0).path)) {
                                                    mainActivityMusic = (MainActivityMusic) progressSeekBar.getContext();

                                                    mainActivityMusic.runOnUiThread(new UiRunnable(this, 5));
                                                } else {
                                                    for (Song allSong : allSongsList) {
                                                        if (allSong.path.equals(musicList.get(0).path)) {
                                                            mainActivityMusic = (MainActivityMusic) progressSeekBar.getContext();

                                                            mainActivityMusic.runOnUiThread(new ShowSongRunnable(this, allSong));
                                                            break;
                                                        }
                                                    }
                                                    for (int row = 0; row < musicList.size(); row++) {
                                                        if (musicList.get(row).path.equals(musicList.get(0).path)) {
                                                            mainActivityMusic = (MainActivityMusic) progressSeekBar.getContext();


                                                            mainActivityMusic.runOnUiThread(new ScrollToPositionRunnable(this, row));
                                                            break;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            } else {
                                // Requests started by the system are handed over to the main thread
                                Handler handler = new Handler(Looper.getMainLooper());

                                handler.post(new UiRunnable(this, 3));
                                return START_STICKY;
                            }
                            // Next always returns here, so it never reaches updatePlayPauseState
                            // below.
                            return START_STICKY;
                        case "CloseApp":

                            // Runs the same teardown as onDestroy, on request.
                            releasePlayer();
                            return START_STICKY;
                        // Unknown actions are ignored.
                        default:
                            return START_STICKY;
                    }
                }
                // Reached by PlayPause, by the Previous restart and by an intent without an
                // action; it refreshes the icons and reposts the notification.
                updatePlayPauseState(true);
            }
        } catch (Exception ignored) {
        }

        return START_STICKY;
    }

    /**
     * Runs when the app's task is removed, for example by swiping it away from the recent apps,
     * and tears playback down the same way as onDestroy.
     */
    @Override
    public final void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);

        try {
            releasePlayer();
        } catch (Exception ignored) {
        }
    }


}
