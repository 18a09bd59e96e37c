package sync

// The reader's name for a newer position reported by the sync server.
typealias RemotePosition = app.opds.RemoteProgress
