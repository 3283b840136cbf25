/*
 * Holds a protobuf message that has no fields of its own and carries only the unknown-field bytes
 * of whatever arrives in it. Decoding sends each tag to readUnknownField. Both encode paths write
 * those bytes out as they are, and encodedSize reports their length, so a decoded value re-encodes
 * with its fields kept. equals, hashCode and copy all work on that one property, and redact
 * replaces it with empty bytes.
 */
package stream.video.sfu.signal

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class TrackSubscriptionDetails(unknownFields: ByteString = ByteString.EMPTY) : Message<TrackSubscriptionDetails, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun toString(): String = "TrackSubscriptionDetails{}"

  /**
   * Two instances are equal exactly when their kept bytes match, and hashCode below hashes the
   * same bytes, so the two stay consistent.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TrackSubscriptionDetails) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  public override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * The unknown bytes are the only thing a copy can change, because the message declares nothing
   * else.
   */
  fun copy(unknownFields: ByteString = this.unknownFields): TrackSubscriptionDetails = TrackSubscriptionDetails(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TrackSubscriptionDetails> = object : ProtoAdapter<TrackSubscriptionDetails>(
      FieldEncoding.LENGTH_DELIMITED, 
      TrackSubscriptionDetails::class, 
      "type.googleapis.com/stream.video.sfu.signal.TrackSubscriptionDetails",
      Syntax.PROTO_3, 
      null, 
      "video/sfu/signal_rpc/signal.proto"
    ) {
      public override fun encodedSize(`value`: TrackSubscriptionDetails): Int {
        var size = value.unknownFields.size
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: TrackSubscriptionDetails) {
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its output from the end backwards, but there is only one block of
      // bytes here, so the result is the same as with the forward writer.
      public override fun encode(writer: ReverseProtoWriter, `value`: TrackSubscriptionDetails) {
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): TrackSubscriptionDetails {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return TrackSubscriptionDetails(
          unknownFields = unknownFields
        )
      }

      // Every field of this message is unknown, so redaction leaves nothing and returns an empty
      // message.
      public override fun redact(`value`: TrackSubscriptionDetails): TrackSubscriptionDetails = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
