package com.tencent

import java.io.File

/**
 * Loads the game stand-in's JNI library (stubs/native/game.c) into the calling class loader, as the game
 * loads its own libraries before the SDK runs. A library binds to one class loader and each Robolectric
 * sandbox has its own, so each loads its own copy.
 */
object GameLibrary {
    init {
        // A fresh temporary copy per class loader: the JVM refuses to bind the same library file
        // to a second loader.
        val copy = File.createTempFile("libgame", ".so")
        copy.deleteOnExit()
        File(System.getProperty("game.library")).copyTo(copy, overwrite = true)
        System.load(copy.absolutePath)
    }

    /**
     * Calling it forces the init block, which runs once per class loader.
     */
    fun load() {}
}
