package ch.beekeeper.features.chat.xmpp.dto

data class RedDot(val unreadCount: Long)
