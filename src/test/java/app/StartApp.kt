/*
 * A single test used as a launcher. It feeds two tunnels to remote config and starts
 * PhoneActivity. It then prints the visible view tree with resource ids and text, and renders the
 * window into a PNG. Native graphics mode is needed so drawing produces real pixels.
 */
package app

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fast.vpn.app.PhoneActivity
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/**
 * The start command (see README): runs the app in Robolectric, prints what the first screen shows
 * and writes a picture of it to target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        // The app fetched its remote config as it started; it fetches again from this source.
        TestApp.fetchRemoteConfig(
            mapOf("peers" to RemoteConfigSource.peers(
                RemoteConfigSource.tunnel("nl-1", "Amsterdam", 1, isDefault = true),
                RemoteConfigSource.tunnel("jp-1", "Tokyo", 0)
            ))
        )
        val activity = Robolectric.buildActivity(PhoneActivity::class.java).setup().get()
        // Runs posted main-thread work so the screen is filled before it is printed.
        ShadowLooper.idleMainLooper()
        val root = activity.window.decorView
        print(root, "")
        // Uses the decor view's laid-out size, which setup has already measured.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // A relative path, so the file lands under the test's working directory, and the target
        // folder must already exist.
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Picture: target/start.png")
    }

    private fun print(view: View, indent: String) {
        // Hidden and gone views are skipped along with their whole subtree.
        if (view.visibility != View.VISIBLE) return
        // Only positive ids are looked up. An id with no resource name gives null instead of
        // throwing.
        val id = if (view.id > 0) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }
        // Views with neither an id nor text are not printed, but their children still are. For
        // example, a TextView with id text_name showing Amsterdam prints as TextView #text_name
        // "Amsterdam".
        if (id != null || text != null) println("$indent${view.javaClass.simpleName}${id?.let { " #$it" } ?: ""}${text?.let { " \"$it\"" } ?: ""}")
        // Each level of the tree adds two spaces of indent.
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), "$indent  ")
    }
}
