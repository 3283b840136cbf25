/*
 * Event message pairing a type string with a tree payload that defaults to empty.
 */
package ch.beekeeper.features.chat.xmpp.dto

import ch.beekeeper.sdk.core.utils.extensions.TreeNode

data class EventMessageDTO(
    val type: String,
    val payload: List<TreeNode> = emptyList()
)
