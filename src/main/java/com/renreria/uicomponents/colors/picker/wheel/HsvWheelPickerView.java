/*
 * Draws and edits an HSV color: a central disc picks saturation (horizontal) and value (vertical),
 * and a surrounding ring picks hue. onSizeChanged derives every radius, builds the ring path and
 * its sweep gradient, and starts a background job for the disc's shading bitmap. onDraw then
 * paints the disc, the ring and the two pointers from that shared geometry. Touch, key presses and
 * Tab focus switching end in setHue, moveSaturationValuePointer or setColor. The first two edit
 * the delegate's color in place, notify colorChangedListener and invalidate; setColor replaces the
 * color and relies on the delegate to redraw.
 */
package com.renreria.uicomponents.colors.picker.wheel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.renreria.notes.R;
import com.renreria.uicomponents.colors.model.HsvColor;

import input.KeyAccelerator;

import app.colorpicker.ColorPickerListener;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import app.picker.ShadowBitmapObserver;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import io.reactivex.internal.disposables.DisposableHelper;

import kotlin.properties.ObservableProperty;

import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.single.SingleCreate;
import io.reactivex.internal.operators.single.SingleObserveOn;
import io.reactivex.schedulers.Schedulers;

import app.math.transform.HyperbolicMapper;
import app.math.transform.InverseMapper;
import app.math.transform.ProjectionMapper;
import app.math.transform.VectorMapper;

import kotlin.ranges.IntRange;

import kotlin.reflect.KProperty;

public final class HsvWheelPickerView extends View {
    /**
     * Kotlin property reference for "color", passed as the property argument of every
     * getValue/setValue call on colorProperty.
     */
    public static final KProperty[] kProperties;

    static {
        KProperty[] properties = new KProperty[1];
        properties[0] = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(HsvWheelPickerView.class),
                "color", "getColor()Lcom/renreria/uicomponents/colors/model/HsvColor;");
        kProperties = properties;
    }
    /**
     * Holds the current color. Its afterChange redraws on replacement, but in-place edits to the
     * returned HsvColor bypass it, so setHue and moveSaturationValuePointer call invalidate
     * themselves.
     */
    public final ObservableProperty colorProperty;
    /**
     * Middle of the view in pixels, set in onSizeChanged together with centerY; drawing positions
     * are offsets from it.
     */
    public float centerX;
    public float centerY;
    /**
     * Read only by the constructor's switch and the getter; transformation is final, so changing
     * this later does not swap the mapper.
     */
    public TransformationType transformationFunction;
    /**
     * Maps normalized disc coordinates (−1..1 per axis, scaled by wheelRadius for drawing):
     * forward from saturation/value, inverse from pointer positions.
     */
    public final VectorMapper transformation;
    /**
     * Tracks held keys and the step multiplier for onKeyDown; onKeyUp resets it once no key is
     * held.
     */
    public final KeyAccelerator keyState;

    /**
     * Both constructors set up the same state and differ only in the delegate class; the switch
     * sees ELLIPTICAL, assigned just above, so it picks HyperbolicMapper.
     */
    public HsvWheelPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        HsvColor color = new HsvColor(0, 0, 1);
        colorProperty = new InvalidatingColorDelegate(color, color, this);
        transformationFunction = TransformationType.ELLIPTICAL;
        keyState = new KeyAccelerator(null);
        setClickable(true);
        setFocusable(true);
        VectorMapper vectorMapper;
        switch (transformationFunction) {
            case SIMPLE:
                vectorMapper = new ProjectionMapper();
                break;
            case FGS:
                vectorMapper = new InverseMapper();
                break;
            default:
                vectorMapper = new HyperbolicMapper();
                break;
        }
        transformation = vectorMapper;
        Resources resources = getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources, "resources");
        // Unit 1 is dip, so this is a 2dp stroke width in pixels for the outline and fill paints.
        float f = TypedValue.applyDimension(1, 2, resources.getDisplayMetrics());
        focusInset = getResources().getDimension(R.dimen.color_pointer_focus_inset);

        outlinePaint = new Paint();
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(f);
        // -1 is opaque white as an ARGB int; the pointer draws set their own color before each
        // use.
        outlinePaint.setColor(-1);
        outlinePaint.setAntiAlias(true);
        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setStrokeWidth(f);
        fillPaint.setAntiAlias(true);
        wheelPaint = new Paint();
        wheelPaint.setAntiAlias(true);
        wheelPaint.setDither(true);
        gradientPaint = new Paint();
        gradientPaint.setAntiAlias(true);
        gradientPaint.setDither(true);
        path = new Path();
        rect = new RectF();

        Context context1 = getContext();
        Intrinsics.checkExpressionValueIsNotNull(context1, "context");
        Resources resources1 = context1.getResources();
        // The default color outlines both pointers and the state-specific color draws the focus
        // ring; white is the fallback when no list is returned.
        ColorStateList colorStateList = resources1.
                getColorStateList(R.color.color_pointer_stroke, getContext().getTheme());
        if (colorStateList != null) {
            pointerStrokeColors = colorStateList;
        } else {
            pointerStrokeColors = ColorStateList.valueOf(Color.WHITE);
            Intrinsics.checkExpressionValueIsNotNull(pointerStrokeColors, "ColorStateList.valueOf(Color.WHITE)");
        }
    }
    /**
     * Pending shading-bitmap job from the latest onSizeChanged, disposed there before a new one
     * starts.
     */
    public ConsumerSingleObserver overlayRequest;

    public ColorPickerListener colorChangedListener;

    public final Paint outlinePaint;

    public final Paint fillPaint;

    public final Paint wheelPaint;

    public final Paint gradientPaint;

    /**
     * Shading overlay for the disc, produced off the main thread; while it is null, onDraw uses
     * two gradients instead.
     */
    public Bitmap wheelBitmap;
    // Current hue at full saturation and value, used for the wheel base and the hue pointer
    public final HsvColor hsvColor = new HsvColor(0, 1, 1);

    /**
     * Radius of the saturation/value disc in pixels; 0 until the first size change.
     */
    public int wheelRadius;

    /**
     * Outer edge of the hue ring, with innerRadius as its inner edge; the disc radius is derived
     * as a smaller fraction, so the disc sits inside the ring's hole.
     */
    public int outerRadius;

    public int innerRadius;

    /**
     * Gesture state, one of the TOUCH_* values: 5 when idle, 1 or 2 after a down on the disc or
     * ring, 3 or 4 once that gesture moves beyond the slop.
     */
    public int touchMode = 5;

    /**
     * Closed ring outline rebuilt in onSizeChanged and filled with gradientPaint's sweep gradient.
     */
    public Path path;

    /**
     * Scratch rectangle shared by both pointer draws and drawFocusRing, which insets whatever
     * rectangle the pointer just set.
     */
    public final RectF rect;

    /**
     * Copy of the latest down event, used as the origin for hasMovedBeyondSlop.
     */
    public MotionEvent lastDownEvent;

    private static final int TOUCH_NONE = 5;

    private static final int TOUCH_MOVE_SV = 1;

    private static final int TOUCH_ROTATE_H = 2;

    private static final int TOUCH_MOVED_SV = 3;

    private static final int TOUCH_ROTATED_H = 4;

    private static final float MIN_SINGLE_STEP_KEY_ACCELERATION = 1f;

    /**
     * Pointer diameter while that pointer's gesture has moved beyond slop; simplePointerSize is
     * used otherwise. Both scale with outerRadius.
     */
    public float ellipticalPointerSize;

    public float simplePointerSize;

    /**
     * Distance in pixels by which the focus ring is drawn outside the pointer oval.
     */
    public float focusInset;

    public ColorStateList pointerStrokeColors;

    /**
     * Which pointer has keyboard focus inside the view: true for the hue pointer, false for the
     * saturation/value pointer. It selects the key handling, the focus ring and the draw order.
     */
    public boolean huePointerOnFocus;

    public HsvWheelPickerView(Context context) {
        super(context);
        HsvColor color = new HsvColor(0, 0, 1);
        colorProperty = new InvalidatingColorDelegateAlt(color, color, this);
        transformationFunction = TransformationType.ELLIPTICAL;
        keyState = new KeyAccelerator(null);
        setClickable(true);
        setFocusable(true);
        VectorMapper vectorMapper;
        switch (transformationFunction) {
            case SIMPLE:
                vectorMapper = new ProjectionMapper();
                break;
            case FGS:
                vectorMapper = new InverseMapper();
                break;
            default:
                vectorMapper = new HyperbolicMapper();
                break;
        }
        transformation = vectorMapper;
        Resources resources = getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources, "resources");
        float f = TypedValue.applyDimension(1, 2, resources.getDisplayMetrics());
        focusInset = getResources().getDimension(R.dimen.color_pointer_focus_inset);

        outlinePaint = new Paint();
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(f);
        outlinePaint.setColor(-1);
        outlinePaint.setAntiAlias(true);
        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setStrokeWidth(f);
        fillPaint.setAntiAlias(true);
        wheelPaint = new Paint();
        wheelPaint.setAntiAlias(true);
        wheelPaint.setDither(true);
        gradientPaint = new Paint();
        gradientPaint.setAntiAlias(true);
        gradientPaint.setDither(true);
        path = new Path();
        rect = new RectF();

        Context context1 = getContext();
        Intrinsics.checkExpressionValueIsNotNull(context1, "context");
        Resources resources1 = context1.getResources();
        ColorStateList colorStateList = resources1.
                getColorStateList(R.color.color_pointer_stroke, getContext().getTheme());
        if (colorStateList != null) {
            pointerStrokeColors = colorStateList;
        } else {
            pointerStrokeColors = ColorStateList.valueOf(Color.WHITE);
            Intrinsics.checkExpressionValueIsNotNull(pointerStrokeColors, "ColorStateList.valueOf(Color.WHITE)");
        }
    }

    public final void setColorChangedListener(ColorPickerListener listener) {
        colorChangedListener = listener;
    }

    public final ColorPickerListener getColorChangedListener() {
        return colorChangedListener;
    }

    /**
     * Reads through the delegate; the returned instance is the one setHue and
     * moveSaturationValuePointer mutate.
     */
    public final HsvColor getColor() {
        return (HsvColor) colorProperty.getValue(this, kProperties[0]);
    }

    /**
     * Replacement goes through the delegate, which invalidates only if the new color differs from
     * the old; no listener is called here.
     */
    public final void setColor(HsvColor color) {
        Intrinsics.checkParameterIsNotNull(color, "<set-?>");
        colorProperty.setValue(this, kProperties[0], color);
    }

    public final TransformationType getTransformationFunction() {
        return transformationFunction;
    }

    public final void setTransformationFunction(TransformationType transformationType) {
        Intrinsics.checkParameterIsNotNull(transformationType, "<set-?>");
        transformationFunction = transformationType;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkParameterIsNotNull(canvas, "canvas");
        // Copies the current hue into the full-saturation, full-value color, so the disc base and
        // the hue pointer show the pure hue.
        hsvColor.hue = getColor().hue;
        // reset clears any shader left by the fallback branch of an earlier frame, so the base
        // circle is a flat color.
        wheelPaint.reset();
        wheelPaint.setAntiAlias(true);
        wheelPaint.setDither(true);
        wheelPaint.setColor(hsvColor.toColorInt());
        canvas.drawCircle(centerX, centerY, wheelRadius, wheelPaint);
        if (wheelBitmap != null) {
            Bitmap bitmap = wheelBitmap;
            // The top-left corner is floored, so the bitmap is centered on the view middle and
            // starts on a whole pixel.
            canvas.drawBitmap(bitmap, (float) Math.floor(centerX - bitmap.getWidth() * (float) 0.5),
                    (float) Math.floor(centerY - bitmap.getHeight() * (float) 0.5), null);
        } else {
            // Fallback shading until the overlay bitmap has been generated
            wheelPaint.reset();
            wheelPaint.setAntiAlias(true);
            wheelPaint.setDither(true);
            // White fading to transparent from left to right makes saturation rise toward the
            // right edge.
            int[] saturationGradientColors = {-1, 0};

            wheelPaint.setShader(new LinearGradient(
                    centerX - wheelRadius, centerY,
                    centerX + wheelRadius, centerY,
                    saturationGradientColors, null, Shader.TileMode.CLAMP)
            );
            canvas.drawCircle(centerX, centerY, wheelRadius, wheelPaint);
            // -16777216 is opaque black; black at the bottom fading to transparent at the top
            // makes value rise upward.
            int[] valueGradientColors = {-16777216, 0};
            wheelPaint.setShader(new LinearGradient(
                    centerX, centerY + wheelRadius,
                    centerX, centerY - wheelRadius,
                    valueGradientColors, null, Shader.TileMode.CLAMP)
            );
            canvas.drawCircle(centerX, centerY, wheelRadius, wheelPaint);
        }

        // Fills the hue ring with the sweep gradient built in onSizeChanged.
        canvas.drawPath(path, gradientPaint);
        // The pointer that is dragged or focused is drawn last, on top of the other one
        if (touchMode != 3 && (!isFocused() || huePointerOnFocus)) {
            drawSaturationPointer(canvas);
            drawHuePointer(canvas);
        } else {
            drawHuePointer(canvas);
            drawSaturationPointer(canvas);
        }
    }

    /**
     * Places the pointer from saturation and value through the forward mapping, scaled by
     * wheelRadius and offset by the view middle. It grows to ellipticalPointerSize only in
     * TOUCH_MOVED_SV, not in TOUCH_MOVE_SV. The focus ring is drawn right after because it reuses
     * rect.
     */
    public final void drawSaturationPointer(Canvas canvas) {
        float saturation = getColor().saturation;
        float value = getColor().value;
        PointF point = saturationValueToPoint(saturation, value);
        point.x = (point.x * wheelRadius) + centerX;
        point.y = (point.y * wheelRadius) + centerY;
        float pointerSize = (touchMode == 3) ? ellipticalPointerSize : simplePointerSize;
        float pointerOffset = pointerSize / 2;
        float left = point.x - pointerOffset;
        float top = point.y - pointerOffset;
        rect.set(left, top, left + pointerSize, top + pointerSize);
        // Filled with the current color itself and outlined in the stroke list's default color.
        fillPaint.setColor(getColor().toColorInt());
        canvas.drawOval(rect, fillPaint);
        outlinePaint.setColor(pointerStrokeColors.getDefaultColor());
        canvas.drawOval(rect, outlinePaint);
        if (isFocused() && !huePointerOnFocus) {
            drawFocusRing(canvas);
        }
    }

    /**
     * Puts the hue pointer on the ring's middle circle, at an angle counterclockwise from the
     * right on screen: hue 0 lands right of center and hue 90 above it.
     */
    public final void drawHuePointer(Canvas canvas) {
        float hue = getColor().hue;
        double radians = Math.toRadians(180 - hue);
        // Integer division: with outer 228 and inner 174, the middle radius is 54 / 2 + 174 = 201.
        // The coordinates are truncated to whole pixels.
        float x = (int) (-Math.cos(radians) * ((outerRadius - innerRadius) / 2 + innerRadius)) + centerX;
        float y = (int) (-Math.sin(radians) * ((outerRadius - innerRadius) / 2 + innerRadius)) + centerY;
        float size = (touchMode == 4) ? ellipticalPointerSize : simplePointerSize;
        float pointerOffset = size / 2;
        int left = (int) (x - pointerOffset);
        int top = (int) (y - pointerOffset);
        rect.set(left, top, left + size, size + top);
        // Relies on onDraw having copied the hue into hsvColor before this call.
        fillPaint.setColor(hsvColor.toColorInt());
        canvas.drawOval(rect, fillPaint);
        outlinePaint.setColor(pointerStrokeColors.getDefaultColor());
        canvas. drawOval(rect, outlinePaint);
        if (isFocused() && huePointerOnFocus) {
            drawFocusRing(canvas);
        }
    }

    /**
     * Uses the stroke color for the current drawable state; a result of 0 (the default passed, or
     * a transparent state color) skips the ring. Otherwise it widens rect by focusInset around the
     * oval the caller just drew.
     */
    public final void drawFocusRing(Canvas canvas) {
        int color = pointerStrokeColors.getColorForState(getDrawableState(), 0);
        if (color == 0) {
            return;
        }

        rect.inset(-focusInset, -focusInset);
        outlinePaint.setColor(color);
        canvas.drawOval(rect, outlinePaint);
    }

    /**
     * Takes a position normalized to the disc, inverts the mapping in place, then rescales. x from
     * −1..1 becomes saturation 0..1, and y from −1 (top) to 1 (bottom) becomes value 1..0.
     * Example: a mapped (0, 0) gives saturation 0.5 and value 0.5.
     */
    public final PointF pointToSaturationValue(float x, float y) {
        float[] pointerPosition = new float[]{x, y};
        transformation.mapInverse(pointerPosition);
        PointF point = new PointF();
        point.x = (pointerPosition[0] + 1) / 2;
        point.y = (1 - pointerPosition[1]) / 2;
        return point;
    }

    /**
     * Reverse of pointToSaturationValue: saturation 0..1 becomes x −1..1 and value 0..1 becomes y
     * 1..−1 before the forward mapping. The result is still normalized, so callers multiply by
     * wheelRadius and add the center.
     */
    public final PointF saturationValueToPoint(float saturation, float value) {
        float[] pointerPosition = new float[]{saturation * 2 - 1, 1 - value * 2};
        transformation.mapForward(pointerPosition);
        return new PointF(pointerPosition[0], pointerPosition[1]);
    }

    /**
     * Mutates the delegate's color in place, which skips its afterChange, so this method notifies
     * the listener and redraws explicitly.
     */
    private final void setHue(float hue) {
        getColor().hue = hue;
        ColorPickerListener colorPickerListener = colorChangedListener;
        if (colorPickerListener != null) {
            colorPickerListener.onColorChanged(getColor());
        }
        invalidate();
    }

    /**
     * True when either axis moved more than 4 pixels from the recorded down position, or when no
     * down event is recorded.
     */
    public static boolean hasMovedBeyondSlop(MotionEvent currentEvent, MotionEvent lastDownEvent) {
        if (lastDownEvent == null) {
            return true;
        } else {
            float deltaX = Math.abs(currentEvent.getX() - lastDownEvent.getX());
            float deltaY = Math.abs(currentEvent.getY() - lastDownEvent.getY());
            int touchSlop = 4;
            boolean hasMovedBeyondTouchSlop = deltaX > touchSlop || deltaY > touchSlop;
            return hasMovedBeyondTouchSlop;
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        // All geometry comes from the width. Example w = 500: outerRadius 250 − 22 = 228,
        // innerRadius 174, wheelRadius 160, and pointer sizes 91.2 and about 33.7.
        centerX = w * 0.5f;
        centerY = h * 0.5f;
        // The hue ring keeps a small margin from the view edge; the inner parts scale with it
        outerRadius = w / 2 - (int) (w * 0.045F);
        innerRadius = (int) (0.765 * outerRadius);
        wheelRadius = (int) (outerRadius * 0.704);
        ellipticalPointerSize = outerRadius * 0.4F;
        simplePointerSize = outerRadius * 0.148F;
        // Disposing the older job stops a bitmap made for the old radius from arriving after the
        // new job starts. The old wheelBitmap stays on screen, centered, until the new one
        // replaces it.
        ConsumerSingleObserver previousRequest = overlayRequest;
        if (previousRequest != null && !previousRequest.isDisposed()) {
            DisposableHelper.dispose(previousRequest);
        }
        // The bitmap is built on the computation scheduler and delivered on the main thread, where
        // it is stored and the view redrawn; failures go to WheelOverlayErrorHandler, which only
        // logs.
        ShadowBitmapObserver shadowBitmapObserver =
                new ShadowBitmapObserver(wheelRadius, this.transformation);
        SingleCreate map = new SingleCreate<>(shadowBitmapObserver);
        Single single = new SingleObserveOn<>(map, AndroidSchedulers.mainThread()).subscribeOn(Schedulers.computation());
        Consumer onBitmapLoaded = new Consumer() {
            @Override
            public final void accept(Object result) {
                Bitmap bitmap = (Bitmap) result;
                wheelBitmap = bitmap;
                invalidate();
            }
        };
        Consumer consumer = WheelOverlayErrorHandler.INSTANCE;
        ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onBitmapLoaded, consumer);
        single.subscribe(observer);
        overlayRequest = observer;
        RectF outer = new RectF();
        outer.left = centerX - outerRadius;
        outer.top = centerY - outerRadius;
        outer.right = centerX + outerRadius;
        outer.bottom = centerY + outerRadius;
        RectF inner = new RectF();
        inner.left = centerX - innerRadius;
        inner.top = centerY - innerRadius;
        inner.right = centerX + innerRadius;
        inner.bottom = centerY + innerRadius;
        path.reset();
        // Angles run clockwise from 3 o'clock. The four half-arcs go down the outer left side, up
        // the inner left side, down the outer right side and up the inner right side, so the path
        // encloses only the ring between innerRadius and outerRadius.
        path.arcTo(outer, 270, -180);
        path.arcTo(inner, 90, 180);
        path.arcTo(outer, 270, 180);
        path.arcTo(inner, 90, -180);
        float x = centerX;
        float y = centerY;
        int[] hueGradientColors = new int[13];
        float[] hsvColor = new float[]{0f, 1f, 1f};

        // Index j gets hue (360 − 30j) % 360: index 0 is 0, index 1 is 330, index 9 is 90 and
        // index 12 is 0 again. The sweep runs clockwise from 3 o'clock, so hue 90 lands at 12
        // o'clock, matching drawHuePointer and the touch formula.
        for (int i = 0; i <= 12; i++) {
            hsvColor[0] = (360 - (12 - i) * 30) % 360f;
            hueGradientColors[12 - i] = Color.HSVToColor(hsvColor);
        }
        gradientPaint.setShader(new SweepGradient(x, y, hueGradientColors, null));
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final boolean onTouchEvent(MotionEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        int newTouchMode;
        float offsetX, offsetY, radius;
        // A disabled view still consumes every event but changes nothing.
        if (!isEnabled()) {
            return true;
        }

        // 0 is ACTION_DOWN. The copy is taken before the switch, so later moves in the same
        // gesture measure slop from it.
        if (event.getAction() == 0) {
            lastDownEvent = MotionEvent.obtain(event);
        }

        // Actions 0 and 2 (down, move) hit-test and update; 1 and 3 (up, cancel) end the gesture.
        switch(event.getAction()) {
            case 0:
            case 2:
                int x = (int) event.getX();
                int y = (int) event.getY();
                // Offsets are measured from the view middle in pixels, with y growing downward.
                offsetX = x - getWidth() * 0.5f;
                offsetY = y - getHeight() * 0.5f;
                radius = (float) Math.sqrt(offsetX * offsetX + offsetY * offsetY);
                boolean insideCircle = radius <= wheelRadius;
                // The ring hit test uses the truncated radius, if it fits into an int
                IntRange ringRange = new IntRange(innerRadius, outerRadius);
                Integer truncatedRadius = -2.1474836E09F <= radius && radius <= 2.1474836E09F
                        ? Integer.valueOf((int) radius) : null;
                boolean insideRing = truncatedRadius != null && ringRange.contains(truncatedRadius);
                // The mode changes only from idle, or from 1/2 to 3/4, so a gesture keeps its
                // target until up or cancel. A drag that starts on the disc and leaves it keeps
                // moving the saturation/value pointer, clamped to the disc edge. A down outside
                // both areas leaves the mode at 5.
                if (touchMode == 1 && hasMovedBeyondSlop(event, lastDownEvent)) {
                    newTouchMode = TOUCH_MOVED_SV;
                } else if (touchMode == 2 && hasMovedBeyondSlop(event, lastDownEvent)) {
                    newTouchMode = TOUCH_ROTATED_H;
                } else if (touchMode == 5 && insideCircle) {
                    newTouchMode = TOUCH_MOVE_SV;
                } else if (touchMode == 5 && insideRing) {
                    newTouchMode = TOUCH_ROTATE_H;
                } else {
                    newTouchMode = touchMode;
                }
                touchMode = newTouchMode;
                if (newTouchMode != TOUCH_MOVED_SV && newTouchMode != TOUCH_MOVE_SV) {
                    if (newTouchMode == TOUCH_ROTATED_H || newTouchMode == TOUCH_ROTATE_H) {
                        // Negating atan2 gives counterclockwise degrees in −180..180; adding 360
                        // and taking % 360 gives 0..360. Example: a touch straight above center
                        // has atan2 = −90°, so hue = (90 + 360) % 360 = 90.
                        setHue((float) (Math.toDegrees(-Math.atan2(offsetY, offsetX)) + 180.0f + 180) % 360);
                    }
                } else {
                    moveSaturationValuePointer(offsetX, offsetY, radius);
                }
                return true;
            case 1:
                // Back to idle; the redraw shrinks an enlarged pointer.
                touchMode = TOUCH_NONE;
                invalidate();
                return true;
            case 3:
                touchMode = TOUCH_NONE;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Takes pixel offsets from the view middle and their length r. Inside the disc the offsets are
     * divided by wheelRadius; outside, the point is first moved along its angle onto the disc
     * edge, so dragging past the edge pins the pointer there. Example: wheelRadius 160 and offset
     * (320, 0) become (160, 0), then (1, 0).
     */
    public final void moveSaturationValuePointer(float x, float y, float r) {
        PointF pointF = null;
        float maxRadius = wheelRadius;
        if (r <= maxRadius){
            pointF = pointToSaturationValue(x / maxRadius, y / maxRadius);
        } else {
            // Project a point outside the wheel onto its edge
            PointF point = new PointF(x, y);
            PointF center = new PointF(0, 0);
            float radius = maxRadius;
            float deltaX = point.x - center.x;
            float deltaY = point.y - center.y;
            float deltaSquare = deltaX * deltaX + deltaY * deltaY;
            if (!(deltaSquare < radius * radius)) {
                float angle = (float)Math.atan2(deltaY, deltaX);
                float newX = center.x + radius * (float)Math.cos(angle);
                float newY = center.y + radius * (float)Math.sin(angle);
                pointF = new PointF(newX, newY);
            }
            if (pointF != null) {
                pointF = pointToSaturationValue(pointF.x / maxRadius, pointF.y / maxRadius);
            }
        }
        // A NaN result is dropped and the color left unchanged, for example 0/0 when wheelRadius
        // is still 0 before the first size change.
        if (pointF != null && !(Float.isNaN(pointF.x) || Float.isNaN(pointF.y))) {
            float saturation = pointF.x;
            float value = pointF.y;
            // Edited in place like setHue, hence the explicit listener call and invalidate.
            getColor().saturation = saturation;
            getColor().value = value;
            ColorPickerListener colorPickerListener = colorChangedListener;
            if (colorPickerListener != null) {
                colorPickerListener.onColorChanged(getColor());
            }
            invalidate();
        }
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        // Stores the color under "color" and the base view state under "super";
        // onRestoreInstanceState reads the same keys.
        Bundle bundle = new Bundle();
        bundle.putParcelable("color", getColor());
        bundle.putParcelable("super", super.onSaveInstanceState());
        return  bundle;
    }

    @Override
    public final void onRestoreInstanceState(Parcelable parcelable) {
        Intrinsics.checkParameterIsNotNull(parcelable, "state");
        // Any other state type goes straight to the base class. A Bundle restores the color
        // through setColor, so the delegate redraws if the color differs.
        if (parcelable instanceof Bundle) {
            Bundle bundle = (Bundle) parcelable;
            Parcelable colorParcelable = bundle.getParcelable("color");
            Parcelable stateParcelable = bundle.getParcelable("super");
            Intrinsics.checkExpressionValueIsNotNull(colorParcelable, "state.getParcelable(EXTRA_COLOR)");
            setColor((HsvColor) colorParcelable);
            super.onRestoreInstanceState(stateParcelable);
        } else {
            super.onRestoreInstanceState(parcelable);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Always square, using the smaller of the two offered sizes whatever the measure mode: 600
        // × 400 becomes 400 × 400.
        int size = Math.min(MeasureSpec.getSize(widthMeasureSpec),
                MeasureSpec.getSize(heightMeasureSpec));
        setMeasuredDimension(size, size);
    }

    @Override
    public final void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        // Focus arriving in the forward direction starts on the hue pointer; any other gain, and
        // any loss, selects the saturation/value pointer.
        setHuePointerOnFocus(gainFocus && direction == View.FOCUS_FORWARD);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        boolean handled = false;
        if (isEnabled()) {
            // Registers the key with the accelerator before its multiplier is read below.
            keyState.accelerate(keyCode);
            float step = MIN_SINGLE_STEP_KEY_ACCELERATION;

            // Left arrow (21) and minus (69) raise the hue; right arrow (22), equals (70) and plus
            // (81) lower it, by the multiplier in degrees. Adding 360 before % keeps results in
            // 0..360 for steps up to 360: hue 359 with step 2 gives (2 + 359 + 360) % 360 = 1.
            if (huePointerOnFocus) {
                float hue;
                switch (keyCode) {
                    case 21:
                    case 69:
                        hue = getColor().hue;
                        step *= keyState.multiplier;
                        setHue((step + hue + 360.0F) % 360.0F);
                        handled = true;
                        break;
                    case 22:
                    case 70:
                    case 81:
                        hue = getColor().hue;
                        step *= keyState.multiplier;
                        setHue((hue - step + 360.0F) % 360.0F);
                        handled = true;
                        break;
                    default:
                        break;
                }

                if (handled) {
                    return true;
                }
            } else {
                // Reads every held arrow key, so two arrows move the pointer diagonally. For
                // opposite pairs, right (22) wins over left (21) and down (20) over up (19),
                // because they are checked later.
                float stepX = 0;
                float stepY = 0;
                // Each key step moves the pointer by 2% of the wheel radius, scaled by the acceleration
                float increment = 2 * wheelRadius / 100f;
                // Example: wheelRadius 160 gives 3.2 pixels per step at multiplier 1.
                step = increment * keyState.multiplier;
                if (keyState.pressedKeys.contains(21)) {
                    stepX = -step;
                }

                if (keyState.pressedKeys.contains(22)) {
                    stepX = step;
                }

                if (keyState.pressedKeys.contains(19)) {
                    stepY = -step;
                }

                if (keyState.pressedKeys.contains(20)) {
                    stepY = step;
                }

                if (stepX != 0 || stepY != 0) {
                    // Converts the pointer to pixels, then to an offset from the width and height
                    // halves, and adds the step. moveSaturationValuePointer then clamps the result
                    // to the disc edge.
                    PointF saturationValue = saturationValueToPoint(getColor().saturation, getColor().value);
                    saturationValue.x = saturationValue.x * wheelRadius + centerX;
                    saturationValue.y = saturationValue.y * wheelRadius + centerY;
                    float centerY = getWidth() * 0.5f;
                    float centerX = getHeight() * 0.5f;
                    stepX = saturationValue.x - centerY + stepX;
                    stepY = saturationValue.y - centerX + stepY;
                    float radius = (float)Math.sqrt(stepX * stepX + stepY * stepY);
                    moveSaturationValuePointer(stepX, stepY, radius);
                    handled = true;
                }

                if (handled) {
                    return true;
                }
            }
        }
        // Unhandled keys, and every key while disabled, go to the base class.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        KeyAccelerator accelerator = keyState;
        accelerator.pressedKeys.remove(keyCode);
        // Acceleration starts over once all keys are released
        if (accelerator.pressedKeys.isEmpty()) {
            accelerator.multiplier = 1.0F;
            accelerator.repeatCount = 0;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Each switch of the focused pointer redraws, because it moves the focus ring and changes the
     * draw order in onDraw.
     */
    private final void setHuePointerOnFocus(boolean onFocus) {
        huePointerOnFocus = onFocus;
        invalidate();
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        // Tab switches between the two pointers before the base class sees it. Shift+Tab on the
        // saturation/value pointer moves to the hue pointer, and plain Tab on the hue pointer
        // moves to the saturation/value pointer. Any other Tab goes to the base class.
        if (isEnabled() && event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_TAB) {
            if (event.isShiftPressed() && !huePointerOnFocus) {
                setHuePointerOnFocus(true);
                return true;
            } else if (event.hasModifiers(0) && huePointerOnFocus) {
                setHuePointerOnFocus(false);
                return true;
            }
        }

        return super.dispatchKeyEvent(event);
    }

    /**
     * Read by the constructor's switch: SIMPLE gives ProjectionMapper, FGS gives InverseMapper,
     * and ELLIPTICAL gives HyperbolicMapper.
     */
    public enum TransformationType {
        ELLIPTICAL,
        SIMPLE,
        FGS
    }
}
