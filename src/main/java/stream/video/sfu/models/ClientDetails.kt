/*
 * Protobuf message with no fields of its own; any bytes decoded for it are held in unknownFields
 * and written out again as they came, so equality, hash, size and copy all depend on those bytes
 * alone.
 */
package stream.video.sfu.models

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class ClientDetails(unknownFields: ByteString = ByteString.EMPTY) : Message<ClientDetails, Nothing>(ADAPTER, unknownFields) {
  /**
   * Cannot be called from Kotlin, and throws AssertionError if reached another way.
   */
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Same fixed text for every instance, whatever unknown bytes it holds.
   */
  override fun toString(): String = "ClientDetails{}"

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ClientDetails) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Matches equals, as both use only the unknown bytes.
   */
  public override fun hashCode(): Int = unknownFields.hashCode()

  fun copy(unknownFields: ByteString = this.unknownFields): ClientDetails = ClientDetails(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ClientDetails> = object : ProtoAdapter<ClientDetails>(
      FieldEncoding.LENGTH_DELIMITED, 
      ClientDetails::class, 
      "type.googleapis.com/stream.video.sfu.models.ClientDetails",
      Syntax.PROTO_3, 
      null, 
      "video/sfu/models/models.proto"
    ) {
      // Worked example: decoding 08 96 01 keeps 3 unknown bytes, so this returns 3 and encode
      // writes the same 3.
      public override fun encodedSize(`value`: ClientDetails): Int {
        var size = value.unknownFields.size
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: ClientDetails) {
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: ClientDetails) {
        writer.writeBytes(value.unknownFields)
      }

      // The loop collects every field it meets; zero-length input returns an instance equal to
      // ClientDetails().
      public override fun decode(reader: ProtoReader): ClientDetails {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return ClientDetails(
          unknownFields = unknownFields
        )
      }

      // Removes all unknown content, so a redacted value encodes to zero bytes.
      public override fun redact(`value`: ClientDetails): ClientDetails = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
