// Stand-in for the data-transport log response: no upload happens here, so no wait is asked for.
package n3;

import java.io.Reader;

public final class n_2 {
    public final long a;

    private n_2(long waitMs) {
        a = waitMs;
    }

    public static n_2 a(Reader reader) {
        return new n_2(0L);
    }
}
