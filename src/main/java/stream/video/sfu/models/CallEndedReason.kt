/*
 * Maps the proto3 reason integers 0 to 4 onto enum constants, with 0 as the default. Its
 * EnumAdapter reads and writes these numbers through fromValue.
 */
package stream.video.sfu.models

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmStatic

enum class CallEndedReason(
    override val value: Int
) : WireEnum {
    CALL_ENDED_REASON_UNSPECIFIED(0),
    CALL_ENDED_REASON_ENDED(1),
    CALL_ENDED_REASON_LIVE_ENDED(2),
    CALL_ENDED_REASON_KICKED(3),
    CALL_ENDED_REASON_SESSION_ENDED(4);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<CallEndedReason> = object : EnumAdapter<CallEndedReason>(
            CallEndedReason::class,
            Syntax.PROTO_3,
            CALL_ENDED_REASON_UNSPECIFIED
        ) {
            override fun fromValue(value: Int): CallEndedReason? = CallEndedReason.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): CallEndedReason? = when (value) {
            0 -> CALL_ENDED_REASON_UNSPECIFIED
            1 -> CALL_ENDED_REASON_ENDED
            2 -> CALL_ENDED_REASON_LIVE_ENDED
            3 -> CALL_ENDED_REASON_KICKED
            4 -> CALL_ENDED_REASON_SESSION_ENDED
            else -> null
        }
    }
}
