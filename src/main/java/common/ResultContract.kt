package common

// An activity result contract with untyped input and output.
typealias ResultContract = androidx.activity.result.contract.ActivityResultContract<Any?, Any?>
