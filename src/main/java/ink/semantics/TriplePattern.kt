package ink.semantics

import knowledge.KnowledgeTriple

/**
 * Matches knowledge triples by subject, predicate and value; a null part matches anything.
 */
class TriplePattern(
    val subject: String?,
    val predicate: String?,
    val value: String?
) : (KnowledgeTriple) -> Boolean {

    override fun invoke(triple: KnowledgeTriple): Boolean =
        (subject == null || triple.subject == subject) &&
            (predicate == null || triple.predicate == predicate) &&
            (value == null || triple.value == value)
}
