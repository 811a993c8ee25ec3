// Stand-in for the Play-services task read by a continuation.
package tasks;

public abstract class PendingTask {
    public abstract Object getResult();
}
