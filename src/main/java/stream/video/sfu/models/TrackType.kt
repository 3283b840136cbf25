/*
 * Protobuf enum with one constant for number 0, which the adapter also uses as its default.
 */
package stream.video.sfu.models

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class TrackType(
    override val value: Int
) : WireEnum {
    TRACK_TYPE_UNSPECIFIED(0);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<TrackType> = object : EnumAdapter<TrackType>(TrackType::class,
                Syntax.PROTO_3, TRACK_TYPE_UNSPECIFIED) {
            // Delegates to the companion lookup.
            override fun fromValue(value: Int): TrackType? = TrackType.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): TrackType? = when (value) {
            0 -> TRACK_TYPE_UNSPECIFIED
            else -> null
        }
    }
}
