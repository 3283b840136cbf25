/*
 * Models a protobuf request that carries at most one of three payloads (join, health check or
 * leave call) in the `request_payload` oneof, with the companion Wire adapter converting it to and
 * from bytes. Decoding gathers each payload into a local, keeps unrecognised tags as raw bytes,
 * and then builds the message through the constructor, whose `init` check enforces the oneof. Both
 * encoders emit the same byte order: payload tags 1, 2, 3 and then the unknown bytes. Equality and
 * hashing include the unknown bytes, and the hash is cached on the base message.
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
import com.squareup.wire.internal.countNonNull
import kotlin.DeprecationLevel
import okio.ByteString

public class SfuRequest(
    @field:WireField(
        tag = 1,
        adapter = "stream.video.sfu.event.JoinRequest#ADAPTER",
        jsonName = "joinRequest",
        oneofName = "request_payload",
    )
    public val join_request: JoinRequest? = null,
    @field:WireField(
        tag = 2,
        adapter = "stream.video.sfu.event.HealthCheckRequest#ADAPTER",
        jsonName = "healthCheckRequest",
        oneofName = "request_payload",
    )
    public val health_check_request: HealthCheckRequest? = null,
    @field:WireField(
        tag = 3,
        adapter = "stream.video.sfu.event.LeaveCallRequest#ADAPTER",
        jsonName = "leaveCallRequest",
        oneofName = "request_payload",
    )
    public val leave_call_request: LeaveCallRequest? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<SfuRequest, Nothing>(ADAPTER, unknownFields) {
    init {
        // Each path that builds an instance runs this check, including decode and copy. If a
        // stream carries both tag 1 and tag 3, decode fills both locals, and this check then
        // throws IllegalArgumentException.
        require(countNonNull(join_request, health_check_request, leave_call_request) <= 1) {
            "At most one of join_request, health_check_request, leave_call_request may be non-null"
        }
    }

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * The method is hidden from Kotlin callers, and any call that reaches it throws
     * AssertionError. Instances are changed through copy instead.
     */
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SfuRequest) return false
        // The unknown bytes take part in equality. Two requests with the same payload but
        // different preserved unknown fields are therefore not equal.
        if (unknownFields != other.unknownFields) return false
        if (join_request != other.join_request) return false
        if (health_check_request != other.health_check_request) return false
        if (leave_call_request != other.leave_call_request) return false
        return true
    }

    override fun hashCode(): Int {
        // The base field caches the hash, and 0 means it has not been computed yet. A result that
        // happens to be 0 is recomputed on every call. Otherwise each step multiplies by 37 and
        // adds the next field's hash, with 0 for null. For example, unknown-field hash u and only
        // a join hash j gives ((u*37+j)*37+0)*37+0.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (join_request?.hashCode() ?: 0)
            result = result * 37 + (health_check_request?.hashCode() ?: 0)
            result = result * 37 + (leave_call_request?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Only non-null payloads are listed, and the unknown bytes are never shown. A message with
        // no payload prints as SfuRequest{}.
        if (join_request != null) result += """join_request=$join_request"""
        if (health_check_request != null) result += """health_check_request=$health_check_request"""
        if (leave_call_request != null) result += """leave_call_request=$leave_call_request"""
        return result.joinToString(prefix = "SfuRequest{", separator = ", ", postfix = "}")
    }

    /**
     * The new instance goes through the constructor. Setting a second payload without clearing the
     * first therefore fails the oneof check.
     */
    public fun copy(
        join_request: JoinRequest? = this.join_request,
        health_check_request: HealthCheckRequest? = this.health_check_request,
        leave_call_request: LeaveCallRequest? = this.leave_call_request,
        unknownFields: ByteString = this.unknownFields,
    ): SfuRequest = SfuRequest(join_request, health_check_request, leave_call_request, unknownFields)

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<SfuRequest> = object : ProtoAdapter<SfuRequest>(
            FieldEncoding.LENGTH_DELIMITED, 
            SfuRequest::class, 
            "type.googleapis.com/stream.video.sfu.event.SfuRequest", 
            Syntax.PROTO_3, 
            null, 
            "video/sfu/event/events.proto"
        ) {
            override fun encodedSize(value: SfuRequest): Int {
                // Null payloads contribute no bytes. The total is the preserved unknown bytes plus
                // each present payload with its tag and length prefix.
                var size = value.unknownFields.size
                size += JoinRequest.ADAPTER.encodedSizeWithTag(1, value.join_request)
                size += HealthCheckRequest.ADAPTER.encodedSizeWithTag(2, value.health_check_request)
                size += LeaveCallRequest.ADAPTER.encodedSizeWithTag(3, value.leave_call_request)
                return size
            }

            override fun encode(writer: ProtoWriter, value: SfuRequest) {
                JoinRequest.ADAPTER.encodeWithTag(writer, 1, value.join_request)
                HealthCheckRequest.ADAPTER.encodeWithTag(writer, 2, value.health_check_request)
                LeaveCallRequest.ADAPTER.encodeWithTag(writer, 3, value.leave_call_request)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: SfuRequest) {
                // The reverse writer fills its buffer from the end. Writing the unknown bytes
                // first and tag 1 last therefore produces the same layout as the forward encoder.
                writer.writeBytes(value.unknownFields)
                LeaveCallRequest.ADAPTER.encodeWithTag(writer, 3, value.leave_call_request)
                HealthCheckRequest.ADAPTER.encodeWithTag(writer, 2, value.health_check_request)
                JoinRequest.ADAPTER.encodeWithTag(writer, 1, value.join_request)
            }

            override fun decode(reader: ProtoReader): SfuRequest {
                var join_request: JoinRequest? = null
                var health_check_request: HealthCheckRequest? = null
                var leave_call_request: LeaveCallRequest? = null
                // A repeated tag overwrites the earlier value in its local. Any unrecognised tag
                // is skipped into the ByteString that forEachTag returns, so it can be re-emitted
                // on encode.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> join_request = JoinRequest.ADAPTER.decode(reader)
                        2 -> health_check_request = HealthCheckRequest.ADAPTER.decode(reader)
                        3 -> leave_call_request = LeaveCallRequest.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return SfuRequest(
                    join_request = join_request,
                    health_check_request = health_check_request,
                    leave_call_request = leave_call_request,
                    unknownFields = unknownFields
                )
            }

            // Each present payload is redacted by its own adapter, and the preserved unknown bytes
            // are dropped.
            override fun redact(value: SfuRequest): SfuRequest = value.copy(
                join_request = value.join_request?.let(JoinRequest.ADAPTER::redact),
                health_check_request = value.health_check_request?.let(HealthCheckRequest.ADAPTER::redact),
                leave_call_request = value.leave_call_request?.let(LeaveCallRequest.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        // This constant is the fixed version identifier for Java serialization of the message.
        private const val serialVersionUID: Long = 0L
    }
}
