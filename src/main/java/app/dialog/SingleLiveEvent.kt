/*
 * A MutableLiveData that delivers each set or posted value only once. Every observer is wrapped,
 * and all wrappers share one pending flag that a new value raises and the first wrapper to see it
 * lowers. With several observers, only one of them receives a given value. The map ties each
 * caller's observer to its wrapper so that removal can find it.
 */
package app.dialog

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Уведомление о событии. Для подписчиков LiveData, которым необходимо
 * реагировать только на единичные события (такие как переход, диалог и тп)
 */
class SingleLiveEvent<T> : MutableLiveData<T> {

    constructor() : super()
    constructor(value: T) : super(value)

    private val pending = AtomicBoolean(false)

    private val observers = mutableMapOf<Observer<in T>, Observer<in T>>()

    override fun getValue(): T? = super.getValue()

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val wrapper = ObserverWrapper(this, observer)
        observers[observer] = wrapper
        super.observe(owner, wrapper)
    }

    override fun observeForever(observer: Observer<in T>) {
        val wrapper = ObserverWrapper(this, observer)
        observers[observer] = wrapper
        super.observeForever(wrapper)
    }

    @MainThread
    override fun removeObserver(observer: Observer<in T>) {

        // Callers pass their own observer, so it is looked up to find its wrapper; if nothing is
        // mapped, the argument is treated as a wrapper itself and removed from the map's values.
        val wrapper = observers.remove(observer)

        if (wrapper != null)
            super.removeObserver(wrapper)
        else {
            observers.values.remove(observer)
            super.removeObserver(observer)
        }
    }

    @MainThread
    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }

    override fun postValue(value: T) {
        pending.set(true)
        super.postValue(value)
    }

    /**
     * Наблюдатель - обертка, внутри которой вызывается оригинальный observer только раз
     */
    private class ObserverWrapper<T>(
            private val liveData: SingleLiveEvent<T>,
            private val observer: Observer<in T>
    ) : Observer<T> {

        override fun onChanged(value: T) {
            // уведомление об изменении
            if (liveData.pending.compareAndSet(true, false)){
                observer.onChanged(value)
            }
        }
    }
}
