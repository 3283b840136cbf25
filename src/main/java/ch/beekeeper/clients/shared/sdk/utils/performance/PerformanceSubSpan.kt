/*
 * Base for named performance sub-spans; the name is fixed at construction.
 */
package ch.beekeeper.clients.shared.sdk.utils.performance

abstract class PerformanceSubSpan(val name: String)
