/*
 * Base for identified nodes that may belong to a NodeContainer and an InkTree, and that can build
 * a string URI naming them within the tree. buildUri needs the tree to be set on its first call
 * and then caches the result.
 */
package ink.node;

import app.identity.EntityId;
import app.identity.IdentifiedEntity;
import app.sensor.StrokeFragment;
import ink.model.InkTree;

import java.util.Arrays;
import java.util.Locale;

import model.builder.NodeContainer;
import model.builder.NodeGroup;

import kotlin.jvm.internal.Intrinsics;

public abstract class TreeNode extends IdentifiedEntity {

  /**
   * The assigned container, or null if none is assigned.
   */
  public NodeContainer layer;

  /**
   * The assigned tree, if any.
   */
  public InkTree tree;

  /** cache the uri */
  public String cachedId;

  public TreeNode(EntityId id) {
    super(id);
    Intrinsics.checkNotNullParameter(id, "id");
  }

  /**
   * The URI is built once, so later changes to tree or fragment leave the cached value as it was.
   * For a stroke in tree main with fragment points 2 to 5 and t values 0.25 to 1, the result is
   * uim:node//main, then the stroke id, then #frag=2,5,0.25000,1.00000.
   */
  public final String buildUri() {
    if (cachedId == null) {
      InkTree tree = this.tree;
      if (tree != null) {
        StringBuilder builder = new StringBuilder("uim:");

        builder.append("node" + "/");

        builder.append("/" + tree.treeName);

        if (this instanceof NodeContainer) {
          NodeContainer container = (NodeContainer) (Object) this;
          builder.append(container.getId().asString());

        } else if (this instanceof StrokeNode) {
          StrokeNode strokeNode = (StrokeNode) (Object) this;
          builder.append(strokeNode.data.getId());

          StrokeFragment curve = strokeNode.fragment;

          if (curve != null) {
            builder.append("#frag=" + curve.fromPointIndex + ',' + curve.toPointIndex);
            // The t values are added only when the fragment does not span the full 0 to 1 range,
            // and Locale.ROOT keeps the decimal point a period.
            if (curve.fromTValue != 0.0F || curve.toTValue != 1.0F) {
              String from = String.format(Locale.ROOT, "%.5f", Arrays.copyOf(new Object[] { Float.valueOf(curve.fromTValue) }, 1));
              String to = String.format(Locale.ROOT, "%.5f", Arrays.copyOf(new Object[] { Float.valueOf(curve.toTValue) }, 1));
              builder.append("," + from + "," + to);
            }
          }
        }
        String url = builder.toString();
        cachedId = url;
      } else {
        throw new IllegalArgumentException("Node must be attached to a tree ".toString() + (this instanceof StrokeNode) + " | " + (this instanceof NodeGroup));
      }
    }

    String id = cachedId;
    Intrinsics.checkNotNull(id);
    return id;
  }
}
