// Stand-in for the data-transport upload backend: its body encoder and read timeout.
package m3;

import java.io.IOException;
import java.io.Writer;

public final class d_2 {
    public interface Encoder {
        void f(Object value, Writer writer) throws IOException;
    }

    public final Encoder a;
    public final int g;

    public d_2(Encoder encoder, int readTimeoutMs) {
        a = encoder;
        g = readTimeoutMs;
    }
}
