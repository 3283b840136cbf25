/*
 * Base for one-way mappers that turn a T value into a Z.
 */
package ch.beekeeper.sdk.ui.utils

abstract class Converter<T, Z> {

    abstract fun convert(element: T): Z
}
