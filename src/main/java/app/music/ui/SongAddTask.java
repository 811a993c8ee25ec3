package app.music.ui;

import java.lang.ref.WeakReference;

import media.BaseTask;

public final class SongAddTask extends BaseTask{
	/**
	 * Held weakly so a pending task does not keep the view holder alive.
	 */
	public final WeakReference listRef;
	public final boolean notifyOnly;
	public final SongAdapter owner;
	public final int index;

	public SongAddTask(final SongAdapter owner, LibrarySongViewHolder listRef, int index){
        	super();
        	this.owner = owner;
	    	this.listRef = new WeakReference<>(listRef);
	    	this.index = index;
	    	notifyOnly = false;
    }

    @Override
    public Object call(){
        return true;
    }

    // The row's views are touched, so this part runs back on the main thread. A holder that is
    // gone, or was rebound to another row meanwhile, is left as it is.
    @Override
    public void done(Object result){
        LibrarySongViewHolder holder = (LibrarySongViewHolder) listRef.get();
        if (holder != null && holder.position == index) holder.bind(owner.songs.get(index), notifyOnly);
    }

}
