package app.ui

/** Which face of ComposeHelpers.BookActionMenu shows: the action list, the rename field or the delete question. */
enum class BookMenuMode { MENU, RENAME, DELETE }
