package app.forceupdate

/**
 * A dotted version number ("1.12.1"), compared part by part; a missing part counts as 0.
 */
class AppVersion(private val parts: List<Int>) : Comparable<AppVersion> {

    override fun compareTo(other: AppVersion): Int {
        for (i in 0 until maxOf(parts.size, other.parts.size)) {
            val diff = parts.getOrElse(i) { 0 }.compareTo(other.parts.getOrElse(i) { 0 })
            if (diff != 0) return diff
        }
        return 0
    }

    companion object {
        fun parse(version: String): AppVersion =
            AppVersion(version.trim().split('.').map { it.trim().toIntOrNull() ?: 0 })
    }
}
