/*
 * A protobuf message with no declared fields: decoding keeps every field it meets as raw unknown
 * bytes, and encoding writes those bytes back, so unrecognized content round-trips unchanged.
 * Equality, hashing and copy all work on those bytes alone, and the adapter in the companion does
 * all reading and writing.
 */
package stream.video.sfu.event

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class HealthCheckRequest(unknownFields: ByteString = ByteString.EMPTY) : Message<HealthCheckRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws; the hidden deprecation keeps Kotlin code from calling it.
   */
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun toString(): String = "HealthCheckRequest{}"

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is HealthCheckRequest) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  public override fun hashCode(): Int = unknownFields.hashCode()

  fun copy(unknownFields: ByteString = this.unknownFields): HealthCheckRequest = HealthCheckRequest(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<HealthCheckRequest> = object : ProtoAdapter<HealthCheckRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      HealthCheckRequest::class, 
      "type.googleapis.com/stream.video.sfu.event.HealthCheckRequest",
      Syntax.PROTO_3, 
      null, 
      "video/sfu/event/events.proto"
    ) {
      public override fun encodedSize(`value`: HealthCheckRequest): Int {
        // Size is just the unknown bytes; for example a payload of three bytes, such as field 1
        // holding varint 150, gives 3, and an empty message gives 0.
        var size = value.unknownFields.size
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: HealthCheckRequest) {
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: HealthCheckRequest) {
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): HealthCheckRequest {
        // Every tag falls through to readUnknownField; empty input gives an instance equal to
        // HealthCheckRequest().
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return HealthCheckRequest(
          unknownFields = unknownFields
        )
      }

      // Drops all unknown bytes, leaving an empty message.
      public override fun redact(`value`: HealthCheckRequest): HealthCheckRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
