/*
 * Attaches the adapters held by MainApp.service to every library list and to the now-playing list,
 * then restores the now-playing state in the way mode selects. All state comes from the shared
 * service and from the context. Each branch sits in one try, so the first step that throws, such
 * as on a null list, view or adapter map, silently skips every later step of that branch.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import app.music.ui.SongListAdapter;
import model.Song;
import my.app.mixoomy.MainActivityMusic;
import my.app.mixoomy.MainApp;

/**
 * Both modes bind the same adapters. They differ in the LayoutListener mode and in how the playing
 * song is chosen and started.
 */
public final class BindLibraryRunnable implements Runnable {

    public final int mode;

    public final MediaLibraryLoader loader;

    /**
     * Cast to MainActivityMusic for every activity view or helper; any other Context throws
     * ClassCastException at the first cast and ends the branch.
     */
    public final Context context;

    public BindLibraryRunnable(MediaLibraryLoader loader, Context context, int mode) {
        this.mode = mode;
        this.loader = loader;
        this.context = context;
    }

    // Mode 0 starts playback from the saved position; any other mode restores the current song.
    @Override
    public final void run() {
        switch (mode)
        {
            case 0:
                try
                {
                    // LayoutListener reads this same "0" entry for the all-songs count, so it must
                    // be present when layout finishes.
                    MainApp.service.songsRecyclerView.setAdapter(MainApp.service
                            .songListAdapters.get("0"));

                    // Registered after the adapter is set, so the header count and the loading
                    // dismissal wait for the first layout with that data.
                    MainApp.service.songsRecyclerView.getViewTreeObserver()
                            .addOnGlobalLayoutListener(new LayoutListener(context, 0));

                    // The page lists get the service's existing adapter instances, so their data
                    // carries over; a null field just leaves that list without an adapter.
                    MainApp.service.artistsPageRecyclerView.setAdapter(MainApp.service.artistsAdapter);
                    MainApp.service.albumsRecyclerView.setAdapter(MainApp.service.albumsAdapter);
                    MainApp.service.genresRecyclerView.setAdapter(MainApp.service.genresAdapter);
                    MainApp.service.ratingsPageRecyclerView.setAdapter(MainApp.service.ratingsAdapter);
                    MainApp.service.playlistsPageRecyclerView.setAdapter(MainApp.service.playlistAdapter);

                    // Shows shuffleList when shuffle is on and musicList otherwise. The scroll
                    // positions below index whichever list is shown.
                    MainApp.service.playingRecyclerView.setAdapter(MainApp.service.shufflePlay ?
                            new SongListAdapter(context, MainApp.service
                                    .shuffleList, (MainActivityMusic) context) :
                            new SongListAdapter(context, MainApp.service
                                    .musicList, (MainActivityMusic) context));

                    // The null check short-circuits, so a null musicList skips playback without
                    // throwing. An empty list also skips it and leaves the panel as it was.
                    if(MainApp.service.musicList != null && MainApp.service.musicList.size() > 0)
                    {
                        // Shown before playSong runs, so the panel stays visible even when the
                        // position lookup below throws.
                        MainApp.service.nowPlayingPanel.setVisibility(View.VISIBLE);
                        ((MainActivityMusic) context).musicMenuLayout.setVisibility(View.VISIBLE);
                        // songPosition indexes musicList. An out-of-range value throws, and the
                        // catch then skips everything after it, including the musicMenuLayout
                        // update.
                        MainApp.service.playSong(MainApp.service.musicList
                                .get(MainApp.service.songPosition), false,
                                false);
                        ((MainActivityMusic) context).playbackUiHelper.updateNowPlayingViews();
                    }

                    // Runs after the block above, so an empty allSongsList hides musicMenuLayout
                    // even if it was just shown. A null list leaves it visible.
                    if(MainApp.service.allSongsList != null && MainApp.service.allSongsList.isEmpty())
                        ((MainActivityMusic) context).musicMenuLayout.setVisibility(View.INVISIBLE);
                    else
                        ((MainActivityMusic) context).musicMenuLayout.setVisibility(View.VISIBLE);

                } catch (Exception ignored) {
                }
                break;
            default:
                // Binds the same adapters as mode 0, but gives the LayoutListener mode 1 and
                // restores playback from currentSong, matched by path, instead of from
                // songPosition.
                try
                {
                    MainApp.service.songsRecyclerView.setAdapter(MainApp.service
                            .songListAdapters.get("0"));

                    MainApp.service.songsRecyclerView.getViewTreeObserver()
                            .addOnGlobalLayoutListener(new LayoutListener(context, 1));

                    MainApp.service.artistsPageRecyclerView.setAdapter(MainApp.service.artistsAdapter);
                    MainApp.service.albumsRecyclerView.setAdapter(MainApp.service.albumsAdapter);
                    MainApp.service.genresRecyclerView.setAdapter(MainApp.service.genresAdapter);
                    MainApp.service.ratingsPageRecyclerView.setAdapter(MainApp.service.ratingsAdapter);
                    MainApp.service.playlistsPageRecyclerView.setAdapter(MainApp.service.playlistAdapter);

                    // A new SongListAdapter is built on each run from the current list, so a
                    // shuffle change since the last run is picked up here.
                    MainApp.service.playingRecyclerView.setAdapter(MainApp.service.shufflePlay ?
                            new SongListAdapter(context, MainApp.service
                                    .shuffleList, (MainActivityMusic) context) :
                            new SongListAdapter(context, MainApp.service
                                    .musicList, (MainActivityMusic) context));

                    // Without a library or a current song, nothing is selected or played, and
                    // musicMenuLayout visibility stays as it was.
                    if(MainApp.service.allSongsList != null && MainApp.service.currentSong != null)
                    {
                        // Marks only the first match. Selections left from earlier runs are not
                        // cleared here.
                        for(Song song : MainApp.service.allSongsList)
                            if(song.path.equals(MainApp.service.currentSong.path))
                            {
                                // Matching is by path string, so a currentSong object other than
                                // the list's own entry still finds it. A song with a null path
                                // throws here and ends the branch.
                                song.selected = true;
                                // Uses the song's stored position field, not its index in
                                // allSongsList.
                                MainApp.service.songsRecyclerView.scrollToPosition(song.position);
                                break;
                            }

                        // Scroll the playing list to the current song, if it is in there
                        if(!MainApp.service.shufflePlay)
                        {
                            // musicList has no null check at this point. A null list throws from
                            // size() and skips the playback restore and the menu update below.
                            for(int position = 0; position < MainApp.service.musicList.size(); position++)
                                if(MainApp.service.musicList.get(position).path
                                        .equals(MainApp.service.currentSong.path))
                                {
                                    // The loop index is the row index, because the playing adapter
                                    // was built from this same list above; a current song at index
                                    // 4 brings row 4 into view. With no match the scroll position
                                    // is left unchanged.
                                    MainApp.service.playingRecyclerView.scrollToPosition(position);
                                    break;
                                }
                        }
                        else
                        {
                            // Searches shuffleList to match the shuffle adapter set above, so the
                            // index found is that adapter's row.
                            for(int position = 0; position < MainApp.service.shuffleList.size(); position++)
                                if(MainApp.service.shuffleList.get(position).path
                                        .equals(MainApp.service.currentSong.path))
                                {
                                    MainApp.service.playingRecyclerView.scrollToPosition(position);
                                    break;
                                }
                        }

                        if(MainApp.service.musicList != null && MainApp.service.musicList.size() > 0)
                        {
                            MainApp.service.nowPlayingPanel.setVisibility(View.VISIBLE);

                            // Starts the current song only when nothing is playing, so active
                            // playback is not restarted; the playing song is only shown.
                            if(MainApp.service.mediaPlayer != null &&
                                    !MainApp.service.mediaPlayer.isPlaying())
                                MainApp.service.playSong(MainApp.service.currentSong, false, false);
                            else
                                ((MainActivityMusic) context).playbackUiHelper.updateNowPlayingViews();

                            // Runs on both paths. A null mediaPlayer takes the else branch, so
                            // only the views are refreshed before this state is set.
                            MainApp.service.updatePlayPauseState(true);
                        }

                        // The outer check already requires allSongsList to be non-null. Here,
                        // then, an empty library hides the menu and any other library shows it.
                        if(MainApp.service.allSongsList != null && MainApp.service.allSongsList.isEmpty())
                            ((MainActivityMusic) context).musicMenuLayout.setVisibility(View.INVISIBLE);
                        else
                            ((MainActivityMusic) context).musicMenuLayout.setVisibility(View.VISIBLE);
                    }

                } catch (Exception ignored) {
                }
                break;
        }
    }
}
