package ch.beekeeper.sdk.core.utils.destroyer

import javax.inject.Provider

/**
 * Hands out new instances whose lifetime is tied to the given [Destroyer]: they are destroyed with
 * it.
 */
abstract class DestroyableProvider<T : Destroyable>(private val provider: Provider<T>) {

    fun get(destroyer: Destroyer): T = destroyer.own(provider.get())
}
