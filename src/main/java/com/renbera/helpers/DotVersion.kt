package com.renbera.helpers

/**
 * A dotted version such as "1.4.2". Anything that is not numbers joined by dots reads as no
 * version (""), which is older than every version.
 */
class DotVersion(version: String?) : Comparable<DotVersion> {
    private val parts: List<Int> =
        if (version != null && version.matches(Regex("\\d+(\\.\\d+)*"))) version.split(".").map { it.toInt() } else emptyList()

    fun getVersion(): String = parts.joinToString(".")

    override fun compareTo(other: DotVersion): Int {
        for (i in 0 until maxOf(parts.size, other.parts.size)) {
            val difference = parts.getOrElse(i) { 0 } - other.parts.getOrElse(i) { 0 }
            if (difference != 0) return difference
        }
        return 0
    }
}
