package me.talvabex.weathernaut

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.ServerSocket
import java.net.Socket

/** Starts stubs/server once for the test JVM and points the app's service settings at it. */
object StubServer {
    /**
     * Lazy: the first read of `port` starts the server, once per test JVM.
     */
    val port: Int by lazy {
        // Binding port 0 picks a free number. It is released at once so the stub can bind it.
        val port = ServerSocket(0).use { it.localPort }
        // The test JVM's own java binary runs the single source file directly.
        val java = ProcessHandle.current().info().command().get()
        val process = ProcessBuilder(java, "stubs/server/WeatherStub.java", port.toString())
            .redirectErrorStream(true).redirectOutput(File("target/stub-server.log")).start()
        // Stops the stub when the test JVM exits.
        Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
        val end = System.currentTimeMillis() + 30000
        // Polls until a connection succeeds. It gives up after 30 s or if the process dies; the
        // reason is in `target/stub-server.log`.
        while (runCatching { Socket("127.0.0.1", port).close() }.isFailure) {
            check(process.isAlive && System.currentTimeMillis() < end) { "stub server did not start" }
            Thread.sleep(100)
        }
        port
    }

    fun start() {
        for (service in listOf("location", "weather", "forecast")) {
            // Repeat calls set the same URLs, since the port is fixed for the JVM.
            System.setProperty("weathernaut.$service.url", "http://127.0.0.1:$port/")
        }
    }

    fun goOffline() {
        val context = RuntimeEnvironment.getApplication()
        // No active network info is how the connectivity manager reports being offline.
        shadowOf(context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
    }

    /** Runs the main looper until the condition holds, while the stub answers on its own threads. */
    fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (true) {
            // `idle` runs the main-thread work posted so far. Answers from network threads post
            // more, so it loops with a sleep until the condition holds or 15 s pass.
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }
}

/** Starts the app as its launcher does, its services at the stub server. */
fun startApp(): MainActivity {
    StubServer.start()
    // The view model factory keeps the first Application it is given; each test has a new one.
    ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
    return Robolectric.buildActivity(MainActivity::class.java).setup().get()
}

fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
