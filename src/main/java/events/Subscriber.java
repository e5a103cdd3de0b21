package events;

/** Receives the events posted for the class it was registered under. */
public interface Subscriber {
  void handle(Event event);
}
