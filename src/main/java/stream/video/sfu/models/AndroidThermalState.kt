/*
 * Defines the thermal levels as a proto3 enum, each with a fixed wire number from 0 to 7. The
 * companion ADAPTER uses fromValue to turn a wire number back into a constant.
 */
package stream.video.sfu.models

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmStatic

enum class AndroidThermalState(
    override val value: Int,
) : WireEnum {
    ANDROID_THERMAL_STATE_UNSPECIFIED(0),
    ANDROID_THERMAL_STATE_NONE(1),
    ANDROID_THERMAL_STATE_LIGHT(2),
    ANDROID_THERMAL_STATE_MODERATE(3),
    ANDROID_THERMAL_STATE_SEVERE(4),
    ANDROID_THERMAL_STATE_CRITICAL(5),
    ANDROID_THERMAL_STATE_EMERGENCY(6),
    ANDROID_THERMAL_STATE_SHUTDOWN(7),
    ;

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<AndroidThermalState> = object : EnumAdapter<AndroidThermalState>(
            AndroidThermalState::class,
            Syntax.PROTO_3,
            ANDROID_THERMAL_STATE_UNSPECIFIED
        ) {
            // Delegates to the companion lookup. A null result is what the AndroidState decoder
            // sees as EnumConstantNotFoundException.
            override fun fromValue(`value`: Int): AndroidThermalState? = AndroidThermalState.fromValue(value)
        }

        @JvmStatic
        fun fromValue(`value`: Int): AndroidThermalState? = when (value) {
            0 -> ANDROID_THERMAL_STATE_UNSPECIFIED
            1 -> ANDROID_THERMAL_STATE_NONE
            2 -> ANDROID_THERMAL_STATE_LIGHT
            3 -> ANDROID_THERMAL_STATE_MODERATE
            4 -> ANDROID_THERMAL_STATE_SEVERE
            5 -> ANDROID_THERMAL_STATE_CRITICAL
            6 -> ANDROID_THERMAL_STATE_EMERGENCY
            7 -> ANDROID_THERMAL_STATE_SHUTDOWN
            else -> null
        }
    }
}
