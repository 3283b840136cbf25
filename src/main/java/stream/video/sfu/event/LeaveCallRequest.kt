/*
 * Holds a request to leave a call as a proto3 message with two strings, a session id and a reason,
 * both defaulting to "", plus unknownFields for unrecognised tags. The companion ADAPTER writes
 * only the non-empty strings, under tags 1 and 2, and decode reads them back into a new instance.
 * equals, hashCode and copy all cover these same three values.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

class LeaveCallRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "sessionId"
  )
  val session_id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY
  )
  val reason: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : Message<LeaveCallRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  /**
   * Both strings are listed even when empty, each passed through sanitize before being joined into
   * LeaveCallRequest{session_id=..., reason=...}.
   */
  override fun toString(): String = ArrayList<String>().apply {
    add("""session_id=${sanitize(session_id)}""")
    add("""reason=${sanitize(reason)}""")
  }.joinToString(separator = ", ", prefix = "LeaveCallRequest{", postfix = "}")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LeaveCallRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (session_id != other.session_id) return false
    if (reason != other.reason) return false
    return true
  }

  public override fun hashCode(): Int {
    // Cached in Message.hashCode; 0 means not computed yet
    var result = super.hashCode
    // The hash is cached in the base class's field; a computed result of exactly 0 is rebuilt on
    // each call.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + session_id.hashCode()
      result = result * 37 + reason.hashCode()
      super.hashCode = result
    }
    return result
  }

  fun copy(
    session_id: String = this.session_id,
    reason: String = this.reason,
    unknownFields: ByteString = this.unknownFields
  ): LeaveCallRequest = LeaveCallRequest(session_id, reason, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<LeaveCallRequest> = object : ProtoAdapter<LeaveCallRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      LeaveCallRequest::class, 
      "type.googleapis.com/stream.video.sfu.event.LeaveCallRequest",
      Syntax.PROTO_3, 
      null, 
      "video/sfu/event/events.proto"
    ) {
      public override fun encodedSize(`value`: LeaveCallRequest): Int {
        var size = value.unknownFields.size
        // An empty string counts as the default and adds no bytes. For example, session_id "" with
        // reason "x" sizes only tag 2.
        size += if (value.session_id != "") ProtoAdapter.STRING.encodedSizeWithTag(1, value.session_id) else 0
        size += if (value.reason != "") ProtoAdapter.STRING.encodedSizeWithTag(2, value.reason) else 0
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: LeaveCallRequest) {
        if (value.session_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.session_id)
        if (value.reason != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.reason)
        writer.writeBytes(value.unknownFields)
      }

      // The steps run in reverse order (unknown bytes, then tag 2, then tag 1) because the reverse
      // writer fills from the end; the result matches the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: LeaveCallRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.reason != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.reason)
        if (value.session_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.session_id)
      }

      // If a tag appears more than once, the last value wins. Absent tags leave the strings at "".
      public override fun decode(reader: ProtoReader): LeaveCallRequest {
        var sessionId: String = ""
        var reason: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
             1 -> sessionId = ProtoAdapter.STRING.decode(reader) 
             2 -> reason = ProtoAdapter.STRING.decode(reader) 
            else -> reader.readUnknownField(tag)
          }
        }
        return LeaveCallRequest(
          session_id = sessionId,
          reason = reason,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are cleared; session_id and reason survive redaction as they are.
      public override fun redact(`value`: LeaveCallRequest): LeaveCallRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
