package futures

// AbstractResolvableFuture's Waiter and Listener nodes (package-private in androidx.concurrent.futures),
// named by the abstract atomic helper UiHelpers declares; nothing in the app makes one.
class WaiterNode(@JvmField var thread: Thread?, @JvmField var next: WaiterNode?)

class ListenerNode(@JvmField val task: Runnable?, @JvmField val executor: java.util.concurrent.Executor?, @JvmField var next: ListenerNode?)

// androidx.concurrent.futures.ResolvableFuture.
typealias ResolvableFuture = androidx.concurrent.futures.ResolvableFuture<*>
