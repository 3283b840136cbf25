package ch.beekeeper.sdk.core.database.model

/**
 * A model that derives stored fields from its other fields; [transform] runs before each write.
 */
interface Transformable {
    fun transform()
}
