package extensions

/**
 * The cloud ids held in this text, which lists them separated by commas; an empty text holds none.
 */
fun String.splitCloudIds(): List<String> = split(',').filter { it.isNotEmpty() }
