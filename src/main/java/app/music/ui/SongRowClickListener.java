package app.music.ui;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Scroller;
import android.widget.TextView;

import com.google.android.gms.internal.ads.rm0;

import dialogs.DialogCancelListener;

import java.io.File;
import java.util.Locale;

import my.app.mixoomy.MainApp;
import my.app.mixoomy.R;

import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.tag.FieldKey;

//Click listener for a song row: toggles its menu, shares the file or shows file information
public final class SongRowClickListener implements View.OnClickListener
{
    //Mode flag
    public final int mode;
    //UI references
    public final LibrarySongViewHolder holder;

    //Click constructor
    public SongRowClickListener(LibrarySongViewHolder holder, int mode)
    {
        // mode picks the action on click: 0 toggles the row menu, 1 shares the song file, and any
        // other value opens the song details dialog.
        this.mode = mode;
        this.holder = holder;
    }

    /**
     * Every case ends in return, so no branch falls through into the next one.
     */
    @Override
    public void onClick(View v)
    {
        switch (mode)
        {
            //Menu line click
            case 0:
            {
                //If song is not in discarded songs
                if (!MainApp.service.discardedSongsList.contains(holder.song.path))
                {
                    //Checks if expandable layout is expanding (2) or expanded (3)
                    boolean isExpanded = (holder.menuLayout.state == 2 || holder.menuLayout.state == 3);
                    //If layout is expanded
                    if (isExpanded)
                    {
                        //Collapse layout
                        holder.menuLayout.setExpanded(false);
                    }
                    //If layout is collapsed
                    else
                    {
                        //Expands layout
                        holder.menuLayout.setExpanded(true);
                    }
                }
                //If song is in discarded songs
                else
                {
                    //Plays current song
                    holder.itemView.performClick();
                }
                return;
            }
            //Share file click
            case 1:
            {
                //Finds the song's media store address, which the receiving app may read
                Uri stream = null;
                try (Cursor row = ((Context) holder.adapter.activityRef.get()).getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                        new String[]{MediaStore.Audio.Media._ID}, MediaStore.Audio.Media.DATA + "=?", new String[]{holder.song.path}, null))
                {
                    if (row != null && row.moveToFirst()) stream = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, row.getLong(0));
                }
                //Creates new intent
                Intent fileShare = new Intent(Intent.ACTION_SEND).setType("*/*")
                        .putExtra(Intent.EXTRA_STREAM, stream).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                //Shares audio
                ((Context) holder.adapter.activityRef.get()).startActivity(Intent
                        .createChooser(fileShare, "Share Audio"));
                return;
            }
            //Show file information click
            default:
            {
                //Creates layout inflater
                LayoutInflater inflater = LayoutInflater.from((Context) holder.adapter.activityRef.get());
                //Creates view for inflater
                View dialogLayout = inflater.inflate(R.layout.song_details_dialog, null);

                //Gets references for text views
                TextView yearLabel = dialogLayout.findViewById(R.id.YearTextView);
                TextView track = dialogLayout.findViewById(R.id.TrackNumberTextView);
                TextView artistLabel = dialogLayout.findViewById(R.id.ArtistTextView);
                TextView title = dialogLayout.findViewById(R.id.TitleTextView);
                TextView albumLabel = dialogLayout.findViewById(R.id.AlbumTextView);
                TextView genre = dialogLayout.findViewById(R.id.GenreTextView);
                TextView typeLabel = dialogLayout.findViewById(R.id.TypeTextView);
                TextView duration = dialogLayout.findViewById(R.id.DurationTextView);
                TextView size = dialogLayout.findViewById(R.id.SizeTextView);
                TextView bitrate = dialogLayout.findViewById(R.id.BitRateTextView);
                TextView sample = dialogLayout.findViewById(R.id.SampleRateTextView);
                TextView location = dialogLayout.findViewById(R.id.LocationTextView);

                //Creates color variables
                int color;

                //Gets references for edit texts
                EditText year = dialogLayout.findViewById(R.id.YearInputTextView);
                EditText trackNumber = dialogLayout.findViewById(R.id.TrackNumberInputTextView);
                EditText artist = dialogLayout.findViewById(R.id.ArtistInputTextView);
                EditText songTitle = dialogLayout.findViewById(R.id.TitleInputTextView);
                EditText album = dialogLayout.findViewById(R.id.AlbumInputTextView);
                EditText genreName = dialogLayout.findViewById(R.id.GenreInputTextView);
                EditText songType = dialogLayout.findViewById(R.id.TypeInputTextView);
                EditText songDuration = dialogLayout.findViewById(R.id.DurationInputTextView);
                EditText songSize = dialogLayout.findViewById(R.id.SizeInputTextView);
                EditText songBitrate = dialogLayout.findViewById(R.id.BitRateInputTextView);
                EditText sampleRate = dialogLayout.findViewById(R.id.SampleRateInputTextView);
                EditText songLocation = dialogLayout.findViewById(R.id.LocationInputTextView);

                //Whether the audio file could be read
                boolean fileRead = true;

                // The file and its tag are stored on the shared service, not locally, so each
                // dialog opened replaces what an earlier one read, and a file that can't be read
                // clears it. getTagOrCreateDefault gives an empty tag instead of none when the
                // file has no tag.
                try
                {
                    //Reads audio file into service
                    MainApp.service.currentAudioFile = AudioFileIO.read(new File(holder.song.path));
                    //Gets or creates tags in current audio file
                    MainApp.service.currentTag = MainApp.service.currentAudioFile.getTagOrCreateDefault();
                }
                catch (Exception e)
                {
                    // If the file cannot be read, the tag fields stay empty here and are filled
                    // from the song's library values further down.
                    fileRead = false;
                    MainApp.service.currentAudioFile = null;
                    //Keeps text views not selectable
                    year.setClickable(false);
                    year.setFocusable(false);
                    year.setLongClickable(false);
                    trackNumber.setClickable(false);
                    trackNumber.setFocusable(false);
                    trackNumber.setLongClickable(false);
                    artist.setClickable(false);
                    artist.setFocusable(false);
                    artist.setLongClickable(false);
                    songTitle.setClickable(false);
                    songTitle.setFocusable(false);
                    songTitle.setLongClickable(false);
                    album.setClickable(false);
                    album.setFocusable(false);
                    album.setLongClickable(false);
                    genreName.setClickable(false);
                    genreName.setFocusable(false);
                    genreName.setLongClickable(false);
                }

                //Tags are only shown when the file was read
                if (fileRead)
                {
                    // getFirst returns an empty string for a missing field, and that empty text
                    // lets the library-value fallback below replace it.
                    try
                    {
                        //Sets tag values in edit texts
                        year.setText(MainApp.service.currentTag.getFirst(FieldKey.YEAR));
                        artist.setText(MainApp.service.currentTag.getFirst(FieldKey.ARTIST));
                        songTitle.setText(MainApp.service.currentTag.getFirst(FieldKey.TITLE));
                        album.setText(MainApp.service.currentTag.getFirst(FieldKey.ALBUM));
                        genreName.setText(MainApp.service.currentTag.getFirst(FieldKey.GENRE));
                        trackNumber.setText(MainApp.service.currentTag.getFirst(FieldKey.TRACK));
                    }
                    catch (Exception ignored)
                    {
                        //Tag values could not be read
                    }
                }

                //Parses text color
                color = Color.parseColor(MainApp.service.textColor);

                //If year is empty
                if (year.getText().toString().equals(""))
                {
                    //Sets it
                    year.setText(holder.song.year);
                }
                //If artist is empty
                if (artist.getText().toString().equals(""))
                {
                    //Sets it
                    artist.setText(holder.song.artist);
                }
                //If title is empty
                if (songTitle.getText().toString().equals(""))
                {
                    //Sets it
                    songTitle.setText(holder.song.title);
                }
                //If album is empty
                if (album.getText().toString().equals(""))
                {
                    //Sets it
                    album.setText(holder.song.album);
                }
                //If genre is empty
                if (genreName.getText().toString().equals(""))
                {
                    //Sets it
                    genreName.setText(holder.song.genre);
                }
                //If trackNumber is empty
                if (trackNumber.getText().toString().equals(""))
                {
                    //Sets it
                    trackNumber.setText(holder.song.track);
                }
                //Sets duration
                songDuration.setText(holder.song.duration);
                //Sets size in megabytes
                songSize.setText(String.format(Locale.ENGLISH, "%.2f %s",holder.song.size / 1048576.0, "MB"));
                // Size above uses 1048576 bytes per MB, two decimals and Locale.ENGLISH so the
                // decimal mark is always a dot: 5242880 bytes shows as "5.00 MB". The header
                // values come from the same currentAudioFile read above.
                try
                {
                    //Sets encoding type, bit rate and sample rate
                    songType.setText(MainApp.service.currentAudioFile.getAudioHeader().getEncodingType());
                    // Bit rate and sample rate are strings from the header, so a bit rate of 320
                    // reads "320 kbps" and 44100 reads "44100 Hz".
                    songBitrate.setText(String.format("%s kbps", MainApp.service.currentAudioFile.getAudioHeader().getBitRate()));
                    sampleRate.setText(String.format("%s Hz", MainApp.service.currentAudioFile.getAudioHeader().getSampleRate()));
                }
                catch (Exception ignored)
                {
                    //Unknown
                    songType.setText(((Context) holder.adapter.activityRef.get()).getString(R.string.Unknown));
                    // Any exception in the block above puts Unknown in all three fields, even ones
                    // that were already set.
                    songBitrate.setText(((Context) holder.adapter.activityRef.get()).getString(R.string.Unknown));
                    sampleRate.setText(((Context) holder.adapter.activityRef.get()).getString(R.string.Unknown));
                }
                //Sets location in text view object
                songLocation.setText(holder.song.path);

                //Sets text colors
                yearLabel.setTextColor(color);
                track.setTextColor(color);
                artistLabel.setTextColor(color);
                title.setTextColor(color);
                albumLabel.setTextColor(color);
                genre.setTextColor(color);
                typeLabel.setTextColor(color);
                duration.setTextColor(color);
                size.setTextColor(color);
                bitrate.setTextColor(color);
                sample.setTextColor(color);
                location.setTextColor(color);
                year.setTextColor(color);
                trackNumber.setTextColor(color);
                artist.setTextColor(color);
                songTitle.setTextColor(color);
                album.setTextColor(color);
                genreName.setTextColor(color);
                songType.setTextColor(color);
                songDuration.setTextColor(color);
                songSize.setTextColor(color);
                songBitrate.setTextColor(color);
                sampleRate.setTextColor(color);
                songLocation.setTextColor(color);

                //Creates new scroller
                Scroller scroller = new Scroller((Context) holder.adapter.activityRef.get());
                //Sets scroller to song location box
                songLocation.setScroller(scroller);
                //Sets location text view to scrollable
                songLocation.setMovementMethod(new ScrollingMovementMethod());

                //Creates builder with context
                final rm0 builder = new rm0((Context) holder.adapter.activityRef.get());
                //Sets the inflated view
                builder.s(dialogLayout);

                //Keeps edit texts not selectable
                year.setClickable(false);
                // This runs on every path, whether or not the file was read, so the dialog only
                // displays tags and never lets them be edited.
                year.setFocusable(false);
                year.setLongClickable(false);
                trackNumber.setClickable(false);
                trackNumber.setFocusable(false);
                trackNumber.setLongClickable(false);
                artist.setClickable(false);
                artist.setFocusable(false);
                artist.setLongClickable(false);
                songTitle.setClickable(false);
                songTitle.setFocusable(false);
                songTitle.setLongClickable(false);
                album.setClickable(false);
                album.setFocusable(false);
                album.setLongClickable(false);
                genreName.setClickable(false);
                genreName.setFocusable(false);
                genreName.setLongClickable(false);

                //Sets close button
                builder.q(R.string.Close,new DialogCancelListener(8));
                builder.p();
                //Creates and shows dialog
                builder.m().show();
                return;
            }
        }
    }
}
