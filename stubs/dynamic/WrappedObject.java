// Stand-in for the Play-services object wrapper passed through binder calls.
package dynamic;

import android.os.IInterface;

public interface WrappedObject extends IInterface {
}
