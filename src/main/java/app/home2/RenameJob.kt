package app.home2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.coroutines.Continuation

/**
 * The book menu's Rename: renames the book file at path to newName in the same folder, keeping its
 * extension, off the main thread, then rescans the books. A blank name, a name with a path separator or
 * a name already taken leaves the file as it is.
 */
class RenameJob(private val viewModel: HomeViewModel, private val path: String, private val newName: String) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: HomeViewModel, path: String, newName: String, continuation: Continuation<*>?) : this(viewModel, path, newName)

    override suspend operator fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            val file = File(path)
            val name = newName.trim()
            if (name.isNotEmpty() && '/' !in name) {
                val extension = file.extension
                val target = File(file.parentFile, if (extension.isEmpty() || name.endsWith(".$extension", true)) name else "$name.$extension")
                if (!target.exists()) file.renameTo(target)
            }
        }
        viewModel.refresh()
    }
}
