/*
 * Sets a view's clip bounds to a stored Rect when an animation ends; the Rect is stored as passed
 * and is not copied here.
 */
package com.renreria.notes.uicommon.animations;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Rect;
import android.view.View;

public final class ClipBoundsRestoreListener extends AnimatorListenerAdapter {

	public final View view;
	public final Rect clipBounds;

	public ClipBoundsRestoreListener(Rect clipBounds, View view) {
		this.view = view;
		this.clipBounds = clipBounds;
	}

	@Override
	public final void onAnimationEnd(Animator animation) {
		// A null Rect removes the view's clipping.
		view.setClipBounds(clipBounds);
	}
}
