package api

/**
 * The app's network side, handed to DataManagerImpl; the app makes no calls through it.
 */
class ApiHelper
