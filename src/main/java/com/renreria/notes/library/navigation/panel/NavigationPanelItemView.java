/*
 * Reusable row for the navigation panels. It inflates a fixed row layout into itself, binds the
 * icon, text views, select indicator and add button, and applies an optional icon, texts, tooltip
 * and add-button flag from XML attributes. setContentVisible collapses or expands the row's text.
 * The stored tooltip becomes the view's tooltip only while the label view is hidden. getCachedView
 * remembers child lookups by id for callers such as the drawer and the rail.
 */
package com.renreria.notes.library.navigation.panel;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.renreria.notes.R;

import androidx.core.view.ViewKt;

import app.ink.NavigationStyleables;

import views.ButtonRowBinding;

import java.util.LinkedHashMap;

public final class NavigationPanelItemView extends ConstraintLayout {
    /**
     * Id-to-view memo used by getCachedView, keyed by boxed int ids.
     */
    public LinkedHashMap viewCache;
    public final ButtonRowBinding viewBinding;
    /**
     * Set from XML; when false, setContentVisible never touches the add button.
     */
    public boolean hasAddButton;
    /**
     * Last value given to setTooltip, kept so setContentVisible can apply it again when the label
     * hides.
     */
    public CharSequence tooltip;

    public NavigationPanelItemView(Context context) {
        this(context, null, 6);
    }

    public NavigationPanelItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 4);
    }

    // mask marks omitted arguments; bit 2 means attrs falls back to null
    public NavigationPanelItemView(Context context, AttributeSet attrs, int mask) {
        // Bit 2 of the mask replaces attrs with null; the default style attribute passed is always
        // 0.
        super(context, (mask & 2) != 0 ? null : attrs, 0);
        if ((mask & 2) != 0) {
            attrs = null;
        }
        this.viewCache = new LinkedHashMap();
        // Inflated with this as parent, so the children attach directly and the lookups below
        // search this view.
        LayoutInflater.from(context).inflate(R.layout.navigation_panel_item_layout, this);
        // missingId tracks the id being checked, so a failed lookup reports that first absent
        // child.
        int missingId = R.id.addButton;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(this, R.id.addButton);
        if (imageView != null) {
            missingId = R.id.iconImageView;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(this, R.id.iconImageView);
            if (imageView2 != null) {
                missingId = R.id.itemSelectIndicator;
                View selectIndicator = ViewBindings.findChildViewById(this, R.id.itemSelectIndicator);
                if (selectIndicator != null) {
                    missingId = R.id.subTitleTextView;
                    TextView textView = (TextView) ViewBindings.findChildViewById(this, R.id.subTitleTextView);
                    if (textView != null) {
                        missingId = R.id.titleTextView;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(this, R.id.titleTextView);
                        if (textView2 != null) {
                            this.viewBinding = new ButtonRowBinding(imageView, imageView2, selectIndicator, textView, textView2);
                            TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attrs, NavigationStyleables.NAVIGATION_PANEL_ITEM, 0, 0);
                            try {
                                Drawable drawable = obtainStyledAttributes.getDrawable(0);
                                // Attribute indices: 0 icon, 4 title text, 3 subtitle, 1
                                // content-visible (default true), 5 tooltip, 2 add button (default
                                // false).
                                String string = obtainStyledAttributes.getString(4);
                                String string2 = obtainStyledAttributes.getString(3);
                                boolean contentVisible = obtainStyledAttributes.getBoolean(1, true);
                                // Runs before setContentVisible, which recomputes the shown
                                // tooltip at the end anyway.
                                setTooltip(obtainStyledAttributes.getString(5));
                                // Must be read before setContentVisible below, which checks it.
                                this.hasAddButton = obtainStyledAttributes.getBoolean(2, false);
                                imageView2.setImageDrawable(drawable);
                                textView2.setText(string);
                                // The subtitle is only set and shown when the attribute is
                                // present; otherwise it keeps its visibility from the layout.
                                if (string2 != null) {
                                    textView.setText(string2);
                                    ViewKt.setVisible(textView, true);
                                }
                                ViewKt.setVisible(imageView, this.hasAddButton);
                                setContentVisible(contentVisible);
                            } finally {
                                obtainStyledAttributes.recycle();
                            }
                            // These calls come after the superclass has read attrs, so they
                            // replace any enabled, focusable or background values given there.
                            setEnabled(true);
                            setFocusable(true);
                            Resources resources = getResources();
                            Resources.Theme theme = context.getTheme();
                            setBackground(resources.getDrawable(R.drawable.navigation_panel_item_bgr, theme));
                            return;
                        }
                    }
                }
            }
        }
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final View getCachedView(int i) {
        // Returns the stored view when there is one; otherwise it searches this hierarchy and
        // stores only a non-null result, so a missing id is searched again on every call and
        // returns null.
        LinkedHashMap linkedHashMap = this.viewCache;
        View view = (View) linkedHashMap.get(i);
        if (view == null) {
            view = findViewById(i);
            if (view != null) {
                linkedHashMap.put(i, view);
            } else {
                view = null;
            }
        }
        return view;
    }

    public final void setContentVisible(boolean visible) {
        // The title view is toggled only when it has text, so an empty one keeps its current
        // state; the add button is toggled only when hasAddButton is true. For example,
        // visible=false hides messageView, so the stored tooltip is then applied.
        TextView textView = this.viewBinding.messageView;
        ViewKt.setVisible(textView, visible);
        if (this.viewBinding.titleView.getText().length() > 0) {
            TextView textView2 = this.viewBinding.titleView;
            ViewKt.setVisible(textView2, visible);
        }
        if (this.hasAddButton) {
            ImageView imageView = (ImageView) this.viewBinding.container;
            ViewKt.setVisible(imageView, visible);
        }
        CharSequence tooltip = this.tooltip;
        TextView textView3 = this.viewBinding.messageView;
        // the tooltip is only shown while the title is hidden
        if (textView3.getVisibility() == 0) {
            // getVisibility() == 0 is View.VISIBLE, so a shown label suppresses the tooltip.
            tooltip = null;
        }
        setTooltipText(tooltip);
    }

    public final View getAddButton() {
        ImageView imageView = (ImageView) this.viewBinding.container;
        return imageView;
    }

    public final TextView getTitle() {
        TextView textView = this.viewBinding.messageView;
        return textView;
    }

    public final CharSequence getTooltip() {
        return this.tooltip;
    }

    public final void setTooltip(CharSequence charSequence) {
        // Always stores the value but applies it only while messageView is not visible; a later
        // setContentVisible(false) applies the stored value.
        this.tooltip = charSequence;
        TextView textView = this.viewBinding.messageView;
        if (textView.getVisibility() == 0) {
            charSequence = null;
        }
        setTooltipText(charSequence);
    }
}
