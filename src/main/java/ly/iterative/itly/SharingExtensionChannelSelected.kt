package ly.iterative.itly

/**
 * A channel is chosen in the sharing extension
 */
public class SharingExtensionChannelSelected(
  channel: Channel,
) : Event(
  name = "Sharing Extension Channel Selected",
  properties = mapOf(
    "Channel" to channel.value,
  ),
  id = "9646e80a-c714-458b-a574-945d050acc66",
  version = "2.0.0",
) {
  /**
   * The value string, not the constant name, is sent as "Channel", so "Stream" and "Chat" must
   * stay stable.
   */
  public enum class Channel(public val value: String) {
    STREAM("Stream"),
    CHAT("Chat")
  }
}
