package eventbus;

import events.Event;

import java.util.Map;

/** Hands one event to one subscriber entry; run on that entry's executor. */
final class DispatchTask implements Runnable {
  private final Map.Entry entry;
  private final Event event;

  DispatchTask(Map.Entry entry, Event event) {
    this.entry = entry;
    this.event = event;
  }

  @Override
  public void run() {
    EventBus.dispatch(entry, event);
  }
}
