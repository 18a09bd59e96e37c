package host

// The activity that owns the result registry: androidx.activity's ComponentActivity.
typealias HostActivity = androidx.activity.ComponentActivity
