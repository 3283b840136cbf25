/*
 * Keeps listener lists for DataIterator's next, previous, reset and error events and fires them
 * through the notify methods. Registering appends to a list, so a callback added twice runs twice.
 * Callbacks run in the order they were added, and clearCallbacks() removes all of them.
 */
package ch.beekeeper.sdk.ui.controllers

abstract class AbstractDataIterator: DataIterator {

    private val nextCallbackList = ArrayList<() -> Unit>()
    private val prevCallbackList = ArrayList<() -> Unit>()
    private val resetCallbackList = ArrayList<() -> Unit>()
    private val errorCallbackList = ArrayList<(Throwable) -> Unit>()

    override fun onNext(callback: () -> Unit) {
        nextCallbackList.add(callback)
    }

    override fun onPrev(callback: () -> Unit) {
        prevCallbackList.add(callback)
    }

    override fun onReset(callback: () -> Unit) {
        resetCallbackList.add(callback)
    }

    override fun onError(callback: (Throwable) -> Unit) {
        errorCallbackList.add(callback)
    }

    override fun clearCallbacks() {
        nextCallbackList.clear()
        prevCallbackList.clear()
        resetCallbackList.clear()
        errorCallbackList.clear()
    }

    /**
     * Runs every callback synchronously on the calling thread. A callback that throws keeps the
     * ones after it from running.
     */
    fun notifyNext() {
        nextCallbackList.forEach { it.invoke() }
    }

    fun notifyPrev() {
        prevCallbackList.forEach { it.invoke() }
    }

    fun notifyReset() {
        resetCallbackList.forEach { it.invoke() }
    }

    fun notifyError(error: Throwable) {
        errorCallbackList.forEach { it.invoke(error) }
    }

}
