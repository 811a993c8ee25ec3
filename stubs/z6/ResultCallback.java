// Stand-in for the Play Core task-success listener (under the caller's name).
package z6;

public interface ResultCallback {
    void deleteStaleFiles(Object result);
}
