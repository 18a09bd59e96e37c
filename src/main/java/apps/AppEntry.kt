package apps

// An app in the drawer.
typealias AppEntry = app.catalog.AppInfo
