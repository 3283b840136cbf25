/*
 * Holds one audio-level reading (a user id, a session id, a float level and a speaking flag) as an
 * immutable proto3 message, and converts it to and from protobuf bytes through the companion
 * ADAPTER. Encoding leaves out any field that still holds its default ("" for the strings, 0f for
 * level, false for is_speaking), and encodedSize applies the same checks so its count matches the
 * bytes written. Decoding starts every field at that default and overwrites it for each tag it
 * reads. Tags it does not recognise are collected into unknownFields, which equals, hashCode and
 * both encoders carry along, so such bytes survive a round trip.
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
import com.squareup.wire.`internal`.sanitize
import kotlin.DeprecationLevel
import okio.ByteString

class AudioLevel(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "userId",
    label = WireField.Label.OMIT_IDENTITY,
  )
  val user_id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "sessionId",
    label = WireField.Label.OMIT_IDENTITY,
  )
  val session_id: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = WireField.Label.OMIT_IDENTITY,
  )
  val level: Float = 0f,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "isSpeaking",
    label = WireField.Label.OMIT_IDENTITY,
  )
  val is_speaking: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<AudioLevel, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws, so a new instance comes only from the constructor or copy. The HIDDEN
   * deprecation keeps Kotlin callers from seeing the method at all.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AudioLevel) return false
    // Two messages that differ only in unrecognised bytes are treated as unequal.
    if (unknownFields != other.unknownFields) return false
    if (user_id != other.user_id) return false
    if (session_id != other.session_id) return false
    if (level != other.level) return false
    if (is_speaking != other.is_speaking) return false
    return true
  }

  override fun hashCode(): Int {
    // Caches the hash in the inherited hashCode field, where 0 means not yet computed. A message
    // whose real hash is 0 is therefore recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the running value by 37 before adding the next field's hash, so the
      // order of the fields changes the result.
      result = result * 37 + user_id.hashCode()
      result = result * 37 + session_id.hashCode()
      result = result * 37 + level.hashCode()
      result = result * 37 + is_speaking.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The string fields go through sanitize, while level and is_speaking are printed as they are.
    result += """user_id=${sanitize(user_id)}"""
    result += """session_id=${sanitize(session_id)}"""
    result += """level=$level"""
    result += """is_speaking=$is_speaking"""
    return result.joinToString(prefix = "AudioLevel{", separator = ", ", postfix = "}")
  }

  /**
   * Any field not passed is taken from this instance, including unknownFields.
   */
  fun copy(
    user_id: String = this.user_id,
    session_id: String = this.session_id,
    level: Float = this.level,
    is_speaking: Boolean = this.is_speaking,
    unknownFields: ByteString = this.unknownFields
  ): AudioLevel = AudioLevel(user_id, session_id, level, is_speaking, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AudioLevel> = object : ProtoAdapter<AudioLevel>(
      FieldEncoding.LENGTH_DELIMITED, 
      AudioLevel::class, 
      "type.googleapis.com/stream.video.sfu.event.AudioLevel", 
      Syntax.PROTO_3, 
      null, 
      "video/sfu/event/events.proto"
    ) {
      // Adds the raw unknown bytes to the tag-plus-value size of each non-default field. For
      // example, user_id "ab" alone costs 1 tag byte, 1 length byte and 2 bytes of data, which is
      // 4 in total.
      override fun encodedSize(value: AudioLevel): Int {
        var size = value.unknownFields.size
        if (value.user_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.user_id)
        if (value.session_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.session_id)
        if (!value.level.equals(0f)) size += ProtoAdapter.FLOAT.encodedSizeWithTag(3, value.level)
        if (value.is_speaking) size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.is_speaking)
        return size
      }

      override fun encode(writer: ProtoWriter, value: AudioLevel) {
        if (value.user_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.user_id)
        if (value.session_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.session_id)
        if (!value.level.equals(0f)) ProtoAdapter.FLOAT.encodeWithTag(writer, 3, value.level)
        if (value.is_speaking) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.is_speaking)
        // Unknown bytes are written after the known fields.
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end. Writing unknownFields first and the tags
      // from 4 down to 1 gives the same byte order as the forward encoder.
      override fun encode(writer: ReverseProtoWriter, value: AudioLevel) {
        writer.writeBytes(value.unknownFields)
        if (value.is_speaking) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.is_speaking)
        if (!value.level.equals(0f)) ProtoAdapter.FLOAT.encodeWithTag(writer, 3, value.level)
        if (value.session_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.session_id)
        if (value.user_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.user_id)
      }

      override fun decode(reader: ProtoReader): AudioLevel {
        var user_id: String = ""
        var session_id: String = ""
        var level: Float = 0f
        var is_speaking: Boolean = false
        // forEachTag calls the lambda once for each field in the input, and every branch must
        // consume that field's value. It returns the bytes gathered by readUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a tag appears more than once, the last value read wins.
            1 -> user_id = ProtoAdapter.STRING.decode(reader)
            2 -> session_id = ProtoAdapter.STRING.decode(reader)
            3 -> level = ProtoAdapter.FLOAT.decode(reader)
            4 -> is_speaking = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AudioLevel(
          user_id = user_id,
          session_id = session_id,
          level = level,
          is_speaking = is_speaking,
          unknownFields = unknownFields
        )
      }

      // All known fields are kept unchanged, and only the unknown bytes are dropped.
      override fun redact(value: AudioLevel): AudioLevel = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
