/*
 * Stores a row's sparse variable coefficients as a singly linked list threaded through three
 * parallel arrays of ids, next indices and values, running from head to -1. Add and put keep the
 * list in ascending variable id order, and every walk stops after size steps as well as at -1.
 * Removal unlinks a slot and marks its id -1 for reuse, while tail and full track where the next
 * new slot comes from, doubling all three arrays when none is free. Inserting increments the
 * variable's usageCount and calls addToRow; removal through add or removeVariable decrements it
 * and calls removeFromRow only when requested.
 */
package solver;

import java.util.Arrays;

public final class ArrayRowVariables implements Row.Variables {
    public final Row row;
    public final LibraryBinding cache;

    /**
     * Current length of all three arrays, doubled together whenever no free slot is found.
     */
    public int capacity = 8;
    public int size = 0;
    /**
     * A slot counts as used only when reached from head; removeVariable marks a freed slot -1 so
     * the free-slot scan can find it.
     */
    public int[] variableIds = new int[capacity];
    public int[] nextIndices = new int[capacity];
    public float[] values = new float[capacity];
    public int head = -1;
    /**
     * Last slot handed out in sequence, starting at -1; once full is set it stays at the last
     * index until a removal points it at the freed slot.
     */
    public int tail = -1;
    /**
     * Set when tail reaches the end of the arrays; new entries then reuse a freed slot or trigger
     * growth.
     */
    public boolean full = false;

    public ArrayRowVariables(Row row, LibraryBinding cache) {
        this.row = row;
        this.cache = cache;
    }

    @Override
    public final void clear() {
        int current = head;
        int traversed = 0;

        while (current != -1 && (traversed < size)) {
            // cache.variables is indexed by variable id; null entries there are skipped.
            SolverVariable variable = ((SolverVariable[]) this.cache.variables)[this.variableIds[current]];

            if (variable != null) {
                variable.removeFromRow(row);
            }

            current = nextIndices[current];
            ++traversed;
        }

        // Only the list markers are reset: ids, values and usage counts stay in place, and the
        // next insert starts again at slot 0.
        head = -1;
        this.tail = -1;
        this.full = false;
        this.size = 0;
    }

    @Override
    public final boolean containsVariable(SolverVariable variable) {
        int current = head;
        int traversed = 0;

        if (current == -1) {
            return false;
        }

        while (current != -1 && (traversed < size)) {
            if (variableIds[current] == variable.id) {
                return true;
            }

            current = nextIndices[current];
            ++traversed;
        }

        return false;
    }

    @Override
    public final void divideAll(float value) {
        int current = head;
        int traversed = 0;

        while (current != -1 && (traversed < size)) {
            // Dividing by zero follows float rules and yields infinities or NaN.
            values[current] = (values[current] / value);
            current = nextIndices[current];
            ++traversed;
        }
    }

    @Override
    public final void addVariable(SolverVariable v, float amount, boolean removeFromRow) {
        // Amounts strictly between -0.001 and 0.001 are dropped, so adding 0.0005 changes nothing.
        if ((amount > -0.001f) && (amount < 0.001f)) {
            return;
        }

        int current = head;
        int traversed = 0;
        int lastValid = -1;

        // Empty list: the entry goes into slot 0 and becomes the whole list.
        if (current == -1) {
            head = 0;
            this.values[head] = amount;
            this.variableIds[head] = v.id;
            this.nextIndices[head] = -1;
            ++v.usageCount;
            v.addToRow(row);
            ++size;

            if (full) {
                return;
            }

            ++tail;

            if (tail < variableIds.length) {
                return;
            }

            this.full = true;
            this.tail = variableIds.length - 1;

            return;
        }

        while (current != -1 && (traversed < size)) { // Use `size` for iteration count
            int variableId = this.variableIds[current];
            int vId = v.id;

            // An existing entry is summed in place; a sum inside the near-zero band snaps to 0 and
            // the entry is unlinked, e.g. 2.0005 plus -2 leaves 0.0005, which becomes 0.
            if (variableId == vId) { // Add to existing variable
                float updatedValue = (this.values[current] + amount);

                if ((updatedValue > -0.001f) && (updatedValue < 0.001f)) {
                    updatedValue = 0.0f; // Cleanup near-zero values
                }

                this.values[current] = updatedValue;

                if (updatedValue == 0.0f) {
                    if (current == head) {
                        head = this.nextIndices[current];
                    } else {
                        // lastValid is the last visited entry with a smaller id, which in an
                        // ascending list is the predecessor.
                        this.nextIndices[lastValid] = this.nextIndices[current];
                    }

                    if (removeFromRow) {
                        v.removeFromRow(row);
                    }

                    // When full, the unlinked slot becomes the target of the next insert.
                    if (full) {
                        tail = current;
                    }

                    --v.usageCount;
                    --size;
                }

                return;
            }

            // Only smaller ids move the insertion point, so a new entry lands after the last
            // smaller one and the ascending order holds.
            if (variableId < vId) {
                lastValid = current;
            }

            current = this.nextIndices[current];
            ++traversed;
        }

        // Chooses a slot: normally the one after tail; when full, the tail slot if it was freed,
        // otherwise past the end.
        int insertPosition = tail + 1;

        if (full) {
            if (variableIds[tail] != -1) {
                insertPosition = variableIds.length;
            } else {
                insertPosition = tail;
            }
        }

        // Past the end with fewer entries than slots, the first slot marked -1 is taken instead.
        if ((insertPosition >= variableIds.length) && (size < variableIds.length)) {
            for (int i = 0; i < variableIds.length; ++i) {
                if (this.variableIds[i] == -1) {
                    insertPosition = i;
                    break;
                }
            }
        }

        // No slot available: capacity doubles, the entry goes at the old length and tail follows
        // it. Example: 8 entries in 8 slots puts the new one in slot 8 of arrays of 16, and tail
        // becomes 8.
        if (insertPosition >= variableIds.length) {
            insertPosition = variableIds.length;
            capacity *= 2;
            full = false;
            tail = (insertPosition - 1);

            this.values = Arrays.copyOf(this.values, capacity);
            this.variableIds = Arrays.copyOf(this.variableIds, capacity);
            this.nextIndices = Arrays.copyOf(this.nextIndices, capacity);
        }

        this.variableIds[insertPosition] = v.id;
        this.values[insertPosition] = amount;

        // Links after the predecessor, or makes the entry the new head when no smaller id exists.
        if (lastValid != -1) {
            this.nextIndices[insertPosition] = this.nextIndices[lastValid];
            this.nextIndices[lastValid] = insertPosition;
        } else {
            this.nextIndices[insertPosition] = head;
            this.head = insertPosition;
        }

        ++v.usageCount;
        v.addToRow(row);
        ++size;

        if (!full) {
            ++tail;
        }

        // Example: with capacity 8, tail 7 and one freed slot, the scan fills that slot, tail
        // moves to 8, is clamped back to 7 and full is set.
        if (tail >= variableIds.length) {
            full = true;
            tail = variableIds.length - 1;
        }
    }

    @Override
    public final float addRow(Row row, boolean removeFromRow) {
        // Substitutes another row into this one: this row's coefficient for that row's variable (0
        // if absent) is removed and each of the other row's terms is added scaled by it. Example:
        // holding x at 2 and given a row for x with y at 3, x is dropped and y gains 6.
        float value = getVariableValue(row.variable);
        removeVariable(row.variable, removeFromRow);
        Row.Variables variables = row.variables;
        int tempSize = variables.getSize();

        // With a coefficient of 0 every scaled term falls in the near-zero band and nothing is
        // added.
        for (int i = 0; i < tempSize; ++i) {
            SolverVariable variable = variables.getVariable(i);
            addVariable(variable, variables.getVariableValue(variable) * value, removeFromRow);
        }

        return value;
    }

    @Override
    public final int getSize() {
        return size;
    }

    @Override
    public final float getValueAt(int idx) {
        int current = head;
        int traversed = 0;

        while (current != -1 && (traversed < size)) {
            // Positions count along the linked order, not slot indices; a position past the end
            // returns 0.
            if (traversed == idx) {
                return values[current];
            }

            current = nextIndices[current];
            ++traversed;
        }

        return 0.0f;
    }

    @Override
    public final float getVariableValue(SolverVariable variable) {
        int current = head;
        int traversed = 0;

        while (current != -1 && (traversed < size)) {
            if (variableIds[current] == variable.id) {
                return values[current];
            }

            current = nextIndices[current];
            ++traversed;
        }

        return 0.0f;
    }

    @Override
    public final void invert() {
        int current = head;
        int traversed = 0;

        while (current != -1 && (traversed < size)) {
            this.values[current] *= -1.0f;
            current = nextIndices[current];
            ++traversed;
        }
    }

    @Override
    public final SolverVariable getVariable(int idx) {
        int current = head;
        int traversed = 0;

        while (current != -1 && (traversed < size)) {
            if (traversed == idx) {
                return ((SolverVariable[]) cache.variables)[this.variableIds[current]];
            }

            current = nextIndices[current];
            ++traversed;
        }

        return null;
    }

    @Override
    public final float removeVariable(SolverVariable variable, boolean removeFromRow) {
        int current = head;
        int traversed = 0;
        int lastValid = -1;

        if (current == -1) {
            return 0.0f;
        }

        while (current != -1 && (traversed < size)) {
            if (this.variableIds[current] == variable.id) {
                if (current == head) {
                    head = nextIndices[current];
                } else {
                    this.nextIndices[lastValid] = this.nextIndices[current];
                }

                if (removeFromRow) {
                    variable.removeFromRow(row);
                }

                --variable.usageCount;
                --size;
                // Marking the slot -1 lets the free-slot scan in add and put reuse it.
                variableIds[current] = -1;

                if (full) {
                    tail = current;
                }

                // Returns the removed coefficient; an absent variable yields 0 with nothing
                // changed.
                return values[current];
            }

            lastValid = current;
            current = nextIndices[current];
            ++traversed;
        }

        return 0.0f;
    }

    @Override
    public final void putVariable(SolverVariable var, float value) {
        // Unlike addVariable, only an exact 0 removes; any other value, however small, is stored
        // as given.
        if (value == 0.0f) {
            removeVariable(var, true);
            return;
        }

        int current = head;
        int traversed = 0;
        int lastValid = -1;

        if (current == -1) {
            head = 0;
            this.values[head] = value;
            this.variableIds[head] = var.id;
            this.nextIndices[head] = -1;
            ++var.usageCount;
            var.addToRow(row);
            ++size;

            if (full) {
                return;
            }

            ++tail;

            if (tail < variableIds.length) {
                return;
            }

            this.full = true;
            this.tail = variableIds.length - 1;

            return;
        }

        while (current != -1 && (traversed < size)) {
            if (this.variableIds[current] == var.id) {
                // Overwrites rather than sums, leaving usage count and row membership unchanged.
                values[current] = value;
                return;
            }

            if (this.variableIds[current] < var.id) {
                lastValid = current;
            }

            current = nextIndices[current];
            ++traversed;
        }

        int idx = tail + 1;

        if (full) {
            if (variableIds[tail] != -1) {
                idx = variableIds.length;
            } else {
                idx = tail;
            }
        }

        if ((idx >= variableIds.length) && (size < variableIds.length)) {
            for (int i = 0; i < variableIds.length; ++i) {
                if (this.variableIds[i] == -1) {
                    idx = i;
                    break;
                }
            }
        }

        if (idx >= variableIds.length) {
            idx = variableIds.length;
            capacity *= 2;
            full = false;
            tail = (idx - 1);
            values = Arrays.copyOf(values, capacity);
            this.variableIds = Arrays.copyOf(this.variableIds, capacity);
            this.nextIndices = Arrays.copyOf(this.nextIndices, capacity);
        }

        this.variableIds[idx] = var.id;
        this.values[idx] = value;

        if (lastValid != -1) {
            this.nextIndices[idx] = this.nextIndices[lastValid];
            this.nextIndices[lastValid] = idx;
        } else {
            this.nextIndices[idx] = head;
            this.head = idx;
        }

        ++var.usageCount;
        var.addToRow(row);
        ++size;

        if (!full) {
            ++tail;
        }

        // Using every slot also sets full, so the next insert looks for a freed slot or grows the
        // arrays.
        if (size >= variableIds.length) {
            full = true;
        }

        if (tail >= variableIds.length) {
            full = true;
            tail = variableIds.length - 1;
        }
    }

    @Override
    public final String toString() {
        int current = head;
        int traversed = 0;
        String str = "";

        while (current != -1 && (traversed < size)) {
            // Appends " -> value : variable" for each entry in list order.
            str = new StringBuilder(new StringBuilder(str + " -> ").append(values[current]).append(" : ").toString())
                    .append(((SolverVariable[]) cache.variables)[variableIds[current]]).toString();
            current = nextIndices[current];
            ++traversed;
        }

        return str;
    }
}
