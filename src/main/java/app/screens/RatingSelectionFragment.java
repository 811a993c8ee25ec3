package app.screens;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.anim.ListItemAnimator;

import app.ui.SpacingDecoration;

import app.music.ui.ActionClickListener;

import my.app.mixoomy.MainActivityMusic;
import my.app.mixoomy.MainApp;
import my.app.mixoomy.R;

/**
 * Rating screen on the shared selection layout. Its grid and list overwrite the service's
 * ratingsPageRecyclerView and ratingSongsRecyclerView each time the view is created.
 */
public class RatingSelectionFragment extends Fragment
{
    public static final int DEFAULT_POSITION = 0;

    @Override
    public final View u (LayoutInflater inflater, ViewGroup container)
    {
        View parent = inflater.inflate(R.layout.content_artistalbumgenreselection, container, false);
        // Any exception stops setup silently at that step, and the partly wired view is still
        // returned.
        try {
            ((MainActivityMusic)G()).ratingsText = parent.findViewById(R.id.ArtistAlbumText);
            ((MainActivityMusic)G()).ratingsText.setText(R.string.AllRatings);
            ((MainActivityMusic)G()).ratingsText.setTextColor(Color.parseColor(MainApp.musicService.titleColor));
            ((MainActivityMusic)G()).ratingsIcon = parent.findViewById(R.id.ArtistAlbumImage1);
            ((MainActivityMusic) G()).ratingsActionIcon = parent.findViewById(R.id.ArtistAlbumImage2);
            ((MainActivityMusic)G()).ratingsActionIcon.setImageResource(R.drawable.ic_sort_24);
            // Kept in its own try so a failed tint does not skip the remaining setup.
            try {
                ((MainActivityMusic)G()).ratingsIcon.setImageTintList(MainApp.musicService.titleColorStates);
                ((MainActivityMusic)G()).ratingsActionIcon.setImageTintList(MainApp.musicService.titleColorStates);
            } catch (Exception ignored) {}
            ((MainActivityMusic)G()).headerSubtitleText = parent.findViewById(R.id.NoSongFoundText);
            ((MainActivityMusic)G()).headerSubtitleText.setTextColor(Color.parseColor(MainApp.musicService.textColor));
            ((MainActivityMusic)G()).headerSubtitleText.setText(R.string.NoRatingsFound);
            MainApp.musicService.ratingsPageRecyclerView = parent.findViewById(R.id.MainGridView);
            MainApp.musicService.ratingsPageRecyclerView.setHasFixedSize(true);
            MainApp.musicService.ratingsPageRecyclerView.setItemAnimator(new ListItemAnimator());
            j();
            MainApp.musicService.ratingsPageRecyclerView.setLayoutManager(new GridLayoutManager(2));
            MainApp.musicService.ratingsPageRecyclerView.g(new SpacingDecoration(2));
            MainApp.musicService.ratingSongsRecyclerView = parent.findViewById(R.id.MusicSelection);
            MainApp.musicService.ratingSongsRecyclerView.setHasFixedSize(true);
            MainApp.musicService.ratingSongsRecyclerView.setItemAnimator(new ListItemAnimator());
            MainApp.musicService.ratingSongsRecyclerView.setLayoutManager(new LinearLayoutManager(RecyclerView.VERTICAL));
            ((MainActivityMusic)G()).ratingsIcon.setOnClickListener(new ActionClickListener(this, 3, parent));
        } catch (Exception ignored) {}

        // Returned even when setup failed, so the fragment always gets a view.
        return parent;
    }
}
