package ch.beekeeper.sdk.core.database.model

import java.util.Date

/**
 * A model with the date it is ordered and paged by.
 */
interface HasDate {
    val date: Date
}
