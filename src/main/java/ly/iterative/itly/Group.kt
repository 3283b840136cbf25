/*
 * Event with no properties, named "group", and two fixed strings; nothing varies per instance.
 */
package ly.iterative.itly

class Group : Event("group", emptyMap(), "group", "492.0.0")
