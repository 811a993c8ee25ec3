package app.music.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.ads.ln0;

import java.util.List;

import model.Song;
import my.app.mixoomy.MainApp;

/**
 * Click handler for one group row. The constructor's action picks the behaviour, and target must
 * match that action's type or the cast throws on click.
 */
public final class GroupToggleClickListener implements View.OnClickListener {

    public final Object target;
    public final int position;
    public final int action;

    /**
     *
     * @param target   the ExpandableListView for actions 0 and 1, otherwise the PlaylistExpandableAdapter
     * @param position group position
     * @param action
     *                 0, 1: expands or collapses the group
     *                 any other value: selects or deselects every song of the group
     */
    public GroupToggleClickListener(@NonNull Object target, @NonNull int position,int action) {
        this.target = target;
        this.position = position;
        this.action = action;
    }


    @Override
    public void onClick(View view) {

        // Actions 0 and 1 both toggle the group: collapse it if expanded, otherwise expand it.
        switch(action) {
            case 0:

                ExpandableListView listView = (ExpandableListView) target;

                if (listView.isGroupExpanded(position)) {
                    listView.collapseGroup(position);
                } else {
                    listView.expandGroup(position);
                }
                break;

            case 1:

                listView = (ExpandableListView) target;

                if (listView.isGroupExpanded(position)) {
                    listView.collapseGroup(position);
                } else {
                    listView.expandGroup(position);
                }
                break;

            default:

                // The clicked view must be a CheckBox. Its state after the click decides whether
                // the whole group is added to or removed from the selection.
                PlaylistExpandableAdapter adapter = (PlaylistExpandableAdapter)target;

                if (((CheckBox) view).isChecked()) {

                    // The group position indexes albumsSongs values in iteration order.
                    for (int i=0; i < ((List<Song>) MainApp.service.albumsSongs.values().toArray()[position]).size(); i++) {

                        Song song = ((List<Song>) MainApp.service.albumsSongs.values().toArray()[position]).get(i);

                        // Stores a new Song built from the listed song's field values, not the
                        // listed instance.
                        MainApp.service.selectedSongs.put(PlaylistExpandableAdapter.selectionKey(position, i),new Song(song));
                    }

                } else {
                    for (int i=0; i < ((List<Song>) MainApp.service.albumsSongs.values().toArray()[position]).size(); i++) {
                        // The same keys as the add branch, so unchecking clears what checking added.
                        MainApp.service.selectedSongs.remove(PlaylistExpandableAdapter.selectionKey(position, i));
                    }
                }

                adapter.notifyDataSetChanged();

                ln0.refreshList(MainApp.service.playingRecyclerView);

                break;
        }

    }
}
