// Stand-in for the Play Core task executors.
package z6;

import l5.n_2;

public final class d_2 {
    public static final n_2 a = new n_2();
}
