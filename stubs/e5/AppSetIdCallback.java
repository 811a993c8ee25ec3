// Stand-in for the Play-services app-set id callback binder; no service calls it back here.
package e5;

import android.os.Binder;

import l5.TaskResultSource;

public final class AppSetIdCallback extends Binder {
    public AppSetIdCallback(TaskResultSource source) {
    }
}
