/*
 * Compound layout that inflates a fixed template of image, title, description, three buttons and a
 * dropdown chooser into itself, then fills it from XML attributes. The constructor copies each
 * attribute into a public field, and bindViews pushes those fields into the child views. Getters
 * return the same children through an id-keyed cache. Later changes to the fields reach the views
 * only if bindViews is called again.
 */
package com.renreria.notes.uicommon.views;

import app.ink.StyleableAttrs;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewKt;

import com.renreria.notes.R;

import java.util.LinkedHashMap;

public final class RenreriaTemplateLayout extends ConstraintLayout {

    public LinkedHashMap viewCache = new LinkedHashMap();
    public Drawable image;
    public String title;
    public String description;
    public String primaryButtonText;
    public boolean primaryButtonEnabled;
    public boolean primaryButtonVisible;
    public String secondaryButtonText;
    public String textButtonText;
    public String dropdownText;

    public RenreriaTemplateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflation must come first, because bindViews below looks up these children by id.
        View.inflate(context, R.layout.renreria_template_layout, this);

        // Indexes used below: 2 image, 9 title, 0 description, 4 primary text, 3 and 5 primary
        // enabled and visible, and 6, 8 and 1 the secondary, text-button and dropdown texts.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, StyleableAttrs.RENRERIA_TEMPLATE_LAYOUT, 0, 0);
        try {
            if (image == null) {
                image = a.getDrawable(2);
            }
            if (title == null) {
                title = a.getString(9);
            }
            if (description == null) {
                description = a.getString(0);
            }
            if (primaryButtonText == null) {
                primaryButtonText = a.getString(4);
                // With no primary text attribute, the button falls back to the string resource
                // R.string.next.
                if (primaryButtonText == null) {
                    primaryButtonText = a.getResources().getString(R.string.next);
                }
            }
            // The primary button is enabled and visible unless the attributes say otherwise.
            primaryButtonEnabled = a.getBoolean(3, true);
            primaryButtonVisible = a.getBoolean(5, true);
            secondaryButtonText = a.getString(6);
            textButtonText = a.getString(8);
            dropdownText = a.getString(1);
            // Binding runs before recycle, though it reads only the fields already copied above.
            this.bindViews();
        } finally {
            a.recycle();
        }
    }


    /**
     * Found views are cached under boxed Integer keys. Misses are not cached, so an id absent from
     * the layout is searched again on each call and returns null.
     */
    public final View findCachedView(int viewId) {
        LinkedHashMap cache = viewCache;
        View view = (View) cache.get(viewId);
        if (view == null) {
            view = findViewById(viewId);
            if (view != null) {
                cache.put(viewId, view);
            } else {
                view = null;
            }
        }
        return view;
    }

    public final void bindViews() {
        // Without an image, the ImageView keeps whatever the layout gave it.
        if (image != null) {
            ImageView onBoardingImageView = (ImageView) findCachedView(R.id.onBoardingImageView);
            onBoardingImageView.setImageDrawable(image);
        }

        // These ids must exist in the inflated layout, since results are used without null checks.
        TextView titleTextView = (TextView) findCachedView(R.id.titleTextView);
        titleTextView.setText(title);

        TextView descriptionTextView = (TextView) findCachedView(R.id.descriptionTextView);
        descriptionTextView.setText(description);

        AppCompatButton primaryButton = (AppCompatButton) findCachedView(R.id.primaryButton);
        primaryButton.setText(primaryButtonText);
        primaryButton.setEnabled(primaryButtonEnabled);
        // setVisible(false) hides with GONE, so a hidden primary button takes no space.
        ViewKt.setVisible(primaryButton, primaryButtonVisible);

        AppCompatButton secondaryButton = (AppCompatButton) findCachedView(R.id.secondaryButton);
        secondaryButton.setText(secondaryButtonText);
        // The secondary button, text button and dropdown show only when their text is non-null. An
        // empty string still shows them.
        ViewKt.setVisible(secondaryButton, secondaryButtonText != null);

        TextView textButton = (TextView) findCachedView(R.id.textButton);
        textButton.setText(textButtonText);
        ViewKt.setVisible(textButton, textButtonText != null);

        RenreriaDropdownChooser dropdownButton = (RenreriaDropdownChooser) findCachedView(R.id.dropdownButton);
        dropdownButton.setText(dropdownText);
        ViewKt.setVisible(dropdownButton, dropdownText != null);
    }

    /**
     * Each getter goes through the id cache, so repeated calls reuse the first successful lookup.
     */
    public final LinearLayout getBtnHolder() {
        return (LinearLayout) findCachedView(R.id.btnHolder);
    }

    public final RenreriaDropdownChooser getDropdownButton() {
        RenreriaDropdownChooser dropdownButton = (RenreriaDropdownChooser) findCachedView(R.id.dropdownButton);
        return dropdownButton;
    }

    public final AppCompatButton getPrimaryButton() {
        AppCompatButton primaryButton = (AppCompatButton) findCachedView(R.id.primaryButton);
        return primaryButton;
    }

    public final AppCompatButton getSecondaryButton() {
        AppCompatButton secondaryButton = (AppCompatButton) findCachedView(R.id.secondaryButton);
        return secondaryButton;
    }

    public final TextView getTextButton() {
        TextView textButton = (TextView) findCachedView(R.id.textButton);
        return textButton;
    }

    public final CheckBox getDescriptionCheckbox() {
        CheckBox descriptionCheckbox = (CheckBox) findCachedView(R.id.descriptionCheckbox);
        return descriptionCheckbox;
    }

    public final ScrollView getDescriptionScrollView() {
        ScrollView descriptionScroll = (ScrollView) findCachedView(R.id.descriptionScroll);
        return descriptionScroll;
    }

    public final TextView getDescriptionTextView() {
        TextView descriptionTextView = (TextView) findCachedView(R.id.descriptionTextView);
        return descriptionTextView;
    }

    /**
     * Returns the attribute value read at construction, not the dropdown's current text, which
     * setSelectedItem may have changed.
     */
    public final String getDropdownText() {
        return dropdownText;
    }

}
