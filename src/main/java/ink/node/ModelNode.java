/*
 * Tree node that can be applied to an InkModel, with insert choosing the mode; the id reaches the
 * parent before its null check runs.
 */
package ink.node;

import app.identity.EntityId;
import ink.model2.InkModel;

import kotlin.jvm.internal.Intrinsics;

public abstract class ModelNode extends TreeNode {

  public ModelNode(EntityId id) {
    super(id);
    Intrinsics.checkNotNullParameter(id, "id");
  }

  public abstract void applyToModel(InkModel inkModel, boolean insert);

}
