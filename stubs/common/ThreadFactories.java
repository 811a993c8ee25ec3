// Stand-in for the ads library's default thread factory.
package common;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class ThreadFactories {
    public static final ThreadFactory defaultFactory = Executors.defaultThreadFactory();
}
