/*
 * Rejects a type of 0 with NullPointerException at construction; the static block builds three
 * instances with nonzero types when the class loads.
 */
package app.constraints2;

import java.util.Arrays;
import java.util.HashSet;

public final class ConstraintType {

	public static final int defaultType = 0;

	static {
		new ConstraintType(2);
		new ConstraintType(2, "none");
		new ConstraintType(1, "none");
	}

	public ConstraintType(int type, String...criteria) {
		// 0 stands for a missing type
		if (type == 0) {
			throw new NullPointerException("ConstraintType cannot be null");
		}
		new HashSet<>(Arrays.asList(criteria));
	}
}
