package events;

import java.util.concurrent.Executor;

/** Registers a subscriber for an event class, to run on the given executor. */
public interface ExecutorRegistrar {
  void register(Class<?> type, Executor executor, Subscriber subscriber);
}
