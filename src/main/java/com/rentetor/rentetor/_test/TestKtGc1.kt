/*
 * A second collection experiment, in which the data source detaches its observer before it is
 * dropped. DS registers its O with a new LD from R and keeps that LD in result, and die removes
 * the observer again. main wraps a DS in an outer LD, calls die, sets the value to null, then
 * forces a collection and sleeps so the finalizers can report.
 */
package com.rentetor.rentetor._test

object TestKtGc1 {

    abstract class O<T>(val value: T) {

        abstract fun onChanged(newValue: T?)

        protected fun finalize() {
            println("finalized O $value")
        }

    }

    class R {
        fun get() : LD<String> {
            return LD("R1")
        }
    }

    class DS(private val r: R, val value: String) {
        val o: O<String> = object : O<String>("1") {
            override fun onChanged(newValue: String?) {
            }
        }
        val result = r.get().apply {
            observeForever(o)
        }

        fun die() {
            result.removeObserver(o)
        }

        protected fun finalize() {
            println("finalized DS $value")
        }
    }

    class LD<T>(private val initialValue: T) {
        private var observers = mutableListOf<O<T>>()

        var value = initialValue
            set(newValue) {
                field = newValue
                observers.forEach { it.onChanged(newValue) }
            }


        fun observeForever(o: O<T>): Boolean {
            return observers.add(o)
        }

        fun removeObserver(o: O<T>): Boolean {
            return observers.remove(o)
        }

        protected fun finalize() {
            println("finalized LD $value")
        }

    }

    @JvmStatic
    fun main(args: Array<String>) {

        val r = R()

        val ld: LD<DS?> = LD(DS(r, "1"))

        ld.value?.die()
        // Assigning null runs the setter, which notifies observers; this LD has none, so the
        // assignment only drops its reference to the DS.
        ld.value = null

        System.gc()
        Thread.sleep(5000)
    }


}
