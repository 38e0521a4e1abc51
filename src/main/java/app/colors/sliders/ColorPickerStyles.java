package app.colors.sliders;

import android.view.View;

import i0.i0_2;

import java.util.List;

import measurement.q7_2;
import measurement.r7_2;

import app.dispatch.p_2;
import app.dispatch.z1_2;

public class ColorPickerStyles implements i0_2, z1_2 {
	/**
	 * The first and last entries are equal, so the sequence ends on the color it starts with.
	 */
	public static final int[] rainbowColors = {-65536, -256, -16711936, -16711681, -16776961, -65281, -65536};
	public static final int[] orientationAttrs = {android.R.attr.orientation};
	public static final int[] viewAttrs = {android.R.attr.name, android.R.attr.id, android.R.attr.tag};
	/**
	 * Single shared instance; c and d have no effect.
	 */
	public static final ColorPickerStyles instance = new ColorPickerStyles();
	public static final int[] nameTagAttrs = {android.R.attr.name, android.R.attr.tag};

	@Override
	public void c(View v) {
	}

	@Override
	public void d() {
		// No-op
	}

	@Override
	public Object a() {
		List list = p_2.a;
		// The result is narrowed by an int cast.
		return (int) ((q7_2) r7_2.b.a()).o();
	}
}
