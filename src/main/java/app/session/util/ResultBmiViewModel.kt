package app.session.util

/** Receiver type of getConfigInstance(); nothing in the app reads a member of it. */
class ResultBmiViewModel
