/*
 * Event with no properties, named "context", and two fixed strings; nothing varies per instance.
 */
package ly.iterative.itly

class Context : Event("context", emptyMap(), "context", "492.0.0")
