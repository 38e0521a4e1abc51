/*
 * Merges the column definitions from every cols array of a worksheet into a single sorted set
 * without overlaps, then replaces those arrays with one new cols element. Each incoming column
 * range is compared with the overlapping entries already kept. Overlapping parts get the incoming
 * column's properties, while the uncovered left and right parts keep the properties of whichever
 * column extends further that way. The static helpers build the new columns inside the new element
 * and copy only the attributes that are set.
 */
package app.spreadsheet;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;
import java.util.NavigableSet;
import java.util.TreeSet;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTCol;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTCols;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTWorksheet;

import colsort.ColumnComparator;
import ranges.RangeOverlap;
import schematypes.TypeLoader;
import schematypes.TypeLoaders;

public final class ColumnMerger {
	public CTWorksheet worksheet;

	public ColumnMerger(CTWorksheet worksheet) {
		this.worksheet = worksheet;
		// Kept sorted by ColumnComparator; the lower and tailSet lookups below depend on that
		// order.
		TreeSet<CTCol> allCols = new TreeSet<>(ColumnComparator.INSTANCE);

		// the type loader is cached in a soft reference and recreated once it was collected
		TypeLoader typeLoader;
		// Locking on the holder class means only one thread rebuilds the soft-referenced loader
		// after it has been collected.
		synchronized (CTCols.a_2.class) {
			SoftReference<TypeLoader> cached = CTCols.a_2.a;
			if (cached == null) {
				typeLoader = null;
			} else {
				typeLoader = cached.get();
			}
			if (typeLoader == null) {
				typeLoader = TypeLoaders.forClassLoader(CTCols.class.getClassLoader());
				CTCols.a_2.a = new SoftReference<>(typeLoader);
			}
		}
		// Every column created below belongs to newCols, which finally receives the whole sorted
		// set.
		CTCols newCols = (CTCols) typeLoader.newInstance(CTCols.type, null);
		CTCols[] cols = worksheet.getColsArray();
		int count = cols.length;
		for (int i = 0; i < count; i++) {
			for (CTCol newColRange : cols[i].getColList()) {
				// If the nearest lower column overlaps the new range, the scan starts at it;
				// otherwise it starts just after it; with no lower column the whole set is
				// scanned.
				CTCol less = allCols.lower(newColRange);
				NavigableSet<CTCol> intersect = less == null
						? allCols
						: allCols.tailSet(less, RangeOverlap.overlapType(columnRange(less), columnRange(newColRange)) != -1);
				List<CTCol> greater = new ArrayList<>();
				// The scan stops at the first column that does not overlap, assuming overlapping
				// columns sit next to each other in sort order.
				for (CTCol possibleIntersect : intersect) {
					if (RangeOverlap.overlapType(columnRange(newColRange), columnRange(possibleIntersect)) != -1) {
						greater.add(possibleIntersect);
					} else {
						break;
					}
				}

				// With no overlap, the range and properties are simply copied into a new column.
				if (greater.isEmpty()) {
					CTCol newCol = newCols.addNewCol();
					newCol.setMin(newColRange.getMin());
					newCol.setMax(newColRange.getMax());
					copyColumnProperties(newColRange, newCol);
					allCols.add(newCol);
				} else {
					// remove all overlapping columns and fix their range
					allCols.removeAll(greater);
					for (CTCol col : greater) {
						long[] newRange;
						switch (RangeOverlap.overlapType(columnRange(newColRange), columnRange(col))) {
							// Each case builds the shared span from one bound of each range, or
							// takes one range whole.
							case 0:
								newRange = new long[]{columnRange(col)[0], columnRange(newColRange)[1]};
								break;
							case 1:
								newRange = new long[]{columnRange(newColRange)[0], columnRange(col)[1]};
								break;
							case 2:
								newRange = columnRange(col);
								break;
							case 3:
								newRange = columnRange(newColRange);
								break;
							default:
								newRange = new long[]{-1, -1};
						}
						CTCol actualRange = cloneColumnWithRange(newCols, col, newRange);
						// The new column's set properties override those cloned from the existing
						// one on the shared span.
						copyColumnProperties(newColRange, actualRange);
						allCols.add(actualRange);

						// fill gap
						CTCol from = col.getMin() < newColRange.getMin() ? col : newColRange;
						// Left remainder: for col 1..5 and new 3..8 with a computed range of
						// [3,5], the gap is [1,2], cloned from col because col starts lower.
						long[] gap = new long[]{Math.min(col.getMin(), newColRange.getMin()), newRange[0] - 1};
						if (gap[0] <= gap[1]) {
							CTCol gapCol = cloneColumnWithRange(newCols, from, gap);
							allCols.add(gapCol);
						}
						// handle right edge
						CTCol rightEdge = col.getMax() > newColRange.getMax() ? col : newColRange;
						// Right remainder: in the same example the edge is [6,8], cloned from the
						// new column because it ends higher; an empty range is skipped.
						long[] edge = new long[]{newRange[1] + 1, Math.max(col.getMax(), newColRange.getMax())};
						if (edge[0] <= edge[1]) {
							CTCol edgeCol = cloneColumnWithRange(newCols, rightEdge, edge);
							allCols.add(edgeCol);
						}
					}
				}
			}
		}

		// Removing from the last index down keeps the remaining indices valid.
		for (int i = count - 1; i >= 0; i--) {
			worksheet.removeCols(i);
		}
		newCols.setColArray(allCols.toArray(new CTCol[0]));
		// Adds an empty cols element, then puts newCols at index 0.
		worksheet.addNewCols();
		worksheet.setColsArray(0, newCols);
	}

	/**
	 * Adds a column to base, copies the source's bounds and set properties, then overwrites the
	 * bounds with newRange.
	 */
	public static CTCol cloneColumnWithRange(CTCols base, CTCol column, long[] newRange) {
		CTCol actualRange = base.addNewCol();
		actualRange.setMin(column.getMin());
		actualRange.setMax(column.getMax());
		copyColumnProperties(column, actualRange);
		actualRange.setMin(newRange[0]);
		actualRange.setMax(newRange[1]);
		return actualRange;
	}

	/**
	 * Copies only attributes set on the source, so attributes already on the target survive when
	 * the source leaves them unset.
	 */
	public static void copyColumnProperties(CTCol from, CTCol to) {
		if (from.isSetBestFit()) to.setBestFit(from.getBestFit());
		if (from.isSetCustomWidth()) to.setCustomWidth(from.getCustomWidth());
		if (from.isSetHidden()) to.setHidden(from.getHidden());
		if (from.isSetStyle()) to.setStyle(from.getStyle());
		if (from.isSetWidth()) to.setWidth(from.getWidth());
		if (from.isSetCollapsed()) to.setCollapsed(from.getCollapsed());
		if (from.isSetPhonetic()) to.setPhonetic(from.getPhonetic());
		if (from.isSetOutlineLevel()) to.setOutlineLevel(from.getOutlineLevel());
	}

	/**
	 * Returns a new two-element array of min and max on each call, so callers may keep it.
	 */
	public static long[] columnRange(CTCol column) {
		return new long[]{
				column.getMin(),
				column.getMax()
		};
	}
}
