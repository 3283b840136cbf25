/*
 * Event with no properties, named "identify", and two fixed strings; nothing varies per instance.
 */
package ly.iterative.itly

class Identify : Event("identify", emptyMap(), "identify", "492.0.0")
