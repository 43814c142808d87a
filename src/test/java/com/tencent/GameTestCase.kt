package com.tencent

import android.content.Intent
import android.os.Looper
import com.bumptech.glide.Glide
import com.tencent.scenes.GameActivity
import com.umeng.Infrastructure.UiComponents.Dialog.DialogManager
import game.GameSide
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Starts the game as Android would for each test: the game's library, then the launcher activity. */
@RunWith(RobolectricTestRunner::class)
abstract class GameTestCase {
    protected lateinit var activity: GameActivity

    @Before
    fun startGame() {
        // The library is loaded before launch, because the activity calls into it while it starts.
        GameLibrary.load()
        // Cleared so each test sees only the commands its own calls send.
        GameSide.reset()
        // The process starts over for each test: statics that live for a process go back to their start.
        GameActivity.isInit = false
        DialogManager.dialogContainer = null
        activity = launch()
    }

    @After
    fun stopGame() {
        // Glide keeps a singleton; tearing it down makes the next test build a fresh one.
        Glide.tearDown()
    }

    protected fun launch(): GameActivity {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        // setup() runs the activity through create, start and resume.
        return Robolectric.buildActivity(GameActivity::class.java, intent).setup().get()
    }

    protected fun idle() {
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Idles the main looper until done() holds, for work that other threads post (Glide, coroutines). */
    protected fun idleUntil(done: () -> Boolean) {
        // After 10 seconds the loop gives up without failing, leaving the failure to the caller's
        // assertion.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            idle()
        }
        // The last idle runs whatever the final done() check saw arrive.
        idle()
    }
}
