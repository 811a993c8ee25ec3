// Stand-in for the Play Core task completion source: owns the task it completes.
package tasks;

import androidx.emoji2.text.t_2;

public final class TaskSource {
    public final t_2 task = new t_2(4);
}
