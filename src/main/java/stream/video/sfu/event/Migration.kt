/*
 * Protobuf message that declares no fields, so all its content lives in unknownFields: the
 * companion adapter reads each tag into those bytes and writes them back verbatim, letting data it
 * cannot interpret pass through intact.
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

class Migration(unknownFields: ByteString = ByteString.EMPTY) : Message<Migration, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Prints no content, even when unknown bytes are present.
   */
  override fun toString(): String = "Migration{}"

  /**
   * Two instances are equal exactly when their unknown bytes match, and hashCode follows the same
   * bytes.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Migration) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  public override fun hashCode(): Int = unknownFields.hashCode()

  fun copy(unknownFields: ByteString = this.unknownFields): Migration = Migration(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Migration> = object : ProtoAdapter<Migration>(
      FieldEncoding.LENGTH_DELIMITED, 
      Migration::class, 
      "type.googleapis.com/stream.video.sfu.event.Migration",
      Syntax.PROTO_3, 
      null, 
      "video/sfu/event/events.proto"
    ) {
      // A message decoded from 10 bytes re-encodes to those same 10 bytes, so its size is 10.
      public override fun encodedSize(`value`: Migration): Int {
        var size = value.unknownFields.size
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: Migration) {
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer gets the same single block, so order inside it is unaffected.
      public override fun encode(writer: ReverseProtoWriter, `value`: Migration) {
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): Migration {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return Migration(
          unknownFields = unknownFields
        )
      }

      // Redaction empties the unknown bytes, so the result equals Migration() and encodes to 0
      // bytes.
      public override fun redact(`value`: Migration): Migration = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
