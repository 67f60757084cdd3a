/*
 * Renders the home screen in a fixed 411 by 820 dp window with native graphics, so drawing gives
 * real pixels. texts walks the view tree depth first, leaving out views that are not visible and
 * empty texts, and joins the texts of each small weather card into one line. run waits until a
 * temperature and at least one hourly card are shown before it prints and draws.
 */
package me.talvabex.weathernaut

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import me.talvabex.weathernaut.StubServer.waitUntil
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's start here (README): the stub server, then MainActivity through the manifest under
 * Robolectric. Prints what the home screen shows and saves it as target/home.png. Its name keeps
 * it out of the test command.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h820dp")
class Start {
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            .let { if (view.id == R.id.smallWeatherCardParent) listOf(it.joinToString(" ")) else it }
        else -> emptyList()
    }

    @Test
    fun run() {
        StubServer.start()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil {
            activity.findViewById<TextView>(R.id.temperature).text.isNotEmpty() &&
                    activity.findViewById<LinearLayout>(R.id.hourlyCards).childCount > 0
        }
        val screen = activity.window.decorView
        println("Home screen:\n" + texts(screen).joinToString("\n") { "  $it" })
        // The bitmap takes the decor view's laid-out size, which the configured qualifiers fix.
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        // The target folder must already exist, or opening the file throws.
        File("target/home.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved target/home.png")
    }
}
