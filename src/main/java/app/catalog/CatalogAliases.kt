package app.catalog

// Setting enums under the names the home coroutines use.
typealias ReorderTarget = Theme
typealias HomeItem = SearchGesture
typealias SortOrder = SleepScreenMode
