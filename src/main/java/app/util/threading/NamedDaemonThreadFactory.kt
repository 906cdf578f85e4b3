/*
 * Creates each thread with the same fixed name and the configured daemon flag, so all of its
 * threads share one name.
 */
package app.util.threading

import java.util.concurrent.ThreadFactory

class NamedDaemonThreadFactory(
    private val name: String,
    private val daemon: Boolean
) : ThreadFactory {
    override fun newThread(it: Runnable): Thread {
        val result = Thread(it, this.name)
        result.isDaemon = this.daemon
        return result
    }

}
