/*
 * Draws a horizontal slider for one HSV component and turns touch and key input into new component
 * values. Assigning the color through its delegate updates the fraction and gradient.
 * updateThumbPosition maps the fraction to an x position on the track, and onDraw paints the
 * gradient track with a thumb at that position. Drags and key presses go through moveThumbTo,
 * which clamps x to the track and reports the value to the HslChangeListener. onLayout sizes the
 * track, so the shader and thumb position depend on layout having run.
 */
package com.renreria.uicomponents.colors.picker.sliders;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.colors.sliders.ColorPickerStyles;

import com.renreria.notes.R;
import com.renreria.uicomponents.colors.model.HsvColor;

import styles.PaletteStyleable;

import kotlin.NoWhenBranchMatchedException;

import input.KeyAccelerator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.properties.ObservableProperty;

import kotlin.ranges.RangesKt;

import kotlin.reflect.KProperty;

public final class HsvSliderView extends View
{
	/**
	 * Delegates for radius, thumbSize, type and color, each accessed with the matching entry of
	 * properties. Their afterChange hooks redraw or resync the view.
	 */
	public final ObservableProperty radiusDelegate;
	public final ObservableProperty thumbSizeDelegate;
	public final KeyAccelerator keyAccelerator;
	public final ObservableProperty typeDelegate;
	public final ObservableProperty colorDelegate;

	public static final KProperty[] properties;
	/**
	 * Track gradient colors, set by updateGradientColors. The color observers overwrite index 1
	 * for saturation and value sliders.
	 */
	public int[] gradientColors;
	/**
	 * Current component in slider units: the track spans 0 to 360 for hue and 0 to 100 for
	 * saturation and value.
	 */
	public float fraction;
	/**
	 * Thumb x in view pixels. It starts at Float.MIN_VALUE, the smallest positive float, and
	 * onDraw clamps it into contentRect.
	 */
	public float thumbPosition;
	public float focusInset;
	public float focusStrokeWidth;
	public float strokeWidth;
	public HslChangeListener hslChangeListener;
	/**
	 * Fixed track height in pixels. Below 1, the track fills the padded height.
	 */
	public int sliderHeight;
	public ColorStateList strokeColors;
	/**
	 * Padded area that bounds the thumb. trackRect is the part of it where the gradient is drawn,
	 * possibly inset vertically.
	 */
	public final RectF contentRect;
	public final RectF trackRect;
	public Paint thumbPaint;
	public Paint strokePaint;
	public Paint trackPaint;

	/**
	 * The delegates are built before initAttributes, which reads the type and sets radius and
	 * thumb size through them. Paint flag 1 turns on anti-aliasing.
	 */
	public HsvSliderView(Context context)
	{
		super(context);
		trackPaint = new Paint(1);
		strokePaint = new Paint(1);
		thumbPaint = new Paint(1);
		trackRect = new RectF();
		contentRect = new RectF();
		thumbPosition = Float.MIN_VALUE;
		Float initialValue = 0.0F;
		radiusDelegate = new HsvSliderView$DefaultRadiusObserver(initialValue, initialValue, this);
		sliderHeight = -1;
		thumbSizeDelegate = new HsvSliderView$DefaultThumbSizeObserver(initialValue, initialValue, this);
		ColorStateList whiteColors = ColorStateList.valueOf(-1);
		Intrinsics.checkNotNullExpressionValue(whiteColors, "ColorStateList.valueOf(Color.WHITE)");
		strokeColors = whiteColors;
		keyAccelerator = new KeyAccelerator(null);
		typeDelegate = new HsvSliderView$DefaultTypeObserver(this);
		HsvColor initialValue1 = new HsvColor(0.0F, 0.0F, 0.0F);
		colorDelegate = new HsvSliderView$DefaultColorObserver(initialValue1, initialValue1, this);
		this.initAttributes((AttributeSet)null);
	}

	public final HslChangeListener getHslChangeListener()
	{
		return hslChangeListener;
	}



	public final void setHslChangeListener(HslChangeListener listener)
	{
		hslChangeListener = listener;
	}

	public final int getSliderHeight()
	{
		return sliderHeight;
	}

	public final void setSliderHeight(int sliderHeight)
	{
		this.sliderHeight = sliderHeight;
	}


	/**
	 * Same setup as the other constructor, but using the Attr observers and passing the given
	 * attributes to initAttributes.
	 */
	public HsvSliderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.trackPaint = new Paint(1);
		this.strokePaint = new Paint(1);
		this.thumbPaint = new Paint(1);
		this.trackRect = new RectF();
		this.contentRect = new RectF();
		this.thumbPosition = Float.MIN_VALUE;
		Float initialValue = 0.0F;
		this.radiusDelegate = new HsvSliderView$AttrRadiusObserver(initialValue, initialValue, this);
		this.sliderHeight = -1;
		this.thumbSizeDelegate = new HsvSliderView$AttrThumbSizeObserver(initialValue, initialValue, this);
		ColorStateList whiteColors = ColorStateList.valueOf(-1);
		Intrinsics.checkNotNullExpressionValue(whiteColors, "ColorStateList.valueOf(Color.WHITE)");
		this.strokeColors = whiteColors;
		this.keyAccelerator = new KeyAccelerator(null);
		this.typeDelegate = new HsvSliderView$AttrTypeObserver(this);
		HsvColor initialValue1 = new HsvColor(0.0F, 0.0F, 0.0F);
		this.colorDelegate = new HsvSliderView$AttrColorObserver(initialValue1, initialValue1, this);
		this.initAttributes(attrs);
	}

	/**
	 * Pixels per slider unit, which is the base size of one key step. A 720-pixel hue track gives
	 * 2 pixels per degree, and a 200-pixel saturation track gives 2 pixels per percent.
	 */
	private float getSliderStep() {
		float step;
		float width;
		switch(this.getType().ordinal()) {
			case 0:
				width = this.trackRect.width();
				step = width / 360.0F;
				break;
			case 1:
			case 2:
				width = this.trackRect.width();
				step = width / 100.0F;
				break;
			default:
				throw new NoWhenBranchMatchedException();
		}

		return step;
	}

	/**
	 * Thumb fill: the pure hue for a hue slider, hue and saturation at full value for a saturation
	 * slider, and the exact color for a value slider.
	 */
	private int getColorForPointer(){
		int pointerColor;
		switch(this.getType().ordinal()) {
			case 0:
				pointerColor = (new HsvColor(this.getColor().hue, 1.0F, 1.0F)).toColorInt();
				break;
			case 1:
				pointerColor = (new HsvColor(this.getColor().hue, this.getColor().saturation, 1.0F)).toColorInt();
				break;
			case 2:
				pointerColor = this.getColor().toColorInt();
				break;
			default:
				throw new NoWhenBranchMatchedException();
		}

		return pointerColor;
	}


	public final void initAttributes(AttributeSet attrs) {
		this.setClickable(true);
		this.setFocusable(true);
		// Layer type 1 is a software layer. In edit mode, no paint is given for it.
		this.setLayerType(1, this.isInEditMode() ? null : this.trackPaint);

		// Filled first so that later shader and color updates find the array set. The stroke
		// colors fall back to white when the resource gives null.
		this.updateGradientColors(this.getType());
		Intrinsics.checkNotNullExpressionValue(this.getContext(), "context");
		ColorStateList thumbStroke = ContextCompat.getColorStateList(this.getContext(), R.color.slider_thumb_stroke);

		if(thumbStroke == null){
			thumbStroke = ColorStateList.valueOf(-1);
			Intrinsics.checkNotNullExpressionValue(thumbStroke, "ColorStateList.valueOf(Color.WHITE)");
		}

		this.strokeColors = thumbStroke;
		Resources resources = this.getResources();
		Intrinsics.checkNotNullExpressionValue(resources, "resources");
		// Unit 1 is dip, so this is 3 dp converted to pixels.
		this.strokeWidth = TypedValue.applyDimension(1, 3.0F, resources.getDisplayMetrics());
		Paint paint = this.strokePaint;
		paint.setColor(this.strokeColors.getDefaultColor());
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(this.strokeWidth);
		resources = this.getResources();
		Intrinsics.checkNotNullExpressionValue(resources, "resources");
		this.thumbPaint.setShadowLayer(TypedValue.applyDimension(1, 3.0F, resources.getDisplayMetrics()), 0.0F, 0.0F, -7829368);
		// Index 0 is the corner radius (default 0), 1 is the track height (default -1) and 2 is
		// the thumb size (default from a dimension resource). The array must be recycled only
		// after all three are read.
		TypedArray array = this.getContext().obtainStyledAttributes(attrs, PaletteStyleable.HsvSliderView);
		this.setRadius((float)array.getDimensionPixelSize(0, 0));
		this.sliderHeight = array.getDimensionPixelSize(1, -1);
		this.setThumbSize(array.getDimension(2, this.getResources().getDimension(R.dimen.hsv_slider_thumb_size)));
		array.recycle();
		this.focusInset = this.getResources().getDimension(R.dimen.slider_thumb_focus_inset);
		this.focusStrokeWidth = this.getResources().getDimension(R.dimen.focus_overlay_stroke_width);
	}

	/**
	 * Builds a left-to-right gradient over the track. Both end points share the top y, so the
	 * colors vary only horizontally, and CLAMP extends the edge colors. It must run again whenever
	 * trackRect or gradientColors change.
	 */
	public final void updateShader() {
		Paint paint = this.trackPaint;
		RectF rect = this.trackRect;
		float left = rect.left;
		float top = rect.top;
		float right = rect.right;
		float endY = this.trackRect.top;
		int[] colors = this.gradientColors;
		if (colors == null) {
			Intrinsics.throwUninitializedPropertyAccessException("gradientColors");
		}

		paint.setShader((Shader)(new LinearGradient(left, top, right, endY, colors, (float[])null, Shader.TileMode.CLAMP)));
	}

	/**
	 * Does nothing while the track has zero width or height, which is the case before layout;
	 * onLayout calls it again once the track is sized. Example: left 16, width 300 and saturation
	 * fraction 50 give 16 + 150 = 166.
	 */
	public final void updateThumbPosition() {
		if (this.trackRect.width() != 0.0F && this.trackRect.height() != 0.0F) {
			switch(this.getType().ordinal()) {
				case 0:
					this.thumbPosition = this.trackRect.left + this.trackRect.width() * this.fraction / 360.0F;
					break;
				default:
					this.thumbPosition = this.trackRect.left + this.fraction * this.trackRect.width() / 100.0F;
			}

		}
	}

	/**
	 * Clamps x to the track and reports degrees 0 to 360 for hue, or 0 to 1 for saturation and
	 * value. With left 10 and width 200, x 110 reports hue 180 or saturation 0.5, while x 500
	 * clamps to 210 and reports 360 or 1. The fraction is left unchanged here.
	 */
	public final void moveThumbTo(float x) {
		this.thumbPosition = (Float) RangesKt.coerceIn(x, RangesKt.rangeTo(this.trackRect.left, this.trackRect.right));
		float position = (Float)RangesKt.coerceIn(this.thumbPosition, RangesKt.rangeTo(this.trackRect.left, this.trackRect.right));
		float offset;
		float sliderValue;
		switch(this.getType().ordinal()) {
			case 0:
				offset = position - this.trackRect.left;
				sliderValue = offset * 360.0F / this.trackRect.width();
				HslChangeListener hueListener = this.hslChangeListener;
				if (hueListener != null) {
					hueListener.onHueChanged(sliderValue);
				}
				break;
			case 1:
				offset = position;
				sliderValue = offset - this.trackRect.left;
				sliderValue *= 1.0F / this.trackRect.width();
				HslChangeListener saturationListener = this.hslChangeListener;
				if (saturationListener != null) {
					saturationListener.onSaturationChanged(sliderValue);
				}
				break;
			case 2:
				offset = position;
				sliderValue = offset - this.trackRect.left;
				sliderValue *= 1.0F / this.trackRect.width();
				HslChangeListener valueListener = this.hslChangeListener;
				if (valueListener != null) {
					valueListener.onValueChanged(sliderValue);
				}
		}

		this.invalidate();
	}

	/**
	 * Uses the rainbow array for hue and a two-color array for saturation and value. The color
	 * observers replace the second entry of that array using the current color.
	 */
	public final void updateGradientColors(SliderType type) {
		int[] colors;
		switch(type.ordinal()) {
			case 0:
				colors = ColorPickerStyles.rainbowColors;
				break;
			case 1:
				colors = new int[]{-1, 0};
				break;
			case 2:
				colors = new int[]{-16777216, 0};
				break;
			default:
				throw new NoWhenBranchMatchedException();
		}

		this.gradientColors = colors;
	}


	/**
	 * Radius and thumb size go through properties[0] and properties[1].
	 */
	public final float getRadius() {
		return (Float) this.radiusDelegate.getValue(this, properties[0]);
	}

	public final void setRadius(float regionRadius) {
		ObservableProperty delegate = this.radiusDelegate;
		KProperty property = properties[0];
		delegate.setValue(this, property, regionRadius);
	}

	public final float getThumbSize() {
		return (Float)this.thumbSizeDelegate.getValue(this, properties[1]);
	}


	public final void setThumbSize(float regionSize) {
		ObservableProperty delegate = this.thumbSizeDelegate;
		KProperty property = properties[1];
		delegate.setValue(this, property, regionSize);
	}

	public final SliderType getType() {
		return (HsvSliderView.SliderType) this.typeDelegate.getValue(this, properties[2]);
	}

	public final void setType(SliderType type) {

		this.typeDelegate.setValue(this, properties[2], type);
	}

	public final HsvColor getColor() {
		return (HsvColor) this.colorDelegate.getValue(this, properties[3]);
	}


	/**
	 * Setting the color resyncs the fraction, gradient end and thumb position through the color
	 * observer.
	 */
	public final void setColor(HsvColor percentage) {
		this.colorDelegate.setValue(this, properties[3], percentage);
	}

	/**
	 * Draws the track, then the thumb fill with its shadow, then the thumb stroke, then a focus
	 * ring when the view is focused.
	 */
	@Override
	public final void onDraw(Canvas canvas) {
		Intrinsics.checkNotNullParameter(canvas, "canvas");
		super.onDraw(canvas);
		canvas.drawRoundRect(this.trackRect, this.getRadius(), this.getRadius(), this.trackPaint);
		// The thumb never exceeds the view height: a thumb size of 24 gives a diameter of 24 in a
		// 40-pixel view, but 16 in a 16-pixel view.
		float thumbDiameter = (float)Math.min(this.getHeight(), this.getThumbSize());
		float thumbX = RangesKt.coerceIn(this.thumbPosition, this.contentRect.left, this.contentRect.right);
		float thumbY = this.contentRect.centerY();
		this.thumbPaint.setColor(getColorForPointer());

		Resources resources = this.getResources();
		Intrinsics.checkNotNullExpressionValue(resources, "resources");
		// The radius is shrunk by 3 dp. At density 2, a diameter of 24 gives 12 - 6 = 6 pixels.
		float thumbRadius = thumbDiameter * 0.5F - TypedValue.applyDimension(1, 3.0F, resources.getDisplayMetrics());

		canvas.drawCircle(thumbX, thumbY, thumbRadius, this.thumbPaint);
		Paint paint = this.strokePaint;
		// Reset on each draw because the focus ring below changes the shared stroke paint.
		paint.setColor(this.strokeColors.getDefaultColor());
		paint.setStrokeWidth(this.strokeWidth);

		canvas.drawCircle(thumbX, thumbY, thumbRadius, this.strokePaint);
		if (this.isFocused()) {
			// A result of 0 means there is no color for the current state, so no ring is drawn.
			int focusColor = this.strokeColors.getColorForState(this.getDrawableState(), 0);
			if (focusColor != 0) {
				paint = this.strokePaint;
				paint.setColor(focusColor);
				paint.setStrokeWidth(this.focusStrokeWidth);
				// Capped at half the view height so the ring stays vertically inside the view.
				float focusRadius = Math.min(thumbRadius + this.focusInset, (float)this.getHeight() * 0.5F);
				canvas.drawCircle(thumbX, thumbY, focusRadius, this.strokePaint);
			}
		}

	}

	/**
	 * Each key event feeds the accelerator before the step is scaled by its multiplier. Handled
	 * keys return true; a disabled view and other keys go to View's handling.
	 */
	@Override
	public final boolean onKeyDown(int keyCode, KeyEvent event) {
		Intrinsics.checkNotNullParameter(event, "event");
		if (this.isEnabled()) {
			this.keyAccelerator.accelerate(keyCode);
			float step = this.getSliderStep() * this.keyAccelerator.multiplier;
			// DPAD_LEFT
			if (keyCode == 21) {

				this.moveThumbTo(this.thumbPosition - step);
				return true;
			}

			// DPAD_RIGHT
			if (keyCode == 22) {

				this.moveThumbTo(this.thumbPosition + step);
				return true;
			}

			// MINUS
			if (keyCode == 69) {
				this.moveThumbTo(this.thumbPosition - step);
				return true;
			}

			// EQUALS or PLUS
			if (keyCode == 70 || keyCode == 81) {
				this.moveThumbTo(this.thumbPosition + step);
				return true;
			}
		}

		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Acceleration resets only once every tracked key is released, so holding two keys keeps it
	 * going. This runs even when the view is disabled.
	 */
	@Override
	public final boolean onKeyUp(int keyCode, KeyEvent event) {
		KeyAccelerator accelerator = this.keyAccelerator;
		accelerator.pressedKeys.remove(keyCode);
		if (accelerator.pressedKeys.isEmpty()) {
			accelerator.multiplier = 1.0F;
			accelerator.repeatCount = 0;
		}
		return super.onKeyUp(keyCode, event);
	}

	@Override
	public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		int height = bottom - top;
		int innerHeight = height - this.getPaddingTop() - this.getPaddingBottom();
		int inset;

		// A fixed track height applies only when it is at least 1 and smaller than the padded
		// height; the track is then centered. Example: height 60, padding 8 and 8, and
		// sliderHeight 20 give an inner height of 44, an inset of 12 and a track from y 20 to 40.
		if (1 <= this.sliderHeight && innerHeight > this.sliderHeight) {
			inset = (innerHeight - this.sliderHeight) / 2;
		} else {
			inset = 0;
		}

		this.trackRect.set((float)this.getPaddingLeft(), (float)this.getPaddingTop() + (float)inset, (float)(right - left - this.getPaddingRight()), (float)(height - this.getPaddingBottom() - inset));
		this.contentRect.set((float)this.getPaddingLeft(), (float)this.getPaddingTop(), (float)(right - left - this.getPaddingRight()), (float)(height - this.getPaddingBottom()));
		// The shader is rebuilt only when the bounds change, but the thumb position is recomputed
		// on every layout.
		if (changed) {
			this.updateShader();
		}

		this.updateThumbPosition();
	}

	/**
	 * A disabled slider consumes events but ignores them. Every event, including up and cancel,
	 * moves the thumb to the touch x.
	 */
	@Override
	@SuppressLint("ClickableViewAccessibility")
	public final boolean onTouchEvent(MotionEvent event) {
		Intrinsics.checkNotNullParameter(event, "event");
		if (!this.isEnabled()) {
			return true;
		} else {
			this.moveThumbTo(event.getX());
			switch(event.getAction()) {
				// Down (0) stops the parent from intercepting, so a scrolling parent cannot take
				// over the drag; up (1) and cancel (3) release that request.
				case 0:
					this.getParent().requestDisallowInterceptTouchEvent(true);
					break;
				case 1:
				case 3:
					this.getParent().requestDisallowInterceptTouchEvent(false);
			}

			return super.onTouchEvent(event);
		}
	}

	/**
	 * Receives values from moveThumbTo: hue in degrees from 0 to 360, saturation and value from 0
	 * to 1.
	 */
	public interface HslChangeListener {
		void onHueChanged(float sliderValue);
		void onSaturationChanged(float sliderValue);
		void onValueChanged(float sliderValue);
	}

	/**
	 * The switches use ordinals, so the order HUE, SATURATION, VALUE must stay as it is.
	 */
	public enum SliderType {
		HUE,
		SATURATION,
		VALUE;
	}

	static {
		// This order sets the indices that the delegate accessors use.
		KProperty[] delegatedProperties = new KProperty[4];
		MutablePropertyReference1Impl radiusProperty = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(HsvSliderView.class), "radius", "getRadius()F");
		delegatedProperties[0] = Reflection.mutableProperty1(radiusProperty);
		delegatedProperties[1] = (KProperty)new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(HsvSliderView.class),
				"thumbSize", "getThumbSize()F");

		delegatedProperties[2] = (KProperty)new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(HsvSliderView.class), "type", "getType()Lcom/renreria/uicomponents/colors/picker/sliders/HsvSliderView$SliderType;");
		delegatedProperties[3] = (KProperty)new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(HsvSliderView.class), "color","getColor()Lcom/renreria/uicomponents/colors/model/HsvColor;");
		properties = delegatedProperties;
	}
}
