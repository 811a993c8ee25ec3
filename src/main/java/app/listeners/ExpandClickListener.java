/*
 * The target is cast by code: a ViewPager2 for 7, a PlaylistSelectionFragment for 9, and otherwise
 * it is handed to the TaskRunnable as it is, so a mismatched pair throws. sortAllSongs sorts, then
 * fixes the playing index, then saves the order, then refreshes the list, in that sequence.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.viewpager2.widget.ViewPager2;

import android.support.v4.media.session.k_2;

import app.screens.PlaylistSelectionFragment;
import app.worker.TaskRunnable;

import com.google.android.gms.internal.ads.ln0;
import com.google.gson.Gson;

import java.util.List;

import model.Song;

import my.app.mixoomy.MainApp;
import my.app.mixoomy.MusicPlayerService;
import my.app.mixoomy.R;

/**
 * Header icon clicks. 3, 4, 5, 6: sort popup of an album, genre, playlist (with EditList) or rating
 * list, handled by k_2's menu callback for the holder; 8: sort popup of the all-songs list; 7: help
 * page back; 9: create-playlist dialog.
 */
public final class ExpandClickListener implements View.OnClickListener {
    public final int code;
    public final Object target;

    public ExpandClickListener(int code, Object target) {
        this.code = code;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (code) {
            case 7:
                ViewPager2 pager = (ViewPager2) target;
                pager.setCurrentItem(pager.getCurrentItem() - 1, true);
                break;
            case 9:
                ((PlaylistSelectionFragment) target).showCreatePlaylistDialog(view.getContext());
                break;
            default:
                PopupMenu popup = new PopupMenu(view.getContext(), view);
                // k_2 picks the holder by task type: 11 album, 12 genre, 13 playlist, any other rating
                popup.menuItemClickListener = new TaskRunnable(code == 3 ? 11 : code == 4 ? 12 : code == 5 ? 13 : 0, target);
                popup.inflate(R.menu.sort);
                popup.getMenu().findItem(R.id.EditList).setVisible(code == 5);
                popup.setOnMenuItemClickListener(item -> code == 8 ? sortAllSongs(view, item.getItemId())
                        : new k_2(0, popup).onMenuItemSelected(null, item));
                popup.show();
        }
    }

    // All-songs list: same order codes, key "0" and re-sort of the playing list as the group lists
    private static boolean sortAllSongs(View view, int itemId) {
        MusicPlayerService service = MainApp.service;
        // Menu items map to order codes 0 to 3. Even codes go to sortSongsByOrder and odd codes to
        // sortSongsReversed, and codes 2 and 3 are the numeric sorts, as their toasts show. An
        // unrecognised item counts as 3.
        int order = itemId == R.id.SongAsc ? 0 : itemId == R.id.SongDesc ? 1 : itemId == R.id.TrackAsc ? 2 : 3;
        // The playing list is re-sorted along with the library list only when it equals it element
        // for element, so the two keep the same order.
        boolean playing = service.musicList.equals(service.allSongsList);
        for (List<Song> list : playing ? List.of(service.musicList, service.allSongsList) : List.of(service.allSongsList)) {
            if (order % 2 == 0) {
                MusicPlayerService.sortSongsByOrder(list, order == 2);
            } else {
                MusicPlayerService.sortSongsReversed(list, order == 3, false);
            }
        }
        if (playing) {
            // After the sort, the current song is found again by path, and its renumbered position
            // becomes the playing index, so next and previous follow the new order from the same
            // song.
            for (Song song : service.musicList) {
                if (service.currentSong != null && song.path.equals(service.currentSong.path)) {
                    service.songPosition = song.position;
                    service.playingRecyclerView.scrollToPosition(service.songPosition);
                    break;
                }
            }
            ln0.refreshList(service.playingRecyclerView);
        }
        // Key "0" is the all-songs entry in the saved order map. The whole map is written as JSON
        // under ListOrder, so every list's order survives a restart.
        service.listOrderMap.put("0", order);
        service.appPreferences.edit().putString("ListOrder", new Gson().toJson(service.listOrderMap)).apply();
        service.songListAdapters.get("0").notifyDataSetChanged();
        // Indexed by order code: 0 alphabetical ascending, 1 alphabetical descending, 2 numeric
        // ascending, 3 numeric descending.
        int[] texts = {R.string.SortAlphAsc, R.string.SortAlphDesc, R.string.SortNumAsc, R.string.SortNumDesc};
        Toast.makeText(view.getContext(), texts[order], Toast.LENGTH_SHORT).show();
        return true;
    }
}
