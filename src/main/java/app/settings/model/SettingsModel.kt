package app.settings.model

// The setting enums under the names SettingsCollector uses; each is the type of the
// LauncherSettings field it fills.
typealias AppStyle = app.catalog.Theme
typealias ThemeMode = app.catalog.Appearance
typealias DrawerGesture = app.catalog.SearchGesture
typealias DockStyle = app.catalog.LauncherIconStyle
typealias HomeCategory = app.catalog.CoverSlotMode
typealias DimMode = app.catalog.SleepScreenMode
typealias HomeSection = app.catalog.NavTarget
