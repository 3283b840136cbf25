/*
 * Read states ranked by order, mapped to and from string values.
 */
package ch.beekeeper.features.chat.xmpp.dto

enum class MessageReceiptStateDTO(private val value: String, private val order: Int) {
  NOT_READ("not-read", 0),
  PARTIALLY_READ("partially-read", 1),
  FULLY_READ("fully-read", 2),

  ;

  companion object {
    fun parse(messageReceiptState: String?): MessageReceiptStateDTO {
      // Null or unknown strings fall back to NOT_READ.
      return entries.firstOrNull { it.value == messageReceiptState } ?: NOT_READ
    }
  }

  /**
   * Strict comparison: FULLY_READ supersedes PARTIALLY_READ (2 > 1); no state supersedes itself.
   */
  fun supersedes(other: MessageReceiptStateDTO) = order > other.order

  override fun toString(): String = value
}
