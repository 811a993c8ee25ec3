// Stand-in for the Play Core task-failure listener.
package z6;

public interface b_2 {
    void b(Exception error);
}
