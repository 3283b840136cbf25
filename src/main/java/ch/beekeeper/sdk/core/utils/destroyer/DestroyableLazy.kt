/*
 * Lazy value that can be reset and later recomputed.
 */
package ch.beekeeper.sdk.core.utils.destroyer

interface DestroyableLazy<out T> : Lazy<T>, RepeatedlyDestroyable
