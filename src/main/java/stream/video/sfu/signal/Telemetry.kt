/*
 * Defines a protobuf message that declares no fields, so whatever a sender puts in it is kept only
 * as raw unknown-field bytes. The companion adapter reads every tag into those bytes, writes them
 * back out unchanged, and gives their length as the encoded size. Fields from a peer therefore
 * survive a decode followed by an encode. Equality and hashing look at those bytes alone, and
 * redaction empties them.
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

class Telemetry(unknownFields: ByteString = ByteString.EMPTY) : Message<Telemetry, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun toString(): String = "Telemetry{}"

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Telemetry) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  public override fun hashCode(): Int = unknownFields.hashCode()

  fun copy(unknownFields: ByteString = this.unknownFields): Telemetry = Telemetry(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Telemetry> = object : ProtoAdapter<Telemetry>(
      FieldEncoding.LENGTH_DELIMITED, 
      Telemetry::class, 
      "type.googleapis.com/stream.video.sfu.signal.Telemetry",
      Syntax.PROTO_3, 
      null, 
      "video/sfu/signal_rpc/signal.proto"
    ) {
      // With no declared fields, the size is just the length of the kept bytes, so an empty
      // message encodes to zero bytes.
      public override fun encodedSize(`value`: Telemetry): Int {
        var size = value.unknownFields.size
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: Telemetry) {
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: Telemetry) {
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): Telemetry {
        // Every tag falls through to else, so each field read is added to the returned bytes, and
        // an empty input yields empty bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return Telemetry(
          unknownFields = unknownFields
        )
      }

      // Unknown bytes could hold anything, so redacting drops them all, and the result equals a
      // freshly built empty instance.
      public override fun redact(`value`: Telemetry): Telemetry = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
