// Stand-in for AndroidX RecyclerView.State (not served here), as the decoration callback names it.
package k1;

import androidx.recyclerview.widget.RecyclerView;

public class c1_2 extends RecyclerView.State {
}
