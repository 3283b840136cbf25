/*
 * Represents a proto3 message with no declared fields, so its only content is the unknownFields
 * bytes. The ADAPTER sizes and writes just those bytes, and decode sends every tag it meets into
 * them. equals, hashCode and copy depend on that one value alone.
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

class ParticipantMigrationComplete(unknownFields: ByteString = ByteString.EMPTY) : Message<ParticipantMigrationComplete, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  override fun toString(): String = "ParticipantMigrationComplete{}"

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ParticipantMigrationComplete) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Unlike messages with fields, the hash is not cached; it is taken straight from the unknown
   * bytes on every call.
   */
  public override fun hashCode(): Int = unknownFields.hashCode()

  fun copy(unknownFields: ByteString = this.unknownFields): ParticipantMigrationComplete = ParticipantMigrationComplete(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ParticipantMigrationComplete> = object :
        ProtoAdapter<ParticipantMigrationComplete>(
      FieldEncoding.LENGTH_DELIMITED, 
      ParticipantMigrationComplete::class, 
      "type.googleapis.com/stream.video.sfu.event.ParticipantMigrationComplete",
      Syntax.PROTO_3, 
      null, 
      "video/sfu/event/events.proto"
    ) {
      // The size is just the length of the kept unknown bytes, so an instance built with the
      // default EMPTY encodes to zero bytes.
      public override fun encodedSize(`value`: ParticipantMigrationComplete): Int {
        var size = value.unknownFields.size
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: ParticipantMigrationComplete) {
        writer.writeBytes(value.unknownFields)
      }

      // With only one piece of data there is nothing to reorder, so the forward and reverse
      // encodes are the same single write.
      public override fun encode(writer: ReverseProtoWriter, `value`: ParticipantMigrationComplete) {
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): ParticipantMigrationComplete {
        // The when has only an else branch, so every incoming tag is read as an unknown field and
        // kept in the returned bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return ParticipantMigrationComplete(
          unknownFields = unknownFields
        )
      }

      // Clearing the unknown bytes leaves nothing, so a redacted instance equals a freshly built
      // ParticipantMigrationComplete().
      public override fun redact(`value`: ParticipantMigrationComplete): ParticipantMigrationComplete = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
