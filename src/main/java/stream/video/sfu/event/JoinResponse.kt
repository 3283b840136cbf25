/*
 * Holds one decoded join reply as an immutable proto3 message: an optional nested call state, a
 * reconnect flag, a deadline in seconds and a list of publish options, plus unknownFields, which
 * holds the raw bytes of any tags it does not recognise so they are written back out unchanged.
 * The companion ADAPTER does all the byte work. Its encodedSize and two encode methods skip fields
 * that hold their default value and write the list one element per tag 4 entry. Its decode
 * rebuilds the same shape. equals, hashCode and copy all cover the same five values.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString
import stream.video.sfu.models.CallState
import stream.video.sfu.models.PublishOption

/**
 * publish_options here is a plain constructor parameter, not a property; the stored list is the
 * separate property declared below, built from it.
 */
class JoinResponse(
  @field:WireField(
    tag = 1,
    adapter = "stream.video.sfu.models.CallState#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "callState"
  )
  val call_state: CallState? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY
  )
  val reconnected: Boolean = false,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "fastReconnectDeadlineSeconds"
  )
  val fast_reconnect_deadline_seconds: Int = 0,
  publish_options: List<PublishOption> = listOf(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<JoinResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 4,
    adapter = "stream.video.sfu.models.PublishOption#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "publishOptions"
  )
  /**
   * The caller's list is not kept as-is but passed through immutableCopyOf under its field name;
   * decode relies on this, since it hands in a mutableListOf it filled itself.
   */
  val publish_options: List<PublishOption> = immutableCopyOf("publish_options", publish_options)

  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  /**
   * Only call_state (when null) and publish_options (when empty) are left out, so a default
   * message prints as JoinResponse{reconnected=false, fast_reconnect_deadline_seconds=0}.
   */
  override fun toString(): String = ArrayList<String>().apply {
    call_state?.let { add("""call_state=$it""") }
    add("""reconnected=$reconnected""")
    add("""fast_reconnect_deadline_seconds=$fast_reconnect_deadline_seconds""")
    if (publish_options.isNotEmpty()) add("""publish_options=$publish_options""")
  }.joinToString(separator = ", ", prefix = "JoinResponse{", postfix = "}")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is JoinResponse) return false
    // unknownFields is compared first, so two messages with equal known fields but different
    // unrecognised bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (call_state != other.call_state) return false
    if (reconnected != other.reconnected) return false
    if (fast_reconnect_deadline_seconds != other.fast_reconnect_deadline_seconds) return false
    if (publish_options != other.publish_options) return false
    return true
  }

  public override fun hashCode(): Int {
    // Cached in Message.hashCode; 0 means not computed yet
    var result = super.hashCode
    // A hash that really comes out as 0 cannot be told apart from "not computed", so it is
    // recomputed on every call; a null call_state contributes 0 through Kotlin's nullable
    // hashCode.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + call_state.hashCode()
      result = result * 37 + reconnected.hashCode()
      result = result * 37 + fast_reconnect_deadline_seconds.hashCode()
      result = result * 37 + publish_options.hashCode()
      super.hashCode = result
    }
    return result
  }

  fun copy(
    call_state: CallState? = this.call_state,
    reconnected: Boolean = this.reconnected,
    fast_reconnect_deadline_seconds: Int = this.fast_reconnect_deadline_seconds,
    publish_options: List<PublishOption> = this.publish_options,
    unknownFields: ByteString = this.unknownFields
  ): JoinResponse = JoinResponse(call_state, reconnected, fast_reconnect_deadline_seconds, publish_options, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<JoinResponse> = object : ProtoAdapter<JoinResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      JoinResponse::class, 
      "type.googleapis.com/stream.video.sfu.event.JoinResponse",
      Syntax.PROTO_3, 
      null, 
      "video/sfu/event/events.proto"
    ) {
      // This must add up to exactly what encode writes. Defaults (null, false, 0) add nothing, and
      // an empty list adds 0. A message with only reconnected=true therefore sizes to its unknown
      // bytes plus one tag byte and one value byte.
      public override fun encodedSize(`value`: JoinResponse): Int {
        var size = value.unknownFields.size
        size += if (value.call_state != null) CallState.ADAPTER.encodedSizeWithTag(1, value.call_state) else 0
        size += if (value.reconnected != false) ProtoAdapter.BOOL.encodedSizeWithTag(2, value.reconnected) else 0
        size += if (value.fast_reconnect_deadline_seconds != 0) ProtoAdapter.INT32.encodedSizeWithTag(3, value.fast_reconnect_deadline_seconds) else 0
        size += PublishOption.ADAPTER.asRepeated().encodedSizeWithTag(4, value.publish_options)
        return size
      }

      // Known fields go out in tag order 1 to 4, then the kept unknown bytes are appended last.
      public override fun encode(writer: ProtoWriter, `value`: JoinResponse) {
        if (value.call_state != null) CallState.ADAPTER.encodeWithTag(writer, 1, value.call_state)
        if (value.reconnected != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.reconnected)
        if (value.fast_reconnect_deadline_seconds != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.fast_reconnect_deadline_seconds)
        PublishOption.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.publish_options)
        writer.writeBytes(value.unknownFields)
      }

      // A reverse writer builds the output back to front, so these steps run in the opposite order
      // to the forward encode and produce the same byte layout.
      public override fun encode(writer: ReverseProtoWriter, `value`: JoinResponse) {
        writer.writeBytes(value.unknownFields)
        PublishOption.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.publish_options)
        if (value.fast_reconnect_deadline_seconds != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.fast_reconnect_deadline_seconds)
        if (value.reconnected != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.reconnected)
        if (value.call_state != null) CallState.ADAPTER.encodeWithTag(writer, 1, value.call_state)
      }

      // Locals start at the proto3 defaults, so any tag missing from the input decodes to null,
      // false or 0. A repeated tag 1, 2 or 3 replaces the earlier value, while each tag 4 appends
      // one more option.
      public override fun decode(reader: ProtoReader): JoinResponse {
        var callState: CallState? = null
        var reconnected: Boolean = false
        var fastReconnectDeadlineSeconds: Int = 0
        val publishOptions = mutableListOf<PublishOption>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
             1 -> callState = CallState.ADAPTER.decode(reader) 
             2 -> reconnected = ProtoAdapter.BOOL.decode(reader) 
             3 -> fastReconnectDeadlineSeconds = ProtoAdapter.INT32.decode(reader) 
             4 -> publishOptions.add(PublishOption.ADAPTER.decode(reader)) 
            else -> reader.readUnknownField(tag)
          }
        }
        return JoinResponse(
          call_state = callState,
          reconnected = reconnected,
          fast_reconnect_deadline_seconds = fastReconnectDeadlineSeconds,
          publish_options = publishOptions,
          unknownFields = unknownFields
        )
      }

      // Drops the unknown bytes and runs the nested call state and every publish option through
      // their own redact. The two scalar fields are copied unchanged.
      public override fun redact(`value`: JoinResponse): JoinResponse = value.copy(
        call_state = value.call_state?.let(CallState.ADAPTER::redact),
        publish_options = value.publish_options.redactElements(PublishOption.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
