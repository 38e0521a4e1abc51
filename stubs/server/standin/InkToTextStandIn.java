package standin;

import app.document.RenreriaDocumentConverter;
import app.ink.InkDocumentHelper;
import app.ink.spline.IndexedFloatList;
import app.sensor.StrokeSpline;
import com.renreria.document.RenreriaDocument;
import com.renreria.document.RenreriaDocumentCodec;
import ink.model.InkNodeKey;
import ink.model.InkTree;
import ink.model2.InkModel;
import ink.node.StrokeNode;
import knowledge.KnowledgeTriple;
import model.builder.NodeGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ink-to-text server (H3: cloud.example/v1/exports/ink-to-text/, the contract of
 * export.ExportService), not a handwriting recognizer: the to-text calls answer a Word-readable
 * document whose text names each document sent (as bytes or as download URLs of the storage
 * stand-in) with its pages and the locale asked; enrich-wdf answers the document it was sent with
 * each page's strokes read as words by their shape (see wordFor), in the recognition tree ("hwr"
 * view and its triples) that the app reads the text from. The document format is the app's, so it
 * is read and written with the app's own codec. 401 without a valid access token; 500 to the next
 * failures enrich-wdf calls.
 */
public final class InkToTextStandIn implements StandInServer.Handler {
    private final AccountStandIn account;
    private final StorageStandIn storage;
    /** How many of the next enrich-wdf calls fail with 500, as a server in trouble does. */
    public int failures;

    InkToTextStandIn(AccountStandIn account, StorageStandIn storage) {
        this.account = account;
        this.storage = storage;
    }

    @Override
    public StandInServer.Reply handle(StandInServer.Call call) {
        if (account.userOf(call) == null) {
            return StandInServer.Reply.status(401);
        }
        switch (call.path) {
            case "renreria-doc-to-text":
                return text(List.of(Documents.describe(call.body)), call);
            case "by-url/wdfs-to-text": {
                List<String> lines = ConversionStandIn.byUrl(storage, call);
                return lines == null ? StandInServer.Reply.error(400, "A document URL is unknown.") : text(lines, call);
            }
            case "enrich-wdf":
                if (failures > 0) {
                    failures--;
                    return StandInServer.Reply.status(500);
                }
                return new StandInServer.Reply(200, "application/octet-stream", enrich(call.body));
            default:
                return StandInServer.Reply.status(404);
        }
    }

    private static StandInServer.Reply text(List<String> documents, StandInServer.Call call) {
        List<String> lines = new ArrayList<>();
        for (String document : documents) {
            lines.add(document + ", read in " + call.query.get("locale"));
        }
        return Documents.doc(lines);
    }

    /** The document with the strokes of each page read: one text line, one word a stroke. */
    private static byte[] enrich(byte[] sent) {
        RenreriaDocument document = new RenreriaDocumentCodec().decode(sent);
        for (InkModel model : RenreriaDocumentConverter.INSTANCE.getInkModels(document)) {
            if (model == null || model.layers.strokes.isEmpty()) {
                continue;
            }
            NodeGroup root = new NodeGroup();
            NodeGroup line = attach(root, new NodeGroup());
            List<KnowledgeTriple> triples = model.styles.triples;
            triples.add(segment(root, "Root"));
            triples.add(segment(line, "TextLine"));
            for (StrokeSpline stroke : new ArrayList<>(model.layers.strokes)) {
                NodeGroup word = attach(line, new NodeGroup());
                word.addNode(new StrokeNode(stroke, null));
                triples.add(segment(word, "WordOfStrokes"));
                triples.add(new KnowledgeTriple(subject(word), "hasContent", wordFor(stroke)));
            }
            try {
                model.views.addView(new InkNodeKey(new InkTree(root, model, "hwr")));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return InkDocumentHelper.encodeDocument(document);
    }

    private static NodeGroup attach(NodeGroup parent, NodeGroup child) {
        parent.children.add(child);
        child.layer = parent;
        return child;
    }

    private static String subject(NodeGroup node) {
        return "uim:node/hwr/" + node.getId().asString();
    }

    private static KnowledgeTriple segment(NodeGroup node, String kind) {
        return new KnowledgeTriple(subject(node), "@", "will:seg/0.3/" + kind);
    }

    /**
     * What a stroke reads as, by its shape: "ring" when it ends near where it began, "dash" when
     * it is at least as wide as high, else "bar".
     */
    static String wordFor(StrokeSpline stroke) {
        IndexedFloatList path = stroke.spline.path;
        int stride = Integer.bitCount(path.index);
        float minX = Float.MAX_VALUE, minY = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (int i = 0; i + 1 < path.size; i += stride) {
            minX = Math.min(minX, path.get(i));
            maxX = Math.max(maxX, path.get(i));
            minY = Math.min(minY, path.get(i + 1));
            maxY = Math.max(maxY, path.get(i + 1));
        }
        float gap = (float) Math.hypot(path.get(0) - path.get(path.size - stride), path.get(1) - path.get(path.size - stride + 1));
        if (gap < Math.hypot(maxX - minX, maxY - minY) / 4) {
            return "ring";
        }
        return maxX - minX >= maxY - minY ? "dash" : "bar";
    }
}
