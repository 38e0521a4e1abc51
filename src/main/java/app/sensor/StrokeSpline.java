/*
 * Identified stroke entity that ties a spline to an optional style, linked entity, anchor index,
 * sensor mapping list, order and state. Equality compares every field while the hash uses only the
 * id, so the mutable fields can change without moving the object within hash-based collections.
 */
package app.sensor;

import com.google.protobuf.Internal;

import app.identity.EntityId;
import app.identity.IdentifiedEntity;

import app.entity.Precisions;

import app.ink.spline.Spline;

import kotlin.jvm.internal.Intrinsics;

import app.brush2.Style;

import java.util.ArrayList;
import java.util.List;

public final class StrokeSpline extends IdentifiedEntity {
  public final Spline spline;
  public final Style sensorConfig;
  public EntityId linkedId;
  public Integer anchorIndex;
  public List<Integer> sensorMapping;
  public int order;
  public Precisions state;

  public StrokeSpline(EntityId id,
      Spline spline,
      Style sensorConfig,
      EntityId linkedId,
      Integer anchorIndex,
      List<Integer> sensorMapping,
      int order,
      Precisions state) {
    super(id);
    // Only id, spline and sensorMapping are required to be non-null; the style, link, anchor and
    // state may be null.
    Intrinsics.checkNotNullParameter(id, "id");
    Intrinsics.checkNotNullParameter(spline, "spline");
    Intrinsics.checkNotNullParameter(sensorMapping, "sensorDataMapping");
    this.spline = spline;
    this.sensorConfig = sensorConfig;
    this.linkedId = linkedId;
    this.anchorIndex = anchorIndex;
    this.sensorMapping = sensorMapping;
    this.order = order;
    this.state = state;
  }

  // Uses defaults for the arguments whose bit is set in mask.
  public StrokeSpline(EntityId id, Spline spline, Style sensorConfig, EntityId linkedId,
      Integer anchorIndex, Internal.IntList sensorMapping, int order, int mask) {
    // Bits 4, 8, 16, 32 and 64 select, in that order, a null style, a null link, a null anchor, a
    // new empty list and order 0; id and spline are always taken as given, and state is always
    // null. For mask 36 (4|32) the style becomes null and the mapping becomes a fresh empty list.
    this(id,
        spline,
        (mask & 4) != 0 ? null : sensorConfig,
        (mask & 8) != 0 ? null : linkedId,
        (mask & 16) != 0 ? null : anchorIndex,
        (mask & 32) != 0 ? new ArrayList()
            : sensorMapping,
        (mask & 64) != 0 ? 0
            : order,
        null);
  }

  @Override
  public final boolean equals(Object other) {
    if (other == null) {
      return false;
    } else if (Intrinsics.areEqual(StrokeSpline.class, other.getClass())
        ^ true) {
      return false;
    } else {
      StrokeSpline that = (StrokeSpline) other;
      if (Intrinsics.areEqual(this.getId(), that.getId()) ^ true) {
        return false;
      } else if (Intrinsics.areEqual(this.spline, that.spline) ^ true) {
        return false;
      } else if (Intrinsics.areEqual(this.sensorConfig, that.sensorConfig) ^ true) {
        return false;
      } else if (Intrinsics.areEqual(this.linkedId, that.linkedId) ^ true) {
        return false;
      } else if (Intrinsics.areEqual(this.anchorIndex, that.anchorIndex) ^ true) {
        return false;
      } else if (Intrinsics.areEqual(this.sensorMapping, that.sensorMapping) ^ true) {
        return false;
      } else if (this.order != that.order) {
        return false;
      } else if (Intrinsics.areEqual(this.state, that.state) ^ true) {
        return false;
      } else {
        return true;
      }
    }
  }

  @Override
  public final int hashCode() {
    // Consistent with equals because equal objects share an id; two splines with the same id but
    // different data collide in hash tables without being equal.
    return this.getId().hashCode();
  }
}
