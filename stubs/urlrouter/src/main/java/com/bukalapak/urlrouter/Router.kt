// Stands in for the com.bukalapak.urlrouter URL router (not served): path expressions with <name>, <name:regex> and * parts.
package com.bukalapak.urlrouter

import android.content.Context

class Router {

    private val maps = mutableListOf<RouterMap>()

    fun map(routerMap: RouterMap) {
        maps += routerMap
    }

    fun route(context: Context, url: String): Boolean {
        val target = url.substringBefore('#').substringBefore('?')
        for (routerMap in maps) {
            val result = routerMap.match(target) ?: continue
            routerMap.handler?.invoke(result)
            return true
        }
        return false
    }
}

class RouterMap private constructor() {

    private val prefixes = mutableListOf<String>()
    private var pattern: Regex? = null
    private val names = mutableListOf<String>()
    internal var handler: ((Result) -> Unit)? = null

    fun addExpression(expression: String): RouterMap = apply { prefixes += expression }

    fun addPath(expression: String, handler: (Result) -> Unit): RouterMap = apply {
        names.clear()
        pattern = Regex(toRegex(expression) + "/?")
        this.handler = handler
    }

    internal fun match(url: String): Result? {
        val regex = pattern ?: return null
        val candidates = (if (prefixes.isEmpty()) listOf("") else prefixes).mapNotNull { strip(it, url) }
        for (path in candidates) {
            val match = regex.matchEntire(path) ?: continue
            val variables = Variables(names.mapIndexed { index, name -> name to match.groupValues[index + 1] }.toMap())
            return Result(url, variables)
        }
        return null
    }

    private fun strip(prefix: String, url: String): String? = when {
        prefix == "*" -> SCHEME_AND_HOST.find(url)?.let { url.substring(it.value.length) } ?: url
        prefix.trimEnd('/').isEmpty() -> url
        url.startsWith(prefix.trimEnd('/')) -> url.substring(prefix.trimEnd('/').length)
        else -> null
    }

    private fun toRegex(expression: String): String {
        val out = StringBuilder()
        var i = 0
        while (i < expression.length) {
            val c = expression[i]
            when {
                c == '<' -> {
                    val end = expression.indexOf('>', i)
                    val body = expression.substring(i + 1, end)
                    names += body.substringBefore(':')
                    out.append('(').append(if (':' in body) body.substringAfter(':') else "[^/]+").append(')')
                    i = end
                }
                c == '*' -> out.append(".*")
                else -> out.append(Regex.escape(c.toString()))
            }
            i++
        }
        return out.toString()
    }

    companion object {
        private val SCHEME_AND_HOST = Regex("^[a-zA-Z][a-zA-Z0-9+.-]*://[^/]*")

        @JvmStatic
        fun builder(): RouterMap = RouterMap()
    }
}

class Result(val url: String, val variables: Variables)

class Variables(private val values: Map<String, String>) {

    fun getString(key: String): String? = values[key]

    fun getInt(key: String): Int? = values[key]?.toIntOrNull()
}
