/*
 * Keeps one LiveData per name, created on first use and then shared by all callers of with. Every
 * observer is wrapped in NewEventsOnly, which compares BusLiveData's version counter with its
 * value at registration. This drops the old value that LiveData would otherwise replay to a new
 * observer.
 */
package com.valrotia.base.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 *Description:按名字取的事件总线。非粘性：观察者只收到注册之后发出的事件。
 **/
object LiveDataBus {
    private val bus = HashMap<String, BusLiveData<*>>()

    /**
     * clazz only fixes T and is never checked. A key first created with another type fails later,
     * with a ClassCastException in the observer.
     */
    @Suppress("UNCHECKED_CAST")
    @Synchronized
    @JvmStatic
    fun <T> with(key: String, clazz: Class<T>): MutableLiveData<T> =
        bus.getOrPut(key) { BusLiveData<T>() } as MutableLiveData<T>

    private class BusLiveData<T> : MutableLiveData<T>() {
        var version = 0
        private val forever = HashMap<Observer<in T>, Observer<T>>()

        override fun setValue(value: T) {
            // The count rises before dispatch, so wrappers see the new version. postValue also
            // ends here on the main thread.
            version++
            super.setValue(value)
        }

        override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
            super.observe(owner, NewEventsOnly(this, observer))
        }

        override fun observeForever(observer: Observer<in T>) {
            // Registering the same observer twice reuses its wrapper, so removeObserver can find
            // it.
            super.observeForever(forever.getOrPut(observer) { NewEventsOnly(this, observer) })
        }

        override fun removeObserver(observer: Observer<in T>) {
            // If no forever wrapper is stored, the observer itself is removed.
            val wrapper: Observer<in T> = forever.remove(observer) ?: observer
            super.removeObserver(wrapper)
        }
    }

    /**
     * 记下注册时的版本，忽略那之前已有的值
     */
    private class NewEventsOnly<T>(private val liveData: BusLiveData<T>, private val observer: Observer<in T>) : Observer<T> {
        /**
         * For example, registering at version 3 ignores the replayed value of version 3, and
         * delivers the next value once setValue makes it 4.
         */
        private val startVersion = liveData.version

        override fun onChanged(t: T) {
            if (liveData.version > startVersion) {
                observer.onChanged(t)
            }
        }
    }
}
