// Stand-in for the Play Core task-complete listener.
package z6;

import androidx.emoji2.text.t_2;

public interface a_2 {
    void c(t_2 task);
}
