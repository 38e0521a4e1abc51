/*
 * Models an immutable statement whose three non-null strings are checked at construction and
 * compared by value, so triples can serve as keys in hash-based sets and maps.
 */
package knowledge;

import kotlin.jvm.internal.Intrinsics;

/**
 * One statement of an ink model's knowledge graph: subject, predicate and the value they point
 * to (a literal or another subject's URI).
 */
public final class KnowledgeTriple {
    public final String subject;
    public final String predicate;
    public final String value;

    public KnowledgeTriple(String subject, String predicate, String value) {
        // Each check throws before any field is set and names the parameter that was null.
        Intrinsics.checkNotNullParameter(subject, "subject");
        Intrinsics.checkNotNullParameter(predicate, "predicate");
        Intrinsics.checkNotNullParameter(value, "value");
        this.subject = subject;
        this.predicate = predicate;
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof KnowledgeTriple)) {
            return false;
        }
        KnowledgeTriple that = (KnowledgeTriple) other;
        // Value equality over all three fields, yet KnowledgeGraph.add still stores two such equal
        // triples twice.
        return subject.equals(that.subject) && predicate.equals(that.predicate) && value.equals(that.value);
    }

    @Override
    public int hashCode() {
        // Combines the three hashes in field order with multiplier 31, which is consistent with
        // equals.
        int result = subject.hashCode();
        result = 31 * result + predicate.hashCode();
        return 31 * result + value.hashCode();
    }

    @Override
    public String toString() {
        return "KnowledgeTriple(subject=" + subject + ", predicate=" + predicate + ", value=" + value + ")";
    }
}
