// Stand-in for the Play-services lifecycle fragment state: the reached state and the saved bundles.
package app.lifecycle;

import android.os.Bundle;

public final class LifecycleState {
    public int state;
    public Bundle savedStates;
}
