package paging

/**
 * Told of the position picked in a paged list; position is the last one picked, -1 for none.
 */
abstract class PageListener {

    var position: Int = -1

    abstract fun onPageSelected(position: Int)
}
