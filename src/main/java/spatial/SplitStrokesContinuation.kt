package spatial

import ink.stroke.NodeSelectInfo

/**
 * Each call borrows its own processor, so concurrent splits never share one processor's path
 * buffer or polygon state.
 */
suspend fun SelectWholeStrokeManipulation.SplitStrokesContinuation(splitSelection: NodeSelectInfo) {
    val processor = pool.take()
    processor.processStrokePart(splitSelection)
    pool.release(processor)
}
