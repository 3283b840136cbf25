/*
 * Sealed set of measurement units; Duration and Numeric only group the nested unit objects.
 */
package ch.beekeeper.clients.shared.sdk.utils.performance

sealed interface MeasurementUnit {

    object Duration {
        object Second : MeasurementUnit
        object Millisecond : MeasurementUnit
    }

    object Numeric {
        object Number : MeasurementUnit
    }

}
