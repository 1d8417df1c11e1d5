package com.dalvero.stickermaker.stickers

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.isRoot
import androidx.test.core.app.ActivityScenario
import com.norbeza.group.android.sdk.whatsapp.core.configs.StickerContentProvider
import java.io.File
import java.nio.file.Paths
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stub.apiserver.StubApiServer

/**
 * The start, as a user starts the app: the stub API server runs on this machine, the API setting
 * points at it, and the LAUNCHER activity of the merged manifest is launched by the launcher intent.
 * Prints the text on screen and, where the machine can draw (-Drobolectric.graphicsMode=NATIVE),
 * writes target/screenshots/launch.png.
 */
@RunWith(RobolectricTestRunner::class)
class LaunchAppTest {
    private val server = StubApiServer(Paths.get(StubApiServer.DATA))
    private val apiUrl = server.start(0).also { System.setProperty("stickermaker.api.url", it) }

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stop() {
        server.stop()
        System.clearProperty("stickermaker.api.url")
    }

    @Test
    fun launcherIntentShowsHomeWithThePacksThatTheServerSent() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is App)
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // Android creates the app's content providers when its process starts; Robolectric only
        // when they are first used. The WhatsApp provider sets up the SDK's preferences there.
        Robolectric.setupContentProvider(StickerContentProvider::class.java)
        println("launching ${intent.component?.className} against $apiUrl")
        ActivityScenario.launch<android.app.Activity>(intent).use { scenario ->
            val texts = mutableListOf<String>()
            try { compose.waitUntil(20_000) {
                shadowOf(Looper.getMainLooper()).idle()
                texts.clear()
                compose.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes().forEach { collectTexts(it, texts) }
                texts.any { it.startsWith("Placeholder pack") }
            } } finally { println("text on screen: " + texts.joinToString(" | ")) }
            scenario.onActivity { activity -> screenshot(activity.window.decorView) }
        }
    }

    private fun collectTexts(node: SemanticsNode, out: MutableList<String>) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { out.add(it.text) }
        node.children.forEach { collectTexts(it, out) }
    }

    private fun screenshot(root: android.view.View) {
        try {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val out = File("target/screenshots/launch.png").apply { parentFile?.mkdirs() }
            out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("screenshot: ${out.absolutePath}")
        } catch (e: Throwable) {
            println("no screenshot here: $e")
        }
    }
}
