/*
 * A task whose background step does no work. On completion it rebinds one library row with the
 * song at index in the adapter's list, but only if the row still shows that index.
 */
package app.music.ui;

import java.lang.ref.WeakReference;

import media.BaseTask;

/**
 * Wires a library song row's buttons once its bind is done, back on the main thread.
 */
public final class SongButtonsTask extends BaseTask{
	/**
	 * Held weakly so a pending task does not keep the view holder alive.
	 */
	public final WeakReference holderRef;
	/**
	 * Always false, so every rebind from this task passes false to bind.
	 */
	public final boolean showSong;
	public final SongAdapter adapter;
	public final int index;

	public SongButtonsTask(final SongAdapter adapter, LibrarySongViewHolder holder, int index){
        	super();
        	this.adapter = adapter;
	    	this.holderRef = new WeakReference<>(holder);
	    	this.index = index;
	    	showSong = false;
    }

    @Override
    public Object call(){
        // done never reads the result, so the value carries no meaning.
        return true;
    }

    // The row's views are touched, so this part runs back on the main thread. A holder that is
    // gone, or was rebound to another row meanwhile, is left as it is.
    @Override
    public void done(Object result){
        LibrarySongViewHolder holder = (LibrarySongViewHolder) holderRef.get();
        if (holder != null && holder.position == index) holder.bind(adapter.songs.get(index), showSong);
    }

}
