/*
 * Holds one row's sparse coefficients as a singly linked list threaded through parallel arrays:
 * one slot index in variableIds, values and nextIndices describes one entry, head names the first
 * slot and -1 ends the list. Inserts keep ascending variable id order and call addToRow and raise
 * usageCount; unlinking lowers usageCount and calls removeFromRow when the caller's flag asks.
 * Slots are handed out in order, then reused from freed ones, and the arrays double when none is
 * free.
 */
package app.solver;

import java.util.Arrays;

/**
 * Maintains a linked list of variables and their values, stored in parallel arrays.
 */
public class ArrayLinkedVariables implements Row.Variables {

    /**
     * The row handed to addToRow and removeFromRow on each variable this list adds or drops.
     */
    private final Row row;
    protected final VariableCache solverVars;
    /**
     * Count of linked entries; every traversal stops after size steps as well as at a -1 link.
     */
    int size = 0;
    private int capacity = 8;
    private Variable lastVariable = null;
    /**
     * A slot whose id is -1 has been freed by remove and may be reused by the next insert.
     */
    private int[] variableIds = new int[capacity];
    private int[] nextIndices = new int[capacity];
    private float[] values = new float[capacity];
    private int head = -1;
    /**
     * Last slot handed out in order while full is false; once full, it instead holds a slot to try
     * first, set to the slot freed by the latest removal.
     */
    private int tail = -1;
    /**
     * Set once in-order slots reach the array end (put also sets it when size reaches the length);
     * cleared when the arrays grow.
     */
    private boolean full = false;

    private static float EPSILON = 0.001f;

    ArrayLinkedVariables(Row row, VariableCache solverVars) {
        this.row = row;
        this.solverVars = solverVars;
    }

    /**
     * Returns 0 for a variable not in the list, so an absent variable and a zero coefficient read
     * the same.
     */
    @Override
    public final float getValue(Variable v) {
        int current = head;
        for (int count = 0; current != -1 && count < size; current = nextIndices[current], count++) {
            if (variableIds[current] == v.id) {
                return values[current];
            }
        }
        return 0;
    }

    /**
     * Unlinks the entry for v, frees its slot with -1 and returns its coefficient, or 0 when v is
     * absent. usageCount drops on every hit, while removeFromRow is called only when
     * removeFromDefinition is true.
     */
    @Override
    public final float remove(Variable v, boolean removeFromDefinition) {
        if (lastVariable == v) {
            lastVariable = null;
        }
        if (head == -1) {
            return 0;
        }
        for (int current = head, counter = 0, previous = -1; current != -1 && counter < size; previous = current, current = nextIndices[current], counter++) {
            if (variableIds[current] == v.id) {
                if (current == head) {
                    head = nextIndices[current];
                } else {
                    nextIndices[previous] = nextIndices[current];
                }
                if (removeFromDefinition) {
                    v.removeFromRow(row);
                }
                v.usageCount--;

                size--;
                variableIds[current] = -1;
                if (full) {
                    tail = current;
                }
                return values[current];
            }
        }
        return 0;
    }

    /**
     * Calls removeFromRow on every listed variable, then resets only the list header, so the next
     * insert starts again at slot 0; stored values stay in the arrays.
     */
    @Override
    public final void clear() {
        int current = head;
        for (int count = 0; current != -1 && count < size; current = nextIndices[current], count++) {
            Variable v = solverVars.variablesById[variableIds[current]];
            if (v != null) {
                v.removeFromRow(row);
            }
        }
        head = -1;
        tail = -1;
        full = false;
        size = 0;
    }

    /**
     * Adds diff to v's coefficient, inserting or unlinking the entry as needed, with magnitudes
     * under EPSILON treated as zero. Example: a stored 0.5 plus a diff of -0.4996 gives 0.0004,
     * which is snapped to 0 and the entry is unlinked; a diff of 0.0005 on its own changes
     * nothing.
     */
    @Override
    public void addToVariable(Variable v, float diff, boolean removeFromRow) {
        if (diff > -EPSILON && diff < EPSILON) {
            return;
        }
        if (head == -1) {
            head = 0;
            values[head] = diff;
            variableIds[head] = v.id;
            nextIndices[head] = -1;
            v.usageCount++;
            v.addToRow(row);
            size++;
            if (!full) {
                tail++;
                if (tail >= (variableIds.length)) {
                    full = true;
                    tail = variableIds.length - 1;
                }
            }
            return;
        }
        int current = head;
        int counter = 0;
        int previous = -1;
        while (current != -1 && counter < size) {
            if (variableIds[current] == v.id) {
                float value1 = values[current] + diff;
                if (value1 > -EPSILON && value1 < EPSILON) {
                    value1 = 0;
                }
                values[current] = value1;
                // A coefficient that reaches zero leaves the list and lowers usageCount;
                // removeFromRow runs only when removeFromRow is true.
                if (value1 == 0) {
                    if (current == head) {
                        head = nextIndices[current];
                    } else {
                        nextIndices[previous] = nextIndices[current];
                    }
                    if (removeFromRow) {
                        v.removeFromRow(row);
                    }
                    if (full) {
                        tail = current;
                    }
                    v.usageCount--;
                    size--;
                }
                return;
            }
            // previous ends as the last node with a smaller id, so linking the new entry after it
            // keeps ascending id order; when it stays -1 the new id is the smallest and becomes
            // head.
            if (variableIds[current] < v.id) {
                previous = current;
            }
            current = nextIndices[current];
            counter++;
        }
        // Slot choice: the next in-order slot, or when full the tail slot if free; else a scan for
        // a -1 slot while size is below the length, else growth. Example with capacity 8, all
        // used, tail 7: removing slot 3 sets tail to 3, the next insert reuses it, and the one
        // after doubles to 16 and uses slot 8.
        int availableIndice = tail + 1;
        if (full) {
            if (variableIds[tail] != -1) {
                availableIndice = variableIds.length;
            } else {
                availableIndice = tail;
            }
        }
        if (availableIndice >= variableIds.length && size < variableIds.length) {
            for (int i = 0; i < variableIds.length; i++) {
                if (variableIds[i] == -1) {
                    availableIndice = i;
                    break;
                }
            }
        }
        // Growth doubles capacity, copies the three arrays and uses the first new slot; tail is
        // set one below it so the tail++ further down lands on it with full cleared.
        if (availableIndice >= variableIds.length) {
            availableIndice = variableIds.length;
            capacity *= 2;
            full = false;
            tail = availableIndice - 1;
            values = Arrays.copyOf(values, capacity);
            variableIds = Arrays.copyOf(variableIds, capacity);
            nextIndices = Arrays.copyOf(nextIndices, capacity);
        }
        variableIds[availableIndice] = v.id;
        values[availableIndice] = diff;
        if (previous != -1) {
            nextIndices[availableIndice] = nextIndices[previous];
            nextIndices[previous] = availableIndice;
        } else {
            nextIndices[availableIndice] = head;
            head = availableIndice;
        }
        v.usageCount++;
        v.addToRow(row);
        size++;
        if (!full) {
            tail++;
        }
        if (tail >= variableIds.length) {
            full = true;
            tail = variableIds.length - 1;
        }
    }

    /**
     * index counts positions along the list, that is ascending id order, not array slots; returns
     * null when index is not below size.
     */
    @Override
    public Variable getVariable(int index) {
        int current = head;
        for (int count = 0; current != -1 && count < size; current = nextIndices[current], count++) {
            if (count == index) {
                return solverVars.variablesById[variableIds[current]];
            }
        }
        return null;
    }

    /**
     * Sets v's coefficient to exactly value with no EPSILON check; an existing entry is
     * overwritten without touching usageCount, and a value of 0 removes the entry and calls
     * removeFromRow.
     */
    @Override
    public final void put(Variable v, float value) {
        if (value == 0) {
            remove(v, true);
            return;
        }

        if (head == -1) {
            head = 0;
            values[head] = value;
            variableIds[head] = v.id;
            nextIndices[head] = -1;
            v.usageCount++;
            v.addToRow(row);
            size++;
            if (!full) {
                tail++;
                if (tail >= (variableIds.length)) {
                    full = true;
                    tail = variableIds.length - 1;
                }
            }
            return;
        }
        int current = head;
        int counter = 0;
        int previous = -1;
        while (current != -1 && counter < size) {
            if (variableIds[current] == v.id) {
                values[current] = value;
                return;
            }
            if (variableIds[current] < v.id) {
                previous = current;
            }
            current = nextIndices[current];
            counter++;
        }
        int availableIndice = tail + 1;
        if (full) {
            if (variableIds[tail] != -1) {
                availableIndice = variableIds.length;
            } else {
                availableIndice = tail;
            }
        }
        if (availableIndice >= variableIds.length && size < variableIds.length) {
            for (int i = 0; i < variableIds.length; i++) {
                if (variableIds[i] == -1) {
                    availableIndice = i;
                    break;
                }
            }
        }
        if (availableIndice >= variableIds.length) {
            availableIndice = variableIds.length;
            capacity *= 2;
            full = false;
            tail = availableIndice - 1;
            values = Arrays.copyOf(values, capacity);
            variableIds = Arrays.copyOf(variableIds, capacity);
            nextIndices = Arrays.copyOf(nextIndices, capacity);
        }
        variableIds[availableIndice] = v.id;
        values[availableIndice] = value;
        if (previous != -1) {
            nextIndices[availableIndice] = nextIndices[previous];
            nextIndices[previous] = availableIndice;
        } else {
            nextIndices[availableIndice] = head;
            head = availableIndice;
        }
        v.usageCount++;
        v.addToRow(row);
        size++;
        if (!full) {
            tail++;
        }
        if (size >= variableIds.length) {
            full = true;
        }
        if (tail >= variableIds.length) {
            full = true;
            tail = variableIds.length - 1;
        }
    }

    @Override
    public void invert() {
        int current = head;
        for (int count = 0; current != -1 && count < size; current = nextIndices[current], count++) {
            values[current] *= -1;
        }
    }

    @Override
    public float getValueAt(int index) {
        int current = head;
        for (int count = 0; current != -1 && count < size; current = nextIndices[current], count++) {
            if (count == index) {
                return values[current];
            }
        }
        return 0;
    }

    /**
     * Substitutes otherRow's definition of its variable x: with c stored for x, x is removed and c
     * times each of otherRow's coefficients is added. Example: c = 2 and x defined as 3y - z add 6
     * to y and -2 to z. When x is absent, c is 0 and every product falls under EPSILON; c is
     * returned.
     */
    @Override
    public float updateFromRow(Row otherRow, boolean removeFromRow) {
        float value = getValue(otherRow.variable);
        remove(otherRow.variable, removeFromRow);
        Row.Variables vars = otherRow.variables;
        int numVariables = vars.getSize();
        for (int i = 0; i < numVariables; i++) {
            Variable variable = vars.getVariable(i);
            float otherValue = vars.getValue(variable);
            addToVariable(variable, value * otherValue, removeFromRow);
        }
        return value;
    }

    @Override
    public boolean hasVariable(Variable v) {
        if (head == -1) {
            return false;
        }
        int current = head;
        for (int count = 0; current != -1 && count < size; current = nextIndices[current], count++) {
            if (variableIds[current] == v.id) {
                return true;
            }
        }
        return false;
    }

    /**
     * Divides each coefficient in place; with an amount of 0 the float results become infinite or
     * NaN.
     */
    @Override
    public void divideByAmount(float amount) {
        int current = head;
        for (int count = 0; current != -1 && count < size; current = nextIndices[current], count++) {
            values[current] /= amount;
        }
    }

    @Override
    public String toString() {
        String result = "";
        for (int current = head, count = 0; current != -1 && count < size; current = nextIndices[current], count++) {
            result += " -> ";
            result += values[current] + " : ";
            result += solverVars.variablesById[variableIds[current]];
        }
        return result;
    }

    @Override
    public int getSize() {
        return size;
    }

}
