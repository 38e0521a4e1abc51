/*
 * Shows two color swatches in this LinearLayout, inflated from color_mixture_layout: the previous
 * (initial) color and the current (mixed) color. Each color lives in a Kotlin ObservableProperty
 * delegate whose afterChange repaints the matching swatch's background, so a caller only sets a
 * color to update the view. Tapping the previous swatch puts the initial color back as the mixed
 * color and then calls the reset listener. Each constructor must build both delegates before
 * setupViews runs, and the static properties array supplies the KProperty that each accessor hands
 * to its delegate.
 */
package com.renreria.uicomponents.colors.picker;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.renreria.notes.R;
import com.renreria.uicomponents.colors.model.HsvColor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

public final class ColorMixtureView extends LinearLayout {

    /**
     * KProperty handles for the delegated colors, index 0 for initialColor and 1 for mixedColor.
     * The accessors pick entries by position, so the order in the static initializer must match.
     */
    public static final KProperty[] properties;
    public final ObservableProperty<HsvColor> initialColorDelegate;
    public final ObservableProperty<HsvColor> mixedColorDelegate;
    /**
     * May be null. It is called only after a reset from the previous swatch, never on an ordinary
     * setMixedColor call.
     */
    public Function1<? super HsvColor, Unit> mixedColorResetListener;
    public View currentColorView;
    public View previousColorView;

    /**
     * Both swatch fields stay null until this runs. The bindings check for null, so a color set
     * before then is stored but not painted.
     */
    public final void setupViews() {
        // Inflating with this as the root attaches the layout's children here, so the lookups
        // below find them under this view.
        View view = View.inflate(getContext(), R.layout.color_mixture_layout, this);
        previousColorView = view.findViewById(R.id.previousColorView);
        currentColorView = view.findViewById(R.id.currentColorView);

        if (previousColorView != null) {
            // Tapping the previous color restores it as the mixed color
            previousColorView.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View it) {
                    // Comparison goes through equals, so a tap while the mixed color already
                    // equals the initial color does nothing and the listener is not called.
                    if (!Intrinsics.areEqual(getInitialColor(), getMixedColor())) {
                        // This store fires the mixed-color binding's afterChange, which repaints
                        // the current swatch before the listener runs.
                        setMixedColor(HsvColor.copy(getInitialColor()));
                        Function1<HsvColor, Unit> resetListener = getMixedColorResetListener();
                        if (resetListener != null) {
                            // The listener gets the result of HsvColor.copy on the just-stored
                            // mixed color.
                            resetListener.invoke(HsvColor.copy(getMixedColor()));
                        }
                    }
                }
            });
        }

    }

    public final HsvColor getInitialColor() {
        return (HsvColor) initialColorDelegate.getValue(this, properties[0]);
    }

    public final void setInitialColor(HsvColor initial) {
        Intrinsics.checkNotNullParameter(initial, "<set-?>");
        // Storing through the delegate fires its afterChange, which repaints the previous swatch.
        initialColorDelegate.setValue(this, properties[0], initial);

    }

    public final HsvColor getMixedColor() {
        return (HsvColor) mixedColorDelegate.getValue(this, properties[1]);
    }

    public final void setMixedColor(HsvColor mixed) {
        Intrinsics.checkNotNullParameter(mixed, "<set-?>");
        // Storing through the delegate fires its afterChange, which repaints the current swatch.
        mixedColorDelegate.setValue(this, properties[1], mixed);

    }

    @SuppressWarnings("unchecked")
    public final Function1<HsvColor, Unit> getMixedColorResetListener() {
        return (Function1<HsvColor, Unit>) this.mixedColorResetListener;
    }

    public final void setMixedColorResetListener(Function1<? super HsvColor, Unit> listener) {
        this.mixedColorResetListener = listener;
    }

    public ColorMixtureView(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        // Color.colorToHSV on white gives hue 0, saturation 0 and value 1, so both colors start as
        // HsvColor(0, 0, 1). ObservableProperty does not call afterChange for a start value, so
        // the swatches keep their layout colors until a setter runs.
        float[] initialHsv = new float[3];
        Color.colorToHSV(Color.WHITE, initialHsv);
        HsvColor initialDefault = new HsvColor(initialHsv[0], initialHsv[1], initialHsv[2]);
        this.initialColorDelegate = new InitialColorBinding(initialDefault, initialDefault, this);
        float[] mixedHsv = new float[3];
        Color.colorToHSV(Color.WHITE, mixedHsv);
        HsvColor mixedDefault = new HsvColor(mixedHsv[0], mixedHsv[1], mixedHsv[2]);
        this.mixedColorDelegate = new MixedColorBinding(mixedDefault, mixedDefault, this);
        // Runs only after both delegates exist, because the click listener reads and writes them.
        setupViews();
    }

    /**
     * Used when the view is inflated from XML. It builds the same white defaults but uses the
     * Attrs binding classes.
     */
    public ColorMixtureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
        float[] initialHsv = new float[3];
        Color.colorToHSV(Color.WHITE, initialHsv);
        HsvColor initialDefault = new HsvColor(initialHsv[0], initialHsv[1], initialHsv[2]);
        this.initialColorDelegate = new InitialColorAttrsBinding(initialDefault, initialDefault, this);
        float[] mixedHsv = new float[3];
        Color.colorToHSV(Color.WHITE, mixedHsv);
        HsvColor mixedDefault = new HsvColor(mixedHsv[0], mixedHsv[1], mixedHsv[2]);
        this.mixedColorDelegate = new MixedColorAttrsBinding(mixedDefault, mixedDefault, this);
        setupViews();
    }

    static {
        // The second entry must stay mixedColor, because getMixedColor and setMixedColor read
        // properties[1].
        KProperty[] delegatedProperties = new KProperty[]{Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(ColorMixtureView.class), "initialColor", "getInitialColor()Lcom/renreria/uicomponents/colors/model/HsvColor;")), Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(ColorMixtureView.class), "mixedColor", "getMixedColor()Lcom/renreria/uicomponents/colors/model/HsvColor;"))};
        properties = delegatedProperties;
    }


}
