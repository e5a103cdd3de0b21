package app.session.model

/**
 * The data-collection state recorded with a session. Nothing in the app reads a member of it.
 */
class DataCollectionStatus
