package services

// The stats screen's name for the sync client (ReadingStatsClient.cache, accountKey()).
typealias ReadingStatsClient = app.opds.SyncClient
