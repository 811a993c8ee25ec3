// Stand-in for AndroidX DefaultItemAnimator (not served here): the RecyclerView stand-in shows changes without animation.
package app.anim;

import androidx.recyclerview.widget.RecyclerView;

public class DefaultItemAnimator extends RecyclerView.ItemAnimator {
}
