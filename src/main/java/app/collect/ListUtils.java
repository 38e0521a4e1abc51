/*
 * Declares nothing of its own and only inherits the static helpers of CollectionsKt.
 */
package app.collect;

public class ListUtils extends CollectionsKt {
}
