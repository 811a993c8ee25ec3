// Stand-in for the WorkManager ListenableFuture (not served here).
package app.concurrent;

import java.util.concurrent.Future;

public interface ResultFuture<V> extends Future<V> {
}
