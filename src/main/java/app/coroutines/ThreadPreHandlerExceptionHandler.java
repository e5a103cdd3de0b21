package app.coroutines;

import android.os.Build;

import coroutines.CoroutineErrorHandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

/**
 * A coroutine error handler that forwards the exception to the thread's uncaught-exception
 * pre-handler. It does so only on API 26 and 27; other levels do nothing.
 */
public final class ThreadPreHandlerExceptionHandler extends AbstractCoroutineContextElement implements CoroutineErrorHandler {

    // Holds this until the lookup has run, then the found method or null.
    private volatile Object _preHandler;

    public ThreadPreHandlerExceptionHandler() {
        super(CoroutineErrorHandler.KEY);
        // The instance itself marks "lookup not run yet". This keeps it apart from null, which
        // means the lookup ran and found nothing.
        this._preHandler = this;
    }

    // On API 26 and 27 the exception is also passed to the thread's uncaught-exception pre-handler.
    @Override
    public void handleException(CoroutineContext coroutineContext, Throwable throwable)
            throws IllegalAccessException, InvocationTargetException {
        Method preHandler;
        Object invoke;

        if (Build.VERSION.SDK_INT >= 26) {
            // API 28 and above return without forwarding. Below 26 the outer check already skips
            // everything.
            if (Build.VERSION.SDK_INT >= 28) {
                return;
            }
            preHandler = findPreHandler();
            if (preHandler != null) {
                // Invoked with a null receiver, which works only because the lookup accepts static
                // methods alone.
                invoke = preHandler.invoke(null);
            } else {
                invoke = null;
            }
            if (invoke instanceof Thread.UncaughtExceptionHandler) {
                ((Thread.UncaughtExceptionHandler) invoke).uncaughtException(Thread.currentThread(), throwable);
            }
        }
    }

    private Method findPreHandler() {
        Method preHandler;
        boolean isPublic;
        boolean isStatic;
        Object preHandler1 = this._preHandler;
        // A cached result, including a cached null, is returned without repeating the reflection.
        if (preHandler1 != this) {
            return (Method) preHandler1;
        }

        preHandler = null;
        try {
            // Any failure in the reflective lookup is swallowed and leaves null. Concurrent first
            // calls may each run the lookup, but they store the same result.
            Method declaredMethod = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
            isPublic = Modifier.isPublic(declaredMethod.getModifiers());
            isStatic = Modifier.isStatic(declaredMethod.getModifiers());
            // Only a public static method is accepted, since it is later invoked without an
            // instance.
            if (isPublic) {
                if (isStatic) {
                    preHandler = declaredMethod;
                }
            }

        }
        catch (Throwable throwable) {
        }
        this._preHandler = preHandler;
        return preHandler;
    }
}
