package app.reader

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// ReaderTask kind 0's launch block: fetchResult(host, title, output, target, eof) in the task's scope.
class ResultFetchCoroutine(private val host: ReaderHost, private val title: String, private val output: Function1<ValuedSettingsNode?, Unit>, private val target: String?, private val eof: MutableState<Boolean?>, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) = fetchResult(host, title, output, target, eof)
}
