/*
 * Feeds an ExpandableListView of albums as groups and their songs as children. All of it is read
 * live, by index, from MainApp.service.albumsSongs, so positions follow that map's iteration
 * order. Each child row shows a song title and a checkbox whose ClickActionListener carries the
 * song's key in service.selectedSongs. Each group row shows the album, a genre from the first song
 * of that album in artistsAlbumsSongs, and a checkbox ticked only when every child's key is
 * present. Both row kinds inflate one layout and then adjust it.
 */
package app.music.ui;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentSkipListMap;

import model.Song;

import my.app.mixoomy.MainApp;
import my.app.mixoomy.R;

public final class PlaylistExpandableAdapter extends BaseExpandableListAdapter {

    /**
     * Held weakly and used to inflate rows and read the display density.
     */
    public final WeakReference<Context> contextRef;

    public PlaylistExpandableAdapter(Context context){
        contextRef = new WeakReference<>(context);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Copies the map's values into a new array on each call and indexes it, so groupPosition n
        // is the n-th album in iteration order, e.g. 0 is the first key's song list.
        return ((List<?>) MainApp.service.albumsSongs.values().toArray()[groupPosition]).get(childPosition);
    }
    @Override
    public Object getGroup(int groupPosition) {
        // Same indexing over the keys, so getGroup(n) and getChild(n, …) name the same album as
        // long as the map is unchanged between calls.
        return MainApp.service.albumsSongs.keySet().toArray()[groupPosition];
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return ((List<?>) MainApp.service.albumsSongs.values().toArray()[groupPosition]).size();
    }
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids repeat across groups (each group's first song has id 0); the base class
        // getCombinedChildId mixes in the group id.
        return childPosition;
    }
    @Override
    public int getGroupCount() {
        return MainApp.service.albumsSongs.size();
    }
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
    /**
     * The selection key of a song: its album's index, a colon and its index in the album, e.g.
     * album 2, song 5 gives "2:5", so no two songs share one. Every reader and writer of
     * selectedSongs builds its keys here.
     */
    public static String selectionKey(int album, int song) {
        return album + ":" + song;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View view, ViewGroup viewGroup) {
        try {
            // Reuses the recycled row when one is given; recycler_view_item_add_songs serves both
            // group and child rows.
            if (view == null)
                view = LayoutInflater.from(contextRef.get()).inflate(R.layout.recycler_view_item_add_songs, null, false);

            LinearLayout selectedSongsLayout = view.findViewById(R.id.LayoutSelectSongs);
            TextView songTitleTextView = view.findViewById(R.id.TitleArtistTextView);
            TextView artistAlbumTextView = view.findViewById(R.id.AlbumGenreTextView);
            CheckBox songIsSelected = view.findViewById(R.id.SongIsSelected);
            Song song = (Song) ((List<?>) MainApp.service.albumsSongs.values().toArray()[groupPosition]).get(childPosition);
            String key = selectionKey(groupPosition, childPosition);

            songTitleTextView.setText(song.title);
            songTitleTextView.setTextColor(MainApp.service.textColorStates);
            artistAlbumTextView.setTextColor(MainApp.service.textColorStates);

            // A height of 0 with weight 0 collapses the second text line, so child rows show only
            // the title.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
            layoutParams.weight = 0;
            artistAlbumTextView.setLayoutParams(layoutParams);

            // 30dp row height and left indent for child rows
            int songPaddingInDp = 30;
            final float songPaddingDensity = contextRef.get().getResources().getDisplayMetrics().density;
            // Converts dp to pixels with rounding: at density 2.0, 30 * 2.0 + 0.5 = 60.5 truncates
            // to 60 px; at 1.5, 45.5 gives 45.
            int sizeInDpSongs = (int) (songPaddingInDp * songPaddingDensity + 0.5f);

            selectedSongsLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, sizeInDpSongs));
            selectedSongsLayout.setPadding(sizeInDpSongs, 0, 0, 0);

            // The box shows whether selectedSongs holds this song's key; any non-null value counts
            // as selected.
            songIsSelected.setChecked(MainApp.service.selectedSongs.get(key) != null);
            // A new listener on each bind carries this row's key and song, so a recycled view does
            // not act on the row it showed before.
            songIsSelected.setOnClickListener(new ClickActionListener(this, key, song, 0));
        } catch (Exception ignored){
        }
        // Any exception leaves the row as far as it got and still returns it.
        return view;
    }

    @Override
    public long getCombinedChildId(long groupId, long childId) {
        return super.getCombinedChildId(groupId, childId);
    }
    @Override
    public long getCombinedGroupId(long groupId) {
        return super.getCombinedGroupId(groupId);
    }

    @Override
    public boolean isEmpty() {
        // Reports non-empty even when albumsSongs has no entries.
        return false;
    }
    @Override
    public void onGroupCollapsed(int groupPosition) {
        super.onGroupCollapsed(groupPosition);
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        super.onGroupExpanded(groupPosition);
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        super.registerDataSetObserver(observer);
    }
    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        super.unregisterDataSetObserver(observer);
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {
        try {
            if (view == null)
                view = LayoutInflater.from(contextRef.get()).inflate(R.layout.recycler_view_item_add_songs, null, false);

            TextView albumTitleTextView = view.findViewById(R.id.TitleArtistTextView);
            TextView genreAlbumTextView = view.findViewById(R.id.AlbumGenreTextView);
            CheckBox songIsSelected = view.findViewById(R.id.SongIsSelected);
            String album = MainApp.service.albumsSongs.keySet().toArray()[groupPosition].toString();

            // Searches each artist's album map for this album name; the first artist holding it
            // supplies the genre, and get(0) throws on an empty song list, which the catch
            // swallows.
            for (ConcurrentSkipListMap<?,?> value : MainApp.service.artistsAlbumsSongs.values()) {
                if (value.containsKey(album)) {
                    List<?> albumsSongs = (List<?>) value.get(album);
                    Song genreWrapper = (Song) Objects.requireNonNull(albumsSongs).get(0);
                    genreAlbumTextView.setText(genreWrapper.genre);
                    break;
                }
            }

            albumTitleTextView.setText(album);
            albumTitleTextView.setTextColor(MainApp.service.textColorStates);
            genreAlbumTextView.setTextColor(MainApp.service.textColorStates);

            // The group is checked only when every child is selected
            for (int itemPosition = 0; itemPosition < getChildrenCount(groupPosition); itemPosition++) {
                if (!MainApp.service.selectedSongs.containsKey(selectionKey(groupPosition, itemPosition))) {
                    songIsSelected.setChecked(false);
                    break;
                } else songIsSelected.setChecked(true);
            }
            // The title and genre texts get listeners built with the parent view group and modes 0
            // and 1; the checkbox gets one built with this adapter and mode 2. Each also carries
            // the group position.
            albumTitleTextView.setOnClickListener(new GroupToggleClickListener(viewGroup, groupPosition, 0));
            genreAlbumTextView.setOnClickListener(new GroupToggleClickListener(viewGroup, groupPosition, 1));
            songIsSelected.setOnClickListener(new GroupToggleClickListener(this, groupPosition, 2));
            return view;
        } catch (Exception ignored){
        }
        return view;
    }
}
