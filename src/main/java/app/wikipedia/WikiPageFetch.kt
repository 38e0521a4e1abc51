package app.wikipedia

/**
 * Holds the parameters for a single Wikipedia API page fetch.
 *
 * @property client   Repository exposing the [WikiServiceApi] and thumbnail width.
 * @property language Wikipedia language code.
 * @property titles   Article titles to include in this request.
 */
class WikiPageFetch(
    private val client: WikiRepository,
    private val language: String,
    private val titles: List<String>,
) {
    /** Executes the API call and returns its response. */
    suspend fun fetch() = client.api.fetchPage(
        language,
        titles.joinToString("|").replace(' ', '_'),
        client.thumbnailWidth.toString(),
        "query", "json", "pageimages|extracts|info",
        "url", "original|thumbnail", "1", "1", "1"
    )
}
