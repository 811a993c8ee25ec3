// Stand-in for the data-transport work scheduler.
package t3;

import o3.i_2;

public interface d_2 {
    void a(i_2 context, int attempt, boolean force);
}
