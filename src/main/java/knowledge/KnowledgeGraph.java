package knowledge;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * The statements stored with an ink model, in the order they were added.
 */
public final class KnowledgeGraph {
    public final ArrayList<KnowledgeTriple> triples = new ArrayList<>();

    public final void add(KnowledgeTriple triple) {
        Intrinsics.checkNotNullParameter(triple, "triple");
        triples.add(triple);
    }

    /**
     * Every statement about the subject, in stored order.
     */
    public final List<KnowledgeTriple> getTriplesOf(String subject) {
        ArrayList<KnowledgeTriple> found = new ArrayList<>();
        for (KnowledgeTriple triple : triples) {
            if (triple.subject.equals(subject)) {
                found.add(triple);
            }
        }
        return found;
    }

    /**
     * The first statement with this subject and predicate, or null.
     */
    public static KnowledgeTriple findTriple(KnowledgeGraph graph, String subject, String predicate) {
        Intrinsics.checkNotNullParameter(graph, "graph");
        for (KnowledgeTriple triple : graph.triples) {
            if (triple.subject.equals(subject) && triple.predicate.equals(predicate)) {
                return triple;
            }
        }
        return null;
    }
}
