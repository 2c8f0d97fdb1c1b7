/*
 * Adapts a Kotlin lambda so it can run where a Runnable is required.
 */
package com.rentetor.rentetor.data

class RunnableAdapter(private val function: () -> Unit) : Runnable {

    override fun run() {
        function.invoke()
    }
}
