package ch.beekeeper.sdk.core.utils.destroyer

/**
 * Marks [Destroyable] that can be destroyed more than once.
 */
interface RepeatedlyDestroyable : Destroyable
