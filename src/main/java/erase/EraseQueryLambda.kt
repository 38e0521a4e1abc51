package erase

/**
 * Borrows a pooled processor for one node and hands it back after processing.
 */
class EraseQueryLambda(private val owner: EraseSession) {

    suspend operator fun invoke(node: NodeEraseProcessingInfo) {
        val processor = owner.pool.take()
        processor.processStrokePart(node)
        owner.pool.release(processor)
    }
}
