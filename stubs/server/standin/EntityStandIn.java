package standin;

import app.uim.decode.ViewFinder;
import ink.model.InkNodeKey;
import ink.model2.InkModel;
import ink.node.TreeNode;
import knowledge.KnowledgeGraph;
import knowledge.KnowledgeTriple;

import java.io.ByteArrayOutputStream;

/**
 * Stand-in for the named-entity ("semantic ink") server (H4: cloud.example/v1/exports/ner/, the
 * contract of app.semantic.EnrichmentApi), not an entity recognizer: enrich-uim answers the ink
 * model it was sent with each recognized word of its recognition tree ("hwr") marked as a named
 * entity of the Term type, labelled and titled with the word, as the app reads entities. 401
 * without a valid access token.
 */
public final class EntityStandIn implements StandInServer.Handler {
    private final AccountStandIn account;

    EntityStandIn(AccountStandIn account) {
        this.account = account;
    }

    @Override
    public StandInServer.Reply handle(StandInServer.Call call) {
        if (account.userOf(call) == null) {
            return StandInServer.Reply.status(401);
        }
        if (!call.path.equals("enrich-uim")) {
            return StandInServer.Reply.status(404);
        }
        InkModel model = ViewFinder.decodeInkModel(call.body);
        InkNodeKey hwr = model.views.viewsByName.get("hwr");
        int entity = 0;
        for (TreeNode node : hwr == null ? java.util.List.<TreeNode>of() : hwr.tree) {
            String subject = InkToTextStandIn.subject(node);
            KnowledgeTriple word = KnowledgeGraph.findTriple(model.styles, subject, "hasContent");
            if (word != null) {
                String descriptor = "uim:ner/" + ++entity;
                model.styles.add(new KnowledgeTriple(subject, "hasNamedEntity", descriptor));
                model.styles.add(new KnowledgeTriple(descriptor, "hasProvidedOntologyType", "http://dbpedia.org/ontology/Term"));
                model.styles.add(new KnowledgeTriple(descriptor, "hasLabel", word.value));
                model.styles.add(new KnowledgeTriple(descriptor, "hasWikiEntityTitle", word.value));
                model.styles.add(new KnowledgeTriple(descriptor, "hasPart-0", subject));
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ViewFinder.writeInkModel(model, out);
        return new StandInServer.Reply(200, "application/octet-stream", out.toByteArray());
    }
}
