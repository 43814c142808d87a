package com.tencent

import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import game.GameSide
import org.junit.Test
import java.util.Arrays

/**
 * The start: GameActivity launched under Robolectric as Android launches it, after the game's library;
 * prints what the game side received and which windows are on screen. Run by the README's start command.
 */
class GameStart : GameTestCase() {
    @Test
    fun start() {
        // Startup work posted to the main looper runs before anything is printed.
        idle()
        println("== game side received ==")
        // deepToString also prints parameter arrays nested inside a command.
        GameSide.received.forEach { println(Arrays.deepToString(it)) }
        println("== windows on screen ==")
        val windows = WindowManagerGlobal.getInstance()
        windows.viewRootNames.forEach { name ->
            val root = windows.getRootView(name)
            println("$name: ${root.javaClass.name} ${if (root.isShown) "shown" else "hidden"} ${texts(root)}")
        }
    }

    /**
     * Text is collected depth-first from TextViews only; other views add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
