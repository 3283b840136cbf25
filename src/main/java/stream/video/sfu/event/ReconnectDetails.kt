/*
 * Models a proto3 reconnect message: the reconnect strategy, the tracks announced, the track
 * subscriptions, an attempt counter and two string identifiers. The companion ADAPTER converts it
 * to and from the wire format. Both decode and copy end in the constructor, so the list fields
 * always pass through immutableCopyOf. Encoding skips any scalar field that holds its default
 * (unspecified strategy, 0 or an empty string), so a default value and an absent field decode
 * alike. Unrecognised tags, and strategy numbers the enum lacks, are kept in unknownFields and
 * written back on encode.
 */
package stream.video.sfu.event

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import kotlin.DeprecationLevel
import okio.ByteString
import stream.video.sfu.models.TrackInfo
import stream.video.sfu.models.WebsocketReconnectStrategy
import stream.video.sfu.signal.TrackSubscriptionDetails

/**
 * The known tags are 1, 3, 4, 5, 6 and 7. Tag 2 has no case in decode, so a tag-2 field in the
 * input is kept only as unknown bytes.
 */
class ReconnectDetails(
    @field:WireField(
        tag = 1,
        adapter = "stream.video.sfu.models.WebsocketReconnectStrategy#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
    )
    val strategy: WebsocketReconnectStrategy = WebsocketReconnectStrategy.WEBSOCKET_RECONNECT_STRATEGY_UNSPECIFIED,
    announced_tracks: List<TrackInfo> = emptyList(),
    subscriptions: List<TrackSubscriptionDetails> = emptyList(),
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "reconnectAttempt",
    )
    val reconnect_attempt: Int = 0,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "fromSfuId",
    )
    val from_sfu_id: String = "",
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "previousSessionId",
    )
    val previous_session_id: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ReconnectDetails, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 3,
        adapter = "stream.video.sfu.models.TrackInfo#ADAPTER",
        label = WireField.Label.REPEATED,
        jsonName = "announcedTracks",
    )
    /**
     * The property holds the result of immutableCopyOf rather than the constructor argument, so it
     * cannot be changed through the list the caller passed in.
     */
    val announced_tracks: List<TrackInfo> = immutableCopyOf("announced_tracks", announced_tracks)

    @field:WireField(
        tag = 4,
        adapter = "stream.video.sfu.signal.TrackSubscriptionDetails#ADAPTER",
        label = WireField.Label.REPEATED,
    )
    /**
     * REPEATED means every element is written under its own tag 4, and an empty list adds no bytes
     * at all.
     */
    val subscriptions: List<TrackSubscriptionDetails> = immutableCopyOf("subscriptions", subscriptions)

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Always throws, and it is hidden from Kotlin callers; use copy to derive a changed instance
     * instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ReconnectDetails) return false
        // Retained unknown bytes take part in equality, so two messages with the same known fields
        // but different unknown data are not equal.
        if (unknownFields != other.unknownFields) return false
        if (strategy != other.strategy) return false
        if (announced_tracks != other.announced_tracks) return false
        if (subscriptions != other.subscriptions) return false
        if (reconnect_attempt != other.reconnect_attempt) return false
        if (from_sfu_id != other.from_sfu_id) return false
        if (previous_session_id != other.previous_session_id) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the inherited hashCode field, with 0 meaning "not computed yet". A
        // hash that really works out to 0 is therefore recomputed on each call. The cache stays
        // valid because every field is a val.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies the running result by 37 before adding the next field's hash.
            // For example, a running result of 2 and a field hash of 5 give 2 * 37 + 5 = 79.
            result = result * 37 + strategy.hashCode()
            result = result * 37 + announced_tracks.hashCode()
            result = result * 37 + subscriptions.hashCode()
            result = result * 37 + reconnect_attempt.hashCode()
            result = result * 37 + from_sfu_id.hashCode()
            result = result * 37 + previous_session_id.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """strategy=$strategy"""
        // Empty lists are left out of the text, while scalar fields are always printed.
        // unknownFields never appears in the output.
        if (announced_tracks.isNotEmpty()) result += """announced_tracks=$announced_tracks"""
        if (subscriptions.isNotEmpty()) result += """subscriptions=$subscriptions"""
        result += """reconnect_attempt=$reconnect_attempt"""
        // Both string identifiers are passed through sanitize before they go into the text.
        result += """from_sfu_id=${sanitize(from_sfu_id)}"""
        result += """previous_session_id=${sanitize(previous_session_id)}"""
        return result.joinToString(prefix = "ReconnectDetails{", separator = ", ", postfix = "}")
    }

    /**
     * Any argument left out keeps the current value. The result goes through the constructor
     * again, so any lists passed in are wrapped by immutableCopyOf once more.
     */
    fun copy(
        strategy: WebsocketReconnectStrategy = this.strategy,
        announced_tracks: List<TrackInfo> = this.announced_tracks,
        subscriptions: List<TrackSubscriptionDetails> = this.subscriptions,
        reconnect_attempt: Int = this.reconnect_attempt,
        from_sfu_id: String = this.from_sfu_id,
        previous_session_id: String = this.previous_session_id,
        unknownFields: ByteString = this.unknownFields,
    ): ReconnectDetails = ReconnectDetails(strategy, announced_tracks, subscriptions, reconnect_attempt, from_sfu_id,
        previous_session_id, unknownFields)

    public companion object {
        // @JvmField exposes the adapter as a static field to Java. The WireField annotations refer
        // to adapters through the same "Type#ADAPTER" form.
        @JvmField
        public val ADAPTER: ProtoAdapter<ReconnectDetails> = object : ProtoAdapter<ReconnectDetails>(
            FieldEncoding.LENGTH_DELIMITED,
            ReconnectDetails::class,
            "type.googleapis.com/stream.video.sfu.event.ReconnectDetails",
            Syntax.PROTO_3,
            null,
            "video/sfu/event/events.proto"
        ) {
            // The size must match exactly what encode writes, field by field, including the same
            // default checks. For example, reconnect_attempt = 3 adds 2 bytes: one key byte for
            // tag 5 and one varint byte for the value.
            override fun encodedSize(`value`: ReconnectDetails): Int {
                var size = value.unknownFields.size
                if (value.strategy != WebsocketReconnectStrategy.WEBSOCKET_RECONNECT_STRATEGY_UNSPECIFIED) size += WebsocketReconnectStrategy.ADAPTER.encodedSizeWithTag(1, value.strategy)
                size += TrackInfo.ADAPTER.asRepeated().encodedSizeWithTag(3, value.announced_tracks)
                size += TrackSubscriptionDetails.ADAPTER.asRepeated().encodedSizeWithTag(4, value.subscriptions)
                if (value.reconnect_attempt != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(5, value.reconnect_attempt)
                if (value.from_sfu_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.from_sfu_id)
                if (value.previous_session_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.previous_session_id)
                return size
            }

            // The forward writer emits the fields in ascending tag order, then the retained
            // unknown bytes.
            override fun encode(writer: ProtoWriter, `value`: ReconnectDetails) {
                if (value.strategy != WebsocketReconnectStrategy.WEBSOCKET_RECONNECT_STRATEGY_UNSPECIFIED) WebsocketReconnectStrategy.ADAPTER.encodeWithTag(writer, 1, value.strategy)
                TrackInfo.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.announced_tracks)
                TrackSubscriptionDetails.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.subscriptions)
                if (value.reconnect_attempt != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.reconnect_attempt)
                if (value.from_sfu_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.from_sfu_id)
                if (value.previous_session_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.previous_session_id)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so the steps run in mirror order
            // (unknown bytes first, strategy last). The resulting bytes are the same as from the
            // forward encode.
            override fun encode(writer: ReverseProtoWriter, `value`: ReconnectDetails) {
                writer.writeBytes(value.unknownFields)
                if (value.previous_session_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.previous_session_id)
                if (value.from_sfu_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.from_sfu_id)
                if (value.reconnect_attempt != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.reconnect_attempt)
                TrackSubscriptionDetails.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.subscriptions)
                TrackInfo.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.announced_tracks)
                if (value.strategy != WebsocketReconnectStrategy.WEBSOCKET_RECONNECT_STRATEGY_UNSPECIFIED) WebsocketReconnectStrategy.ADAPTER.encodeWithTag(writer, 1, value.strategy)
            }

            // Fields are read tag by tag. Each repeated-field occurrence appends an element, while
            // a scalar tag that appears twice keeps its last value.
            override fun decode(reader: ProtoReader): ReconnectDetails {
                var strategy: WebsocketReconnectStrategy = WebsocketReconnectStrategy.WEBSOCKET_RECONNECT_STRATEGY_UNSPECIFIED
                val announced_tracks = mutableListOf<TrackInfo>()
                val subscriptions = mutableListOf<TrackSubscriptionDetails>()
                var reconnect_attempt: Int = 0
                var from_sfu_id: String = ""
                var previous_session_id: String = ""
                // forEachTag returns the bytes gathered through readUnknownField and
                // addUnknownField, and these become unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> try {
                            strategy =
                                WebsocketReconnectStrategy.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // An enum number not known to WebsocketReconnectStrategy leaves
                            // strategy unspecified and is saved as a VARINT unknown field under
                            // tag 1. Encode later writes it back through unknownFields, so the
                            // number survives a round trip.
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        3 -> announced_tracks.add(TrackInfo.ADAPTER.decode(reader))
                        4 -> subscriptions.add(TrackSubscriptionDetails.ADAPTER.decode(reader))
                        // UINT32 is held in a signed Int, so values above Int.MAX_VALUE read back
                        // as negative. For example, 4294967295 becomes -1.
                        5 -> reconnect_attempt = ProtoAdapter.UINT32.decode(reader)
                        6 -> from_sfu_id = ProtoAdapter.STRING.decode(reader)
                        7 -> previous_session_id = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ReconnectDetails(
                    strategy = strategy,
                    announced_tracks = announced_tracks,
                    subscriptions = subscriptions,
                    reconnect_attempt = reconnect_attempt,
                    from_sfu_id = from_sfu_id,
                    previous_session_id = previous_session_id,
                    unknownFields = unknownFields
                )
            }

            // Redaction goes element by element through the two lists and drops the unknown bytes.
            // Strategy, the counter and both strings are copied unchanged.
            override fun redact(`value`: ReconnectDetails): ReconnectDetails = value.copy(
                announced_tracks = value.announced_tracks.redactElements(TrackInfo.ADAPTER),
                subscriptions = value.subscriptions.redactElements(TrackSubscriptionDetails.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        // Fixes the Java serialization version number so that serialized instances stay
        // compatible.
        private const val serialVersionUID: Long = 0L
    }
}
