/*
 * Models a container block whose ordered children are keyed by Block id. Layout defaults to
 * ABSOLUTE with START_LEFT justification and a nullable grid column count. addChild refuses a
 * second child with an id already present, getChildById and removeChildById look children up by
 * id, and removeChild matches through the list's equals-based contains. getChildren and
 * setChildren expose and replace the live list, so changes made through them skip the duplicate-id
 * check.
 */
package com.renreria.document.models;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.Intrinsics;

public final class GroupBlock extends Block {

    private JustifyContentType justifyContentType = JustifyContentType.START_LEFT;
    private LayoutType layoutType = LayoutType.ABSOLUTE;
    private List<Block> children = new ArrayList<>();
    private Integer gridColumnsCount;

    /**
     * getValue returns the explicit numeric code given here, which stays the same if constants are
     * reordered, unlike ordinal().
     */
    public static enum LayoutType {
        ABSOLUTE(0),
        FLEX(1),
        GRID(2);
        
        private final int value;

        LayoutType(int i) {
            this.value = i;
        }

        public final int getValue() {
            return this.value;
        }
    }

    public static enum JustifyContentType {
        START_LEFT(0),
        CENTER(1),
        DISTRIBUTE_EVENLY(2);

        private final int value;

        JustifyContentType(int i) {
            this.value = i;
        }

        public final int getValue() {
            return this.value;
        }
    }

    /**
     * Scans every existing child comparing ids with equals, so a different Block object carrying a
     * reused id is rejected with IllegalArgumentException and the list is left unchanged. Example:
     * with children a and b, adding a new block with id b throws, while one with id c is appended
     * at the end.
     */
    public final void addChild(Block block) {
        Intrinsics.checkNotNullParameter(block, "child");
        List<Block> list = this.children;
        boolean z = false;
        // An empty list skips the scan and the child is added directly.
        if (!(list instanceof Collection) || !list.isEmpty()) {
            for (Block id : list) {
                if (Intrinsics.areEqual(id.getId(), block.getId())) {
                    z = true;
                    break;
                }
            }
        }
        if (z) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("Group block with id ");
            stringBuilder.append(getId());
            stringBuilder.append(" contains child with id ");
            stringBuilder.append(block.getId());
            throw new IllegalArgumentException(stringBuilder.toString());
        }

        this.children.add(block);
    }

    /**
     * Returns the first child whose id equals the argument, in list order; no match throws
     * NoSuchElementException rather than returning null.
     */
    public final Block getChildById(String str) {
        Intrinsics.checkNotNullParameter(str, "id");
        Iterator<Block> it = this.children.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (Intrinsics.areEqual(((Block) next).getId(), str)) {
                return (Block) next;
            }
        }
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }

    public final List<Block> getChildren() {
        return this.children;
    }

    public final Integer getGridColumnsCount() {
        return this.gridColumnsCount;
    }

    public final JustifyContentType getJustifyContentType() {
        return this.justifyContentType;
    }

    public final LayoutType getLayoutType() {
        return this.layoutType;
    }

    /**
     * List.contains and remove compare with equals rather than by id, so a different object that
     * merely shares an id may not be found and then NoSuchElementException is thrown. Only the
     * first equal occurrence is removed.
     */
    public final void removeChild(Block block) {
        Intrinsics.checkNotNullParameter(block, "child");
        if (this.children.contains(block)) {
            this.children.remove(block);
            return;
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Group block with id ");
        stringBuilder.append(getId());
        stringBuilder.append(" does not contain child with id ");
        stringBuilder.append(block.getId());
        throw new NoSuchElementException(stringBuilder.toString());
    }

    /**
     * Finds the first child with a matching id, then removes that exact object; no match throws
     * NoSuchElementException naming both the group id and the requested id.
     */
    public final void removeChildById(String str) {
        Intrinsics.checkNotNullParameter(str, "id");
        List<Block> list = this.children;
        Block block = null;

        for (Block next : list) {

            if (Intrinsics.areEqual(next.getId(), str)) {
                block = next;
                break;
            }
        }

        if (block == null) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("Group block with id ");
            stringBuilder.append(getId());
            stringBuilder.append(" does not contain child with id ");
            stringBuilder.append(str);
            throw new NoSuchElementException(stringBuilder.toString());
        }
        this.children.remove(block);
    }

    public final void setChildren(List<Block> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.children = list;
    }

    public final void setGridColumnsCount(Integer num) {
        this.gridColumnsCount = num;
    }

    public final void setJustifyContentType(JustifyContentType justifyContentType) {
        Intrinsics.checkNotNullParameter(justifyContentType, "<set-?>");
        this.justifyContentType = justifyContentType;
    }

    public final void setLayoutType(LayoutType layoutType) {
        Intrinsics.checkNotNullParameter(layoutType, "<set-?>");
        this.layoutType = layoutType;
    }
}
