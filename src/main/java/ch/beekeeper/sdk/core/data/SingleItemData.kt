package ch.beekeeper.sdk.core.data

import io.reactivex.Completable

@Deprecated("Use MVI pattern instead")
abstract class SingleItemData<T> : ChangeNotifier() {

    abstract val item: T?

    open val isLoaded: Boolean
        get() = true

    open var updater: (() -> Completable)? = null

    fun hasItem(): Boolean = item != null
}
