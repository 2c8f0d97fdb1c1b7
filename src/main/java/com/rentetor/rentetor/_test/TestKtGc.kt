/*
 * Hand-made observable and observer types that report through finalize which objects the garbage
 * collector reclaims. ViewModel holds a LiveData of DataSource. Each new DataSource registers its
 * observer with a fresh query LiveData obtained from Room. refresh replaces the DataSource it
 * holds, and main then forces a collection and waits so the finalizers can print.
 */
package com.rentetor.rentetor._test

object TestKtGc {

    class ViewModel(private val room: Room) {
        val dataSource = LiveData(DataSource(room), "1")

        fun refresh() {
            dataSource.value = DataSource(room)
        }
    }

    class DataSource(val room: Room) {
        val observer = object : Observer<RoomQuery> {
            override fun onChanged(t: RoomQuery) {
            }

            protected fun finalize() {
                println("finalize $this")
            }
        }
        /**
         * observeForever returns Unit, so roomData holds no reference to the query LiveData; only
         * that LiveData keeps the observer.
         */
        val roomData = room.get().observeForever(observer)

        protected fun finalize() {
            println("finalize $this")
        }
    }

    class Room {
        fun get() = LiveData(RoomQuery(), "2")
    }

    class LiveData<T>(private val initialValue: T, private val tag: String) {
        private val observers = mutableListOf<Observer<T>>()


        var value: T = initialValue
            set(newValue) {
                field = newValue
                // Observers are notified in the order they were registered, after the new value
                // has been stored.
                observers.forEach { observer -> observer.onChanged(newValue) }
            }

        fun observeForever(observer: Observer<T>) {
            observers.add(observer)
        }

        fun removeObserver(observer: Observer<T>) {
            observers.remove(observer)
        }

        protected fun finalize() {
            println("finalize $tag")
        }
    }

    class RoomQuery

    interface Observer<T> {
        fun onChanged(t: T)
    }


    @JvmStatic
    fun main(args: Array<String>) {

        val room = Room()
        val viewModel = ViewModel(room)

        viewModel.refresh()

        System.gc()
        Thread.sleep(5000)
    }
}
