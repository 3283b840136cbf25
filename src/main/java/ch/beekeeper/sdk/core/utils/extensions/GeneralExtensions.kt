/*
 * Small extension helpers shared across the SDK. One group runs a block and then swallows any
 * Throwable, logs it, or logs it and rethrows it. Another group applies steps to a builder chain
 * only when a condition holds, and a further set of log shortcuts tag each message with the
 * receiver's class. The rest do lookups over lists of TreeNode. All logging goes through Logging:
 * tryOrLog and logExceptionAndRethrowOnFailure use the full class name, while the level helpers
 * and logException use the simple name.
 */
package ch.beekeeper.sdk.core.utils.extensions

import android.app.Service
import android.content.Context
import ch.beekeeper.clients.shared.sdk.components.logging.DevTag
import ch.beekeeper.clients.shared.sdk.components.logging.LogTag
import ch.beekeeper.sdk.core.logging.Logging
import ch.beekeeper.sdk.core.utils.AppUtil

/**
 * Catches every Throwable, errors included, and logs it under the receiver's full class name. It
 * then returns null, so the result is nullable even when T is not.
 */
inline fun <T> Any.tryOrLog(block: () -> T) = try {
  block()
} catch (e: Throwable) {
  null.also { Logging.exception(javaClass.name, e) }
}

/**
 * Leaves no trace of the failure, so a caller cannot tell a thrown exception from a block that
 * returned null.
 */
fun <T> tryOrIgnore(block: () -> T): T? = try {
  block()
} catch (e: Throwable) {
  /* No-op */
  null
}

/**
 * Rethrows the same Throwable after logging it, so the caller still sees the failure.
 */
fun <T> Any.logExceptionAndRethrowOnFailure(forceReporting: Boolean = false, block: () -> T) = try {
  block()
} catch (e: Throwable) {
  Logging.exception(javaClass.name, e, forceReporting)
  throw e
}

/**
 * For example, b.mapIfNotNull(id) { withId(it) } returns the transformed value when id is non-null
 * and the unchanged receiver otherwise.
 */
inline fun <T, U> T.mapIfNotNull(item: U?, transformation: T.(U) -> T): T =
  if (item != null) transformation(item) else this

inline fun <T> T.applyIf(predicate: Boolean, block: T.() -> Unit): T =
  apply { if (predicate) block() }

inline fun <T, U> T.applyIfNotNull(item: U?, block: T.(U) -> Unit): T =
  apply { if (item != null) block(item) }

inline fun <T, U, V> T.applyIfNotNull(item1: U?, item2: V?, block: T.(U, V) -> Unit): T =
  apply { if (item1 != null && item2 != null) block(item1, item2) }

/**
 * Each transformation gets the previous result, in iteration order. An empty iterable returns the
 * receiver unchanged.
 */
inline fun <T, U> T.mapFor(iterable: Iterable<U>, transformation: T.(U) -> T): T =
  iterable.fold(this) { acc: T, u: U -> acc.transformation(u) }

/**
 * Always returns true after running f, so a Unit block can fill a Boolean-returning slot.
 */
inline fun consume(f: () -> Unit): Boolean {
  f()
  return true
}

fun Any.logError(message: String) =
  Logging.error(javaClass.simpleName, message)

/**
 * The tag text goes in front of the message with one space: tag "X" and message "done" give "X
 * done".
 */
fun Any.logError(tag: LogTag, message: String) =
  Logging.error(javaClass.simpleName, "${tag.tag} $message")

fun Any.logWarn(message: String) =
  Logging.warn(javaClass.simpleName, message)

fun Any.logWarn(tag: LogTag, message: String) =
  Logging.warn(javaClass.simpleName, "${tag.tag} $message")

fun Any.logInfo(message: String) =
  Logging.info(javaClass.simpleName, message)

fun Any.logInfo(tag: LogTag, message: String) =
  Logging.info(javaClass.simpleName, "${tag.tag} $message")

fun Any.logDebug(message: String) =
  Logging.debug(javaClass.simpleName, message)

fun Any.logDebug(tag: LogTag, message: String) =
  Logging.debug(javaClass.simpleName, "${tag.tag} $message")

/**
 * Nothing is logged outside debug builds.
 */
fun Any.logDev(message: String) {
  if (AppUtil.isDebugBuild()) {
    Logging.debug(javaClass.simpleName, "${DevTag.tag} $message")
  }
}

fun Any.logException(e: Throwable, forceReporting: Boolean = false) =
  Logging.exception(javaClass.simpleName, e, forceReporting)

val Service.context: Context
  get() = this

fun <T> Collection<T>.toStrings() = map { it.toString() }

fun <T : Collection<*>> T.takeUnlessEmpty() = takeUnless { it.isEmpty() }

/**
 * For [a, b, c] the calls are (null, a, b), (a, b, c), (b, c, null). One element gives (null, a,
 * null), and an empty collection gives no call. A null element is never passed as current, because
 * current?.let skips it.
 */
inline fun <reified T> Collection<T>.forEachWithPrevAndNext(operation: (T?, T, T?) -> Unit) {
  var prev: T? = null
  var current: T? = null
  for (next in this) {
    current?.let { operation(prev, it, next) }
    prev = current
    current = next
  }
  current?.let { operation(prev, it, null) }
}

/**
 * Throws NoSuchElementException when no node has the name or when the first match is not a Leaf.
 */
fun List<TreeNode>.getString(name: String) =
  getOptionalString(name) ?: throw NoSuchElementException()

fun List<TreeNode>.getOptionalString(name: String) =
  (find { it.name == name } as? TreeNode.Leaf)?.value

/**
 * Uses the first node with the name, which must be an InnerNode. Non-leaf children are dropped,
 * and the call throws NoSuchElementException if no Leaf value remains.
 */
fun List<TreeNode>.getListOfStrings(name: String) =
  ((find { it.name == name } as? TreeNode.InnerNode)?.children?.mapNotNull { (it as? TreeNode.Leaf)?.value }?.takeUnlessEmpty() ?: throw NoSuchElementException())

inline fun treeNode(pair: Pair<String, List<TreeNode>>) =
  TreeNode.InnerNode(pair.first, pair.second)

inline fun treeNode(pair: Pair<String, String>) =
  TreeNode.Leaf(pair.first, pair.second)

/**
 * For example, [3, 8, 5, 8].indexesOf { it == 8 } returns [1, 3].
 */
inline fun <T> Iterable<T>.indexesOf(predicate: (T) -> Boolean): List<Int> =
  mapIndexedNotNull { index: Int, t: T -> index.takeIf { predicate(t) } }

/**
 * True stays true and false becomes null, so the value can start a `?.let` chain.
 */
fun Boolean.trueOrNull(): Boolean? = if (this) true else null
