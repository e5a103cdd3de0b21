/*
 * Coroutine context element registered under CoroutineErrorHandler.KEY, so a coroutine context can
 * find it as its error handler. handleException first gates on the SDK level, then asks
 * findPreHandler for Thread's public static getUncaughtExceptionPreHandler. findPreHandler does
 * the reflective lookup once and caches the Method, or null, in _preHandler. The handler that
 * method returns, if it is an UncaughtExceptionHandler, receives the current thread and the
 * throwable.
 */
package app.coroutines;

import android.os.Build;

import coroutines.CoroutineErrorHandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class ThreadPreHandlerExceptionHandler extends AbstractCoroutineContextElement implements CoroutineErrorHandler {

    // Holds this until the lookup has run, then the found method or null.
    private volatile Object _preHandler;

    public ThreadPreHandlerExceptionHandler() {
        super(CoroutineErrorHandler.KEY);
        this._preHandler = this;
    }

    // On API 26 and 27 the exception is also passed to the thread's uncaught-exception pre-handler.
    @Override
    public void handleException(CoroutineContext coroutineContext, Throwable throwable)
            throws IllegalAccessException, InvocationTargetException {
        Method preHandler;
        Object handler;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                return;
            }
            preHandler = findPreHandler();
            if (preHandler != null) {
                // invoke(null) needs no receiver only because findPreHandler accepts static
                // methods alone; a null or non-handler result is simply ignored.
                handler = preHandler.invoke(null);
            } else {
                handler = null;
            }
            if (handler instanceof Thread.UncaughtExceptionHandler) {
                ((Thread.UncaughtExceptionHandler) handler).uncaughtException(Thread.currentThread(), throwable);
            }
        }
    }

    private Method findPreHandler() {
        Method preHandler;
        boolean isPublic;
        boolean isStatic;
        Object cached = this._preHandler;
        // Any value other than this, including null, means the lookup already ran, so a failed
        // lookup is never retried.
        if (cached != this) {
            return (Method) cached;
        }

        preHandler = null;
        try {
            Method declaredMethod = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
            isPublic = Modifier.isPublic(declaredMethod.getModifiers());
            isStatic = Modifier.isStatic(declaredMethod.getModifiers());
            if (isPublic) {
                if (isStatic) {
                    preHandler = declaredMethod;
                }
            }

        }
        catch (Throwable throwable) {
        }
        // Also reached when getDeclaredMethod throws, because the empty catch swallows every
        // Throwable and leaves preHandler null; a method that is not both public and static is
        // cached as null too.
        this._preHandler = preHandler;
        return preHandler;
    }
}
