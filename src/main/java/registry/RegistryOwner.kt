package registry

// androidx.activity's ActivityResultRegistryOwner.
typealias RegistryOwner = androidx.activity.result.ActivityResultRegistryOwner
