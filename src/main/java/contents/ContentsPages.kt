package contents

// The reader's panel pages are the settings tree's nodes; the tabbed contents page is ChaptersNode
// (tab 0 chapters, 1 bookmarks, 2 clippings); the host is the reader activity.
typealias ContentsPage = app.reader.SettingsNode
typealias TabbedContentsPage = app.reader.ChaptersNode
typealias ReaderHost = app.reader.ReaderHost
