/*
 * Holds shared constant tables: packed color ints and three arrays of Android attribute IDs. It
 * also holds a single listener object whose three animator callbacks do nothing.
 */
package app.colors.sliders;

import android.view.View;

import androidx.core.view.ViewPropertyAnimatorListener;

public class ColorPickerStyles implements ViewPropertyAnimatorListener {
	/**
	 * Seven entries, and the first value is repeated as the last.
	 */
	public static final int[] rainbowColors = {-65536, -256, -16711936, -16711681, -16776961, -65281, -65536};
	public static final int[] orientationAttrs = {android.R.attr.orientation};
	public static final int[] viewAttrs = {android.R.attr.name, android.R.attr.id, android.R.attr.tag};
	/**
	 * Single shared instance; its animator callbacks have no effect.
	 */
	public static final ColorPickerStyles instance = new ColorPickerStyles();
	/**
	 * Same as viewAttrs without the id attribute, so its indexes differ: name is 0 and tag is 1.
	 */
	public static final int[] nameTagAttrs = {android.R.attr.name, android.R.attr.tag};

	@Override
	public void onAnimationStart(View v) {
	}

	@Override
	public void onAnimationEnd(View v) {
		// No-op
	}

	@Override
	public void onAnimationCancel(View v) {
	}
}
