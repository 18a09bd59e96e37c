package app.model

// The setting enums under the names HomeViewModel uses; each is the type of the LauncherSettings
// field it fills.
typealias ThemeStyle = app.catalog.Theme
typealias ThemeMode = app.catalog.Appearance
typealias DrawerGesture = app.catalog.SearchGesture
typealias DockStyle = app.catalog.LauncherIconStyle
typealias HomeTab = app.catalog.CoverSlotMode
typealias RefreshMode = app.catalog.SleepScreenMode
