package app.wikipedia

import com.renreria.notes.core.model.SemanticEntity
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope

/**
 * Resolves Wikipedia page data for a list of entities.
 *
 * Distinct entity titles are split into chunks of 10, fetched in parallel via the
 * Wikipedia API, then matched back to their page data using a case-insensitive
 * title map. The returned list only contains entities whose title resolved to
 * a real page (non-zero page ID); entities that could not be matched are excluded.
 * Returns null when none of the requests succeeded.
 *
 * @property client       Repository providing the Wikipedia API instance.
 * @property entityKey    Key of the entity context used to derive the page language.
 * @property entities     Full list of [SemanticEntity] items to enrich with wiki data.
 */
class RequestWikiTitles(
    private val client: WikiRepository,
    private val entityKey: String,
    private val entities: List<SemanticEntity>,
) {
    /** Downloads wiki page data for [entities] in parallel chunks of ten titles. */
    suspend fun requestWikiTitles(): List<SemanticEntity>? = supervisorScope {
        // Language is the key's text before the first underscore, so "en_x" gives "en". A key
        // without an underscore is used whole.
        val lang = entityKey.split("_").first()
        // Titles are deduplicated before chunking, so each is requested once. For example, 23
        // distinct titles become chunks of 10, 10 and 3.
        val jobs = entities.asSequence().map { EntityTitleSelector(it) }.filterNotNull().distinct().chunked(10)
            .map { TitleFetchLauncher(this@supervisorScope, client, lang)(it) }.toList()
        val responses = jobs.map { runCatching { it.await() } }
        // Null only when no chunk succeeded. Partial success still yields matches from the
        // successful chunks.
        if (responses.none { it.getOrNull()?.isSuccessful == true }) return@supervisorScope null

        // Keys are lowercased titles, so matching ignores case. Pages with ID 0 are dropped, and
        // if two pages share a lowercased title, the later one wins in toMap.
        val pagesByTitle = responses.flatMap { it.getOrNull()?.body()?.query?.pages?.values.orEmpty() }
            .map { it.title?.lowercase(Locale.getDefault()) to it }
            .filter { it.second.pageId != 0 }
            .toMap()

        // Output keeps the input entity order, and every entity sharing a matched title gets its
        // own copy.
        entities.mapNotNull { entity ->
            pagesByTitle[entity.wikiEntityTitle?.lowercase(Locale.getDefault())]?.let { page ->
                entity.copy(
                    wikiEntityTitle = page.title,
                    abstract = page.extract,
                    articleUrl = page.fullUrl,
                    thumbUri = page.thumbnail?.source,
                )
            }
        }
    }

    /** Returns the entity's selected Wikipedia title, or null. */
    private object EntityTitleSelector {
        operator fun invoke(entity: SemanticEntity): String? = entity.wikiEntityTitle
    }

    /** Launches an async coroutine that fetches a single chunk of titles from the API. */
    private class TitleFetchLauncher(
        private val scope: CoroutineScope,
        private val client: WikiRepository,
        private val language: String,
    ) {
        operator fun invoke(titles: List<String>) =
            scope.async(Dispatchers.IO) { WikiPageFetch(client, language, titles).fetch() }
    }
}
