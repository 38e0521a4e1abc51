package ink.node;

import app.identity.EntityId;
import ink.model2.InkModel;

import qf.i_2;

public abstract class ModelNode extends TreeNode {

  public ModelNode(EntityId id) {
    super(id);
    i_2.h(id, "id");
  }

  /**
   * Subclasses decide what insert means. StrokeNode adds when it is true and otherwise only checks
   * presence.
   */
  public abstract void applyToModel(InkModel inkModel, boolean insert);

}
