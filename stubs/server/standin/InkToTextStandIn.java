package standin;

import app.geometry.Rect2;
import app.identity.EntityId;
import app.ink.spline.IndexedFloatList;
import app.ink.spline.NoteUtils;
import app.ink.spline.PathPoint;
import app.uim.decode.ViewFinder;
import ink.model.InkNodeKey;
import ink.model.InkTree;
import ink.model2.InkModel;
import ink.node.StrokeNode;
import ink.node.TreeNode;
import knowledge.KnowledgeTriple;
import model.builder.NodeGroup;
import tree.TreeIterator;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * Stand-in for the ink-to-text server (H3: cloud.example/v1/exports/ink-to-text/, the contract of
 * export.ExportService), not a handwriting recognizer: enrich-wdf answers the document it was sent
 * with a recognition tree ("hwr") added to each page's ink, in which the strokes are read as words
 * in lines by their place on the page (a stroke below the line before starts a new line, each
 * stroke is one word, read by its shape: see wordFor). The to-text calls answer a Word-readable
 * document whose text names each document sent (as bytes or as download URLs of the storage
 * stand-in) with its pages and the locale asked. 401 without a valid access token; 500 to the next
 * failures enrich-wdf calls.
 */
public final class InkToTextStandIn implements StandInServer.Handler {
    private final AccountStandIn account;
    private final StorageStandIn storage;
    /** How many of the next enrich-wdf calls fail with 500, as a server in trouble does. */
    public volatile int failures;

    InkToTextStandIn(AccountStandIn account, StorageStandIn storage) {
        this.account = account;
        this.storage = storage;
    }

    @Override
    public StandInServer.Reply handle(StandInServer.Call call) throws IOException {
        if (account.userOf(call) == null) {
            return StandInServer.Reply.status(401);
        }
        switch (call.path) {
            case "renreria-doc-to-text":
                return text(List.of(Documents.describe(call.body)), call);
            case "by-url/wdfs-to-text": {
                List<String> lines = ConversionStandIn.byUrl(storage, call, false);
                return lines == null ? StandInServer.Reply.error(400, "A document URL is unknown.") : text(lines, call);
            }
            case "enrich-wdf":
                if (failures > 0) {
                    failures--;
                    return StandInServer.Reply.status(500);
                }
                return new StandInServer.Reply(200, "application/octet-stream", recognizeDocument(call.body));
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

    /** The document package with each ink file (assets/*.uim) recognized; other parts stay. */
    static byte[] recognizeDocument(byte[] document) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(document));
             ZipOutputStream zip = new ZipOutputStream(out)) {
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                byte[] bytes = StandInServer.readAll(in);
                zip.putNextEntry(new ZipEntry(entry.getName()));
                zip.write(entry.getName().endsWith(".uim") ? recognize(bytes) : bytes);
            }
        }
        return out.toByteArray();
    }

    /** Subject of the statements about a node of the recognition tree. */
    static String subject(TreeNode node) {
        return "uim:node/hwr/" + node.getId().asString();
    }

    /** The ink file with a recognition tree of lines and words over its strokes. */
    static byte[] recognize(byte[] uim) {
        InkModel model = ViewFinder.decodeInkModel(uim);
        List<StrokeNode> strokes = new ArrayList<>();
        if (model.mainLayer.root != null) {
            for (TreeIterator it = new TreeIterator(model.mainLayer.root); it.hasNext(); ) {
                TreeNode node = it.next();
                if (node instanceof StrokeNode) {
                    strokes.add((StrokeNode) node);
                }
            }
        }
        if (strokes.isEmpty() || model.views.viewsByName.containsKey("hwr")) {
            return uim;
        }
        strokes.sort(Comparator.comparingDouble(stroke -> bounds(stroke).y));
        NodeGroup root = group(model, null, "will:seg/0.3/Root", null);
        NodeGroup line = null;
        float lineBottom = -Float.MAX_VALUE;
        List<List<StrokeNode>> lines = new ArrayList<>();
        for (StrokeNode stroke : strokes) {
            Rect2 box = bounds(stroke);
            if (line == null || box.y > lineBottom) {
                line = group(model, root, "will:seg/0.3/TextLine", null);
                lines.add(new ArrayList<>());
            }
            lineBottom = Math.max(lineBottom, box.y + box.height);
            lines.get(lines.size() - 1).add(stroke);
        }
        for (int i = 0; i < lines.size(); i++) {
            NodeGroup lineGroup = (NodeGroup) root.children.get(i);
            lines.get(i).sort(Comparator.comparingDouble(stroke -> bounds(stroke).x));
            for (StrokeNode stroke : lines.get(i)) {
                NodeGroup wordGroup = group(model, lineGroup, "will:seg/0.3/WordOfStrokes", bounds(stroke));
                model.styles.add(new KnowledgeTriple(subject(wordGroup), "hasContent", wordFor(stroke)));
                wordGroup.addNode(new StrokeNode(stroke.data, null));
            }
        }
        try {
            model.views.addView(new InkNodeKey(new InkTree(root, model, "hwr")));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ViewFinder.writeInkModel(model, out);
        return out.toByteArray();
    }

    private static NodeGroup group(InkModel model, NodeGroup parent, String type, Rect2 bounds) {
        NodeGroup group = new NodeGroup(new EntityId(), bounds);
        if (parent != null) {
            parent.children.add(group);
            group.layer = parent;
        }
        model.styles.add(new KnowledgeTriple(subject(group), "@", type));
        return group;
    }

    /**
     * What a stroke reads as, by its shape: "ring" when it ends near where it began, "dash" when
     * it is at least as wide as high, else "bar".
     */
    static String wordFor(StrokeNode stroke) {
        IndexedFloatList path = stroke.data.spline.path;
        int stride = Integer.bitCount(path.index);
        int x = NoteUtils.INSTANCE.indexOfProperty(path.index, PathPoint.Property.X);
        int y = NoteUtils.INSTANCE.indexOfProperty(path.index, PathPoint.Property.Y);
        int last = path.size - stride;
        Rect2 box = bounds(stroke);
        if (Math.hypot(path.get(x) - path.get(last + x), path.get(y) - path.get(last + y)) < Math.hypot(box.width, box.height) / 4) {
            return "ring";
        }
        return box.width >= box.height ? "dash" : "bar";
    }

    /** The box around the stroke's points. */
    private static Rect2 bounds(StrokeNode stroke) {
        IndexedFloatList path = stroke.data.spline.path;
        int stride = Integer.bitCount(path.index);
        int x = NoteUtils.INSTANCE.indexOfProperty(path.index, PathPoint.Property.X);
        int y = NoteUtils.INSTANCE.indexOfProperty(path.index, PathPoint.Property.Y);
        float left = Float.MAX_VALUE, top = Float.MAX_VALUE, right = -Float.MAX_VALUE, bottom = -Float.MAX_VALUE;
        for (int i = 0; i + stride <= path.size; i += stride) {
            left = Math.min(left, path.get(i + x));
            right = Math.max(right, path.get(i + x));
            top = Math.min(top, path.get(i + y));
            bottom = Math.max(bottom, path.get(i + y));
        }
        return new Rect2(left, top, right - left, bottom - top);
    }
}
