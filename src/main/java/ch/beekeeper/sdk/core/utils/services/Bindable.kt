package ch.beekeeper.sdk.core.utils.services

/**
 * A service that hands itself out through a [ServiceBinder] when bound.
 */
interface Bindable<T>
