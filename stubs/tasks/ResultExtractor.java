// Stand-in for the Play-services task continuation.
package tasks;

public interface ResultExtractor {
    Object getValue(PendingTask task);
}
