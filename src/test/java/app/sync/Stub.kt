package app.sync

import java.io.File

/** Starts one of the stand-ins under stubs/ on a free loopback port and stops it on close. */
class Stub(vararg args: String) : AutoCloseable {
    private val process = ProcessBuilder(
        File(System.getProperty("java.home"), "bin/java").path, "stubs/${args[0]}.java", "0", *args.drop(1).toTypedArray()
    ).redirectError(ProcessBuilder.Redirect.INHERIT).start()

    val url = "http://127.0.0.1:" + process.inputStream.bufferedReader().readLine()

    override fun close() {
        process.destroy()
    }
}
