/*
 * Gives the name UpdateNotificationPublisherQueueLazy to a Lazy holding the update queue.
 */
package ch.beekeeper.sdk.ui.pushnotifications

internal typealias UpdateNotificationPublisherQueueLazy = Lazy<UpdateNotificationPublisherQueue>
