/*
 * Binder interface offering two queries: a wrapped session info object and an integer version.
 */
package app.util;

import android.os.IInterface;

import b5.ObjectWrapper;

public interface RemoteResultService extends IInterface{

	ObjectWrapper getSessionInfo();

	int getVersion();
}
