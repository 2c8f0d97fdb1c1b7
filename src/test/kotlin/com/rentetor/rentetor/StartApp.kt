package com.rentetor.rentetor

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app as a user would (README "Start the app"): the backend stand-in, then MainActivity
 * from the launcher, printing what the first screen shows and writing a screenshot of it to
 * target/start-screen.png. Not part of `mvn test`: its name is not a test class name.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val activity = launchMainActivity().get()
        println(describeScreen(activity))
        println("Screenshot: " + screenshot(activity, File("target/start-screen.png")).absolutePath)
    }
}
