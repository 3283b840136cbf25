/*
 * Models one proto3 join message: an access token, a session id, subscriber and publisher SDP
 * strings, optional client, migration and reconnect details, and two lists of preferred publish
 * and subscribe options, plus raw bytes for any tags it does not recognise. Instances are
 * immutable, and `copy` builds changed versions. The companion `ADAPTER` handles all binary
 * traffic. `encodedSize` and both `encode` overloads skip fields left at their defaults, `decode`
 * rebuilds an instance from tags in any order, and `redact` clears unknown bytes and hands nested
 * messages to their own adapters. `equals`, `hashCode` and `toString` all cover the same ten
 * fields, and `equals` and `hashCode` also include `unknownFields`.
 */
package stream.video.sfu.event

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.WireField.Label.OMIT_IDENTITY
import com.squareup.wire.WireField.Label.REPEATED
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString
import stream.video.sfu.models.ClientDetails
import stream.video.sfu.models.PublishOption
import stream.video.sfu.models.SubscribeOption

/**
 * `publisher_sdp` is a plain constructor parameter, not a property, so it is declared again in the
 * body. Its tag is 8, but its schema index is 3, which places it between `subscriber_sdp` and
 * `client_details`. The tags run from 1 to 10, and each is used exactly once.
 */
public class JoinRequest(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = OMIT_IDENTITY,
        schemaIndex = 0,
    )
    public val token: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "sessionId",
        label = OMIT_IDENTITY,
        schemaIndex = 1,
    )
    public val session_id: String = "",
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "subscriberSdp",
        label = OMIT_IDENTITY,
        schemaIndex = 2,
    )
    public val subscriber_sdp: String = "",
    publisher_sdp: String = "",
    @field:WireField(
        tag = 4,
        adapter = "stream.video.sfu.models.ClientDetails#ADAPTER",
        jsonName = "clientDetails",
        label = OMIT_IDENTITY,
        schemaIndex = 4,
    )
    public val client_details: ClientDetails? = null,
    @field:WireField(
        tag = 5,
        adapter = "stream.video.sfu.event.Migration#ADAPTER",
        label = OMIT_IDENTITY,
        schemaIndex = 5,
    )
    @Deprecated(
        message = "migration is deprecated"
    ) public val migration: Migration? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        jsonName = "fastReconnect",
        label = OMIT_IDENTITY,
        schemaIndex = 6,
    )
    @Deprecated(
        message = "fast_reconnect is deprecated"
    ) public val fast_reconnect: Boolean = false,
    @field:WireField(
        tag = 7,
        adapter = "stream.video.sfu.event.ReconnectDetails#ADAPTER",
        jsonName = "reconnectDetails",
        label = OMIT_IDENTITY,
        schemaIndex = 7,
    )
    public val reconnect_details: ReconnectDetails? = null,
    @field:WireField(
        tag = 9,
        adapter = "stream.video.sfu.models.PublishOption#ADAPTER",
        jsonName = "preferredPublishOptions",
        label = REPEATED,
        schemaIndex = 8,
    )
    public val preferred_publish_options: List<PublishOption> = emptyList(),
    @field:WireField(
        tag = 10,
        adapter = "stream.video.sfu.models.SubscribeOption#ADAPTER",
        jsonName = "preferredSubscribeOptions",
        label = REPEATED,
        schemaIndex = 9,
    )
    public val preferred_subscribe_options: List<SubscribeOption> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<JoinRequest, Nothing>(ADAPTER, unknownFields) {
    // Because of schema index 3, both encoders and `encodedSize` handle tag 8 right after tag 3
    // and before tag 4, not in tag-number order.
    @WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "publisherSdp",
        label = OMIT_IDENTITY,
        schemaIndex = 3,
    )
    // The default is an empty string, which proto3 treats as "not set", so the encoders leave this
    // field out entirely.
    public val publisher_sdp: String = publisher_sdp

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    // Always throws `AssertionError` and is hidden from Kotlin callers. To get a changed message,
    // use `copy`.
    public override fun newBuilder(): Nothing {
        throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    }

    // `unknownFields` is compared first. Two messages with identical known fields but different
    // unrecognised bytes are therefore not equal.
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is JoinRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (token != other.token) return false
        if (session_id != other.session_id) return false
        if (subscriber_sdp != other.subscriber_sdp) return false
        if (publisher_sdp != other.publisher_sdp) return false
        if (client_details != other.client_details) return false
        if (migration != other.migration) return false
        if (fast_reconnect != other.fast_reconnect) return false
        if (reconnect_details != other.reconnect_details) return false
        if (preferred_publish_options != other.preferred_publish_options) return false
        if (preferred_subscribe_options != other.preferred_subscribe_options) return false
        return true
    }

    // The result is cached in the inherited `hashCode` field, where 0 means "not yet computed". If
    // the real hash is itself 0, it is recomputed on every call. Each step multiplies by 37 and
    // adds the next field's hash, and Int overflow wraps silently. For example, with an
    // unknownFields hash of 1 and a token hash of 2, the value after two steps is 1*37+2 = 39.
    // Null nested messages contribute 0.
    public override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + token.hashCode()
            result = result * 37 + session_id.hashCode()
            result = result * 37 + subscriber_sdp.hashCode()
            result = result * 37 + publisher_sdp.hashCode()
            result = result * 37 + (client_details?.hashCode() ?: 0)
            result = result * 37 + (migration?.hashCode() ?: 0)
            result = result * 37 + fast_reconnect.hashCode()
            result = result * 37 + (reconnect_details?.hashCode() ?: 0)
            result = result * 37 + preferred_publish_options.hashCode()
            result = result * 37 + preferred_subscribe_options.hashCode()
            hashCode = result
        }
        return result
    }

    // The four strings always appear, even when empty, and go through `sanitize`. `fast_reconnect`
    // is always printed. Null nested messages and empty lists are left out.
    public override fun toString(): String {
        val result = mutableListOf<String>()
        result += """token=${sanitize(token)}"""
        result += """session_id=${sanitize(session_id)}"""
        result += """subscriber_sdp=${sanitize(subscriber_sdp)}"""
        result += """publisher_sdp=${sanitize(publisher_sdp)}"""
        if (client_details != null) result += """client_details=$client_details"""
        if (migration != null) result += """migration=$migration"""
        result += """fast_reconnect=$fast_reconnect"""
        if (reconnect_details != null) result += """reconnect_details=$reconnect_details"""
        if (preferred_publish_options.isNotEmpty())
            result += """preferred_publish_options=$preferred_publish_options"""
        if (preferred_subscribe_options.isNotEmpty())
            result += """preferred_subscribe_options=$preferred_subscribe_options"""
        return result.joinToString(prefix = "JoinRequest{", separator = ", ", postfix = "}")
    }

    // Arguments are passed to the constructor by position, so this order must match the
    // constructor's parameter order, with `publisher_sdp` fourth. By default the unknown bytes are
    // carried over unchanged.
    public fun copy(
        token: String = this.token,
        session_id: String = this.session_id,
        subscriber_sdp: String = this.subscriber_sdp,
        publisher_sdp: String = this.publisher_sdp,
        client_details: ClientDetails? = this.client_details,
        migration: Migration? = this.migration,
        fast_reconnect: Boolean = this.fast_reconnect,
        reconnect_details: ReconnectDetails? = this.reconnect_details,
        preferred_publish_options: List<PublishOption> = this.preferred_publish_options,
        preferred_subscribe_options: List<SubscribeOption> = this.preferred_subscribe_options,
        unknownFields: ByteString = this.unknownFields,
    ): JoinRequest = JoinRequest(token, session_id, subscriber_sdp, publisher_sdp, client_details,
        migration, fast_reconnect, reconnect_details, preferred_publish_options,
        preferred_subscribe_options, unknownFields)

    public companion object {
        // The descriptor gives length-delimited encoding for when this message is nested, a type
        // URL for packing into `Any`, and proto3 syntax. Under proto3, default scalars are never
        // written.
        @JvmField
        public val ADAPTER: ProtoAdapter<JoinRequest> = object : ProtoAdapter<JoinRequest>(
            FieldEncoding.LENGTH_DELIMITED, 
            JoinRequest::class, 
            "type.googleapis.com/stream.video.sfu.event.JoinRequest", 
            PROTO_3, 
            null, 
            "video/sfu/event/events.proto"
        ) {
            // This must agree field for field with both `encode` methods, because it supplies the
            // length that precedes this message when it is nested. It starts from the size of the
            // unknown bytes and adds each non-default field with its tag.
            public override fun encodedSize(`value`: JoinRequest): Int {
                var size = value.unknownFields.size
                if (value.token != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.token)
                if (value.session_id != "") size +=
                        ProtoAdapter.STRING.encodedSizeWithTag(2, value.session_id)
                if (value.subscriber_sdp != "") size +=
                        ProtoAdapter.STRING.encodedSizeWithTag(3, value.subscriber_sdp)
                if (value.publisher_sdp != "") size +=
                        ProtoAdapter.STRING.encodedSizeWithTag(8, value.publisher_sdp)
                if (value.client_details != null) size +=
                        ClientDetails.ADAPTER.encodedSizeWithTag(4, value.client_details)
                if (value.migration != null) size += Migration.ADAPTER.encodedSizeWithTag(5,
                        value.migration)
                // A false value is the proto3 default and takes no bytes.
                if (value.fast_reconnect != false) size +=
                        ProtoAdapter.BOOL.encodedSizeWithTag(6, value.fast_reconnect)
                if (value.reconnect_details != null) size +=
                        ReconnectDetails.ADAPTER.encodedSizeWithTag(7, value.reconnect_details)
                // Repeated fields are added without a check, because an empty list contributes no
                // elements.
                size += PublishOption.ADAPTER.asRepeated().encodedSizeWithTag(9,
                        value.preferred_publish_options)
                size += SubscribeOption.ADAPTER.asRepeated().encodedSizeWithTag(10,
                        value.preferred_subscribe_options)
                return size
            }

            // Fields are written in schema order, tag 8 after tag 3, and the unrecognised bytes go
            // last. This lets a decoder pass them back through unchanged.
            public override fun encode(writer: ProtoWriter, `value`: JoinRequest): Unit {
                if (value.token != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.token)
                if (value.session_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
                        value.session_id)
                if (value.subscriber_sdp != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
                        value.subscriber_sdp)
                if (value.publisher_sdp != "") ProtoAdapter.STRING.encodeWithTag(writer, 8,
                        value.publisher_sdp)
                if (value.client_details != null) ClientDetails.ADAPTER.encodeWithTag(writer, 4,
                        value.client_details)
                if (value.migration != null) Migration.ADAPTER.encodeWithTag(writer, 5,
                        value.migration)
                if (value.fast_reconnect != false) ProtoAdapter.BOOL.encodeWithTag(writer, 6,
                        value.fast_reconnect)
                if (value.reconnect_details != null) ReconnectDetails.ADAPTER.encodeWithTag(writer,
                        7, value.reconnect_details)
                PublishOption.ADAPTER.asRepeated().encodeWithTag(writer, 9,
                        value.preferred_publish_options)
                SubscribeOption.ADAPTER.asRepeated().encodeWithTag(writer, 10,
                        value.preferred_subscribe_options)
                writer.writeBytes(value.unknownFields)
            }

            // A reverse writer fills its buffer from the end, so every step here runs in the
            // opposite order to the forward encoder. Writing `unknownFields` first and `token`
            // last gives the same field layout as the forward `encode`.
            public override fun encode(writer: ReverseProtoWriter, `value`: JoinRequest): Unit {
                writer.writeBytes(value.unknownFields)
                SubscribeOption.ADAPTER.asRepeated().encodeWithTag(writer, 10,
                        value.preferred_subscribe_options)
                PublishOption.ADAPTER.asRepeated().encodeWithTag(writer, 9,
                        value.preferred_publish_options)
                if (value.reconnect_details != null) ReconnectDetails.ADAPTER.encodeWithTag(writer, 7,
                        value.reconnect_details)
                if (value.fast_reconnect != false) ProtoAdapter.BOOL.encodeWithTag(writer, 6,
                        value.fast_reconnect)
                if (value.migration != null) Migration.ADAPTER.encodeWithTag(writer, 5,
                        value.migration)
                if (value.client_details != null) ClientDetails.ADAPTER.encodeWithTag(writer, 4,
                        value.client_details)
                if (value.publisher_sdp != "") ProtoAdapter.STRING.encodeWithTag(writer, 8,
                        value.publisher_sdp)
                if (value.subscriber_sdp != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
                        value.subscriber_sdp)
                if (value.session_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
                        value.session_id)
                if (value.token != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.token)
            }

            // Each local starts at its proto3 default, so tags that are missing from the input
            // leave the defaults in place. `forEachTag` calls the block once per tag and returns
            // the unrecognised bytes it collected.
            public override fun decode(reader: ProtoReader): JoinRequest {
                var token: String = ""
                var session_id: String = ""
                var subscriber_sdp: String = ""
                var publisher_sdp: String = ""
                var client_details: ClientDetails? = null
                var migration: Migration? = null
                var fast_reconnect: Boolean = false
                var reconnect_details: ReconnectDetails? = null
                val preferred_publish_options = mutableListOf<PublishOption>()
                val preferred_subscribe_options = mutableListOf<SubscribeOption>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If a scalar tag appears more than once, each later value overwrites the
                        // earlier one, so the last occurrence wins.
                        1 -> token = ProtoAdapter.STRING.decode(reader)
                        2 -> session_id = ProtoAdapter.STRING.decode(reader)
                        3 -> subscriber_sdp = ProtoAdapter.STRING.decode(reader)
                        // Branch order does not matter here. Tag 8 is matched wherever it appears
                        // in the input.
                        8 -> publisher_sdp = ProtoAdapter.STRING.decode(reader)
                        // A second occurrence of tag 4, 5 or 7 replaces the nested message decoded
                        // earlier; it is not merged with it.
                        4 -> client_details = ClientDetails.ADAPTER.decode(reader)
                        5 -> migration = Migration.ADAPTER.decode(reader)
                        6 -> fast_reconnect = ProtoAdapter.BOOL.decode(reader)
                        7 -> reconnect_details = ReconnectDetails.ADAPTER.decode(reader)
                        // Each occurrence of tag 9 or 10 appends one element, so list order
                        // follows the order in the input. An input with three tag-9 entries yields
                        // a list of three.
                        9 -> preferred_publish_options.add(PublishOption.ADAPTER.decode(reader))
                        10 -> preferred_subscribe_options.add(SubscribeOption.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The mutable lists built above are handed to the constructor as they are.
                return JoinRequest(
                    token = token,
                    session_id = session_id,
                    subscriber_sdp = subscriber_sdp,
                    publisher_sdp = publisher_sdp,
                    client_details = client_details,
                    migration = migration,
                    fast_reconnect = fast_reconnect,
                    reconnect_details = reconnect_details,
                    preferred_publish_options = preferred_publish_options,
                    preferred_subscribe_options = preferred_subscribe_options,
                    unknownFields = unknownFields
                )
            }

            // Nested messages and every list element are redacted by their own adapters, and the
            // unrecognised bytes are dropped. The four strings and `fast_reconnect` are kept with
            // their current values.
            public override fun redact(`value`: JoinRequest): JoinRequest = value.copy(
                client_details = value.client_details?.let(ClientDetails.ADAPTER::redact),
                migration = value.migration?.let(Migration.ADAPTER::redact),
                reconnect_details = value.reconnect_details?.let(ReconnectDetails.ADAPTER::redact),
                preferred_publish_options =
                        value.preferred_publish_options.redactElements(PublishOption.ADAPTER),
                preferred_subscribe_options =
                        value.preferred_subscribe_options.redactElements(SubscribeOption.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        // A fixed serial version id for Java serialization of this message type.
        private const val serialVersionUID: Long = 0L
    }
}
