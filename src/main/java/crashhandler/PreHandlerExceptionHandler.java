/*
 * Passes an exception to Thread's uncaught exception pre-handler, but only below Android P. The
 * pre-handler getter Method is found by reflection once and cached in _preHandler. After that,
 * each call only invokes the cached getter.
 */
package crashhandler;

import android.os.Build;

import b9.r_2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import n8.i_2;

/**
 * Below API level 28, passes exceptions on to the thread's uncaught exception pre-handler,
 * looked up once by reflection and cached.
 */
public final class PreHandlerExceptionHandler extends n8.a_2 implements r_2 {
    private volatile Object _preHandler;

    {
        // The object itself marks "not looked up yet". Null cannot play that role because it is
        // cached when the lookup fails, so later calls skip reflection.
        this._preHandler = this;
    }

    public PreHandlerExceptionHandler() {
        super(d7.b_2.s);
    }

    public void C(i_2 context, Throwable exception) throws IllegalAccessException, InvocationTargetException {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            Method method = null;
            Object invokeObj = this._preHandler;
            if (invokeObj != this) {
                method = (Method) invokeObj;
            } else {
                try {
                    Method declaredMethod = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
                    // Only a public static method is kept, because it is later invoked with a null
                    // receiver.
                    boolean isPublicStatic = Modifier.isPublic(declaredMethod.getModifiers()) && Modifier.isStatic(declaredMethod.getModifiers());
                    method = isPublicStatic ? declaredMethod : null;
                } catch (Throwable ignored) {
                }
                this._preHandler = method;
            }
            if (method != null) {
                invokeObj = method.invoke(null, new Object[0]);
            } else {
                invokeObj = null;
            }
            // The instanceof test also turns a null result into no handler, so nothing is called.
            Thread.UncaughtExceptionHandler uncaughtExceptionHandler = invokeObj instanceof Thread.UncaughtExceptionHandler ? (Thread.UncaughtExceptionHandler) invokeObj : null;
            if (uncaughtExceptionHandler != null) {
                uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), exception);
            }
        }
    }
}
