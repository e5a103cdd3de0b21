package events;

/** Registers a subscriber for an event class, to run on the bus's default executor. */
public interface Registrar {
  void register(Class<?> type, Subscriber subscriber);
}
