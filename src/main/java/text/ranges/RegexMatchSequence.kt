/*
 * Lazily splits the input into the ranges between successive matches, which nextFunction reports
 * as (index, length) pairs, and starts again from the clamped start on each iteration. With a
 * positive limit, the limit-th range takes the rest of the input.
 */
package text.ranges

internal class RegexMatchSequence(
    private val input: CharSequence,
    private val start: Int,
    private val limit: Int,
    private val nextFunction: (CharSequence, Int) -> Pair<Int, Int>?
) : Sequence<IntRange> {

    override fun iterator(): Iterator<IntRange> = iterator<IntRange> {
        var nextSearchIndex = start.coerceIn(0..input.length)
        var rangeStart = start.coerceIn(0..input.length)

        var internalCount = 0

        while (nextSearchIndex >= 0) {
            // Example: "a,b" searched from 0 with a comma matcher yields 0..0, then null yields
            // 2..2; an empty match at the end pushes the search past input.length and yields an
            // empty final range.
            if (limit > 0 && ++internalCount >= limit || nextSearchIndex > input.length) {
                yield(rangeStart..input.lastIndex)
                nextSearchIndex = -1
            } else {
                val nextInterval = nextFunction(input, nextSearchIndex)

                if (nextInterval == null) {
                    yield(rangeStart..input.lastIndex)
                    nextSearchIndex = -1
                } else {
                    val (index, length) = nextInterval

                    yield(rangeStart until index)

                    rangeStart = index + length

                    // an empty match moves the search one position on
                    nextSearchIndex = rangeStart + if (length == 0) 1 else 0
                }
            }
        }
    }
}
