/*
 * Delivers each event to the subscribers registered for its exact class, each through the Executor
 * stored with that subscriber. Posts are queued until drainPending runs; that call switches the
 * bus to direct delivery and replays the queued events in posting order. Synchronized methods
 * guard the subscriber map and the queue swap, while handing events to executors happens outside
 * the lock.
 */
package eventbus;

import events.Event;
import events.ExecutorRegistrar;
import events.Registrar;
import events.Subscriber;

import java.util.ArrayDeque;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

class EventBus implements ExecutorRegistrar, Registrar {
  /**
   * Non-null means the bus is still queueing. The first drainPending sets it to null, and nothing
   * sets it back.
   */
  private Queue pendingEvents = new ArrayDeque<>();
  /**
   * Maps an event class to a concurrent map of subscriber to executor. A subscriber registered
   * twice for one class keeps only its latest executor.
   */
  private final Map subscribers = new HashMap<>();
  private final Executor executor;

  EventBus(Executor exec) {
    this.executor = exec;
  }

  private static void invokeSubscriber(Map.Entry entry, Event event) {
    ((Subscriber) entry.getKey()).handle(event);
  }

  public static void dispatch(Map.Entry entry, Event event) {
    invokeSubscriber(entry, event);
  }

  private synchronized Set findSubscribers(Event event) {
    Map handlers = (Map) subscribers.get(event.getClass());
    // Lookup uses the event's exact runtime class, so subscribers registered for a supertype are
    // not found. The entry set is a live view of a ConcurrentHashMap, so a registration made
    // during a post may or may not be seen by that post.
    return handlers == null ? java.util.Collections.emptySet() : handlers.entrySet();
  }

  @Override
  public synchronized void register(Class type, Executor executor, Subscriber subscriber) {
    Preconditions.checkNotNull(type);
    Preconditions.checkNotNull(subscriber);
    Preconditions.checkNotNull(executor);

    if (!subscribers.containsKey(type)) {
      subscribers.put(type, new ConcurrentHashMap());
    }
    ((Map) subscribers.get(type)).put(subscriber, executor);
  }

  @Override
  public void register(Class type, Subscriber subscriber) {
    // Falls back to the executor given to the constructor.
    register(type, executor, subscriber);
  }

  void drainPending() {
    Collection events = null;
    synchronized (this) {
      if (pendingEvents != null) {
        events = pendingEvents;
        // The queue is taken under the lock and replayed after it, so a second call finds null and
        // does nothing. A post racing with the replay goes straight to subscribers, possibly ahead
        // of queued events not yet replayed.
        pendingEvents = null;
      }
    }

    if (events != null) {
      for (Iterator it = events.iterator(); it.hasNext(); ) {
        Object event = it.next();
        Preconditions.checkNotNull(event);
        post((Event) event);
      }
    }
  }

  public void post(Event event) {
    Preconditions.checkNotNull(event);

    Iterator it;
    // While the pending queue exists, events are only queued.
    synchronized (this) {
      if (this.pendingEvents != null) {
        this.pendingEvents.add(event);
        return;
      }
    }

    it = this.findSubscribers(event).iterator();

    while (it.hasNext()) {
      Map.Entry listener = (Map.Entry) it.next();
      ((Executor) listener.getValue())
          .execute(
              new DispatchTask(listener, event));
    }
  }
}
