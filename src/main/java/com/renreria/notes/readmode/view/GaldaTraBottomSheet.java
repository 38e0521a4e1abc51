/*
 * Fills a detail panel inflated from semantic_details_view with one SemanticEntity: its title,
 * abstract, type label, category icon, source attribution or article link, and a thumbnail loaded
 * through Glide. Every child lookup goes through findCachedView, which memoises findViewById
 * results in viewCache, so the constructor must create that map before the first lookup. setEntity
 * can be called again on the same instance. It overwrites each shown field, except the icon, which
 * keeps its old image when the category is not one of the five it matches.
 */
package com.renreria.notes.readmode.view;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.renreria.notes.R;
import com.renreria.notes.core.model.SemanticCategory;
import com.renreria.notes.core.model.SemanticEntity;

import java.util.LinkedHashMap;
import java.util.Objects;

import app.image.ImageRequestBuilder;
import app.image.ImageRequestManager;

public final class GaldaTraBottomSheet extends ConstraintLayout {
    /**
     * Maps Integer view ids to views already found. Only hits are stored, so an id with no view is
     * searched again on every call and yields null.
     */
    public LinkedHashMap viewCache;

    public final View findCachedView(int id) {
        LinkedHashMap cache = this.viewCache;
        Integer key = Integer.valueOf(id);
        View view = (View) cache.get(key);
        // On a miss the view tree is searched once, and a found view is cached for later calls
        // with the same id.
        if (view == null) {
            View found = findViewById(id);
            if (found != null) {
                cache.put(key, found);
                view = found;
            } else {
                view = null;
            }
        }

        return view;
    }

    public final void setEntity(SemanticEntity entity) {
        ((TextView) this.findCachedView(R.id.semanticDetailsAbstractText)).setText(entity.getAbstract());
        TextView textView = (TextView) this.findCachedView(R.id.semanticDetailsTitle);
        String title = entity.getWikiEntityTitle();
        boolean titleMissing;
        // A null or zero-length wiki title counts as missing, and the title view then shows
        // getLabel() instead.
        if (title != null && title.length() != 0) {
            titleMissing = false;
        } else {
            titleMissing = true;
        }

        if (titleMissing) {
            title = entity.getLabel();
        } else {
            title = entity.getWikiEntityTitle();
        }

        textView.setText(title);
        // When entity.isFromBaidu() is true, the attribution string is shown and the link view is
        // set to 4 (View.INVISIBLE), so it still keeps its layout space. Otherwise the attribution
        // is cleared and the article URL becomes a tappable link through LinkMovementMethod.
        if (entity.isFromBaidu()) {
            ((TextView) this.findCachedView(R.id.promoTitle3)).setText(getResources().getString(R.string.powered_by_baidu));
            ((TextView) this.findCachedView(R.id.semanticDetailsReferenceLink)).setVisibility(4);
        } else {
            ((TextView) this.findCachedView(R.id.promoTitle3)).setText("");
            ((TextView) this.findCachedView(R.id.semanticDetailsReferenceLink)).setVisibility(View.VISIBLE);
            ((TextView) this.findCachedView(R.id.semanticDetailsReferenceLink)).setText(entity.getArticleUrl());
            ((TextView) this.findCachedView(R.id.semanticDetailsReferenceLink)).setMovementMethod(LinkMovementMethod.getInstance());
        }

        ((TextView) this.findCachedView(R.id.semanticDetailsType)).setText(Objects.equals(entity.getCategory(), SemanticCategory.Person.INSTANCE) ? (CharSequence) getContext().getString(R.string.person) : (Objects.equals(entity.getCategory(), SemanticCategory.Event.INSTANCE) ? (CharSequence) getContext().getString(R.string.event) : (Objects.equals(entity.getCategory(), SemanticCategory.Term.INSTANCE) ? (CharSequence) getContext().getString(R.string.term_concept) : (Objects.equals(entity.getCategory(), SemanticCategory.Place.INSTANCE) ? (CharSequence) getContext().getString(R.string.place) : (CharSequence) (Objects.equals(entity.getCategory(), SemanticCategory.Organisation.INSTANCE) ? getContext().getString(R.string.organisation) : (CharSequence) null)))));
        // This uses the same five-way category match as the type label above. Any other category
        // yields null here and a null label there, and the icon view then keeps whatever image it
        // already had.
        Integer resId = Objects.equals(entity.getCategory(), SemanticCategory.Person.INSTANCE) ? (Integer) R.drawable.ic_btn_semantic_person : (Objects.equals(entity.getCategory(), SemanticCategory.Event.INSTANCE) ? (Integer) R.drawable.ic_btn_semantic_event : (Objects.equals(entity.getCategory(), SemanticCategory.Term.INSTANCE) ? (Integer) R.drawable.ic_btn_semantic_term : (Objects.equals(entity.getCategory(), SemanticCategory.Place.INSTANCE) ? (Integer) R.drawable.ic_btn_semantic_place : (Objects.equals(entity.getCategory(), SemanticCategory.Organisation.INSTANCE) ? (Integer) R.drawable.ic_btn_semantic_org : (Integer) null))));
        if (resId != null) {
            ((ImageView) this.findCachedView(R.id.semanticDetailsIconImageView)).setImageResource(resId.intValue());
        }

        Context context = getContext();
        // Glide binds the request to the view's context and loads the thumbnail URI asynchronously
        // into the logo view, replacing any earlier request on that view.
        ImageRequestBuilder request = (ImageRequestBuilder) ((ImageRequestManager) Glide.with(context)).asDrawable().load(entity.getThumbUri());
        ImageView logoView = (ImageView) this.findCachedView(R.id.semanticDetailsLogo);
        request.into(logoView);
    }

    public GaldaTraBottomSheet(Context context) {
        // Mask 6 has bit 2 set, so the attributes, already null, are dropped.
        this(context, (AttributeSet) null, 6);
    }

    public GaldaTraBottomSheet(Context context, AttributeSet attrs) {
        // Mask 4 leaves bit 2 clear, so attrs reach the superclass.
        this(context, attrs, 4);
    }

    // bit 2 of the mask drops the given attributes
    public GaldaTraBottomSheet(Context context, AttributeSet attrs, int defaultsMask) {
        super(context, (defaultsMask & 2) != 0 ? null : attrs, 0);
        // This must be assigned before inflation and the lookup that follows, because
        // findCachedView reads it.
        this.viewCache = new LinkedHashMap<>();
        // Inflates the panel layout with this view as parent, so its children can be found through
        // findViewById.
        View.inflate(context, R.layout.semantic_details_view, this);
        ((TextView) this.findCachedView(R.id.semanticDetailsAbstractText)).setMovementMethod(new ScrollingMovementMethod());
    }
}
