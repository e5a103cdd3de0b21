package coroutines;

import java.lang.reflect.InvocationTargetException;

import kotlin.coroutines.CoroutineContext;

/** A coroutine context element, found under KEY, that is handed uncaught exceptions. */
public interface CoroutineErrorHandler extends CoroutineContext.Element {

  CoroutineContext.Key<CoroutineErrorHandler> KEY = new CoroutineContext.Key<CoroutineErrorHandler>() {};

  void handleException(CoroutineContext context, Throwable exception)
      throws IllegalAccessException, InvocationTargetException;
}
