package app.db

// A flow the reader's panel collects its theme from (UpdateCallback is one).
interface DatabaseSession : kotlinx.coroutines.flow.Flow<Any?>
