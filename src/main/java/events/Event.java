package events;

/** Marker for anything posted through an event bus. */
public interface Event {}
