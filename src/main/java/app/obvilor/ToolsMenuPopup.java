/*
 * Builds and shows a drop-down of drawing tools. When the thickness feature flag is on, it also
 * holds a size editor for the selected tool. createPopupView inflates one of two layouts, wires
 * click listeners to the tool buttons and marks the selected tool. Under the flag it also reads
 * each tool's stored color and thickness from PreferencesStore to set up the seek bar, the preview
 * views and the button tints. The tintColor field is written during that build and read by
 * applyThicknessIcon, so the preview is applied only after the color is resolved. showPopup reuses
 * the same build, hides the tool row so only the size controls remain, and passes the view to the
 * inherited showAnchored.
 */
package app.obvilor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;

import callbacks.ThicknessClickListener;
import com.renreria.notes.R;
import com.renreria.notes.edit.views.HighlighterThicknessView;
import app.document.FeatureFlags;
import prefs.PreferencesStore;
import app.evdanix.ToolType;
import app.ink.spline.NoteUtils;

import java.util.Iterator;

import androidx.core.view.ViewGroupKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.sequences.FilteringSequence;
import kotlin.sequences.Sequence;

public final class ToolsMenuPopup extends EraserPopupController {

    /**
     * Tint for the thickness preview. It is overwritten from preferences when the selected tool is
     * a ballpen, fountain pen or highlighter; otherwise it keeps its last value, which is gray on
     * a fresh instance.
     */
    public int tintColor = Color.GRAY;
    /**
     * Root params are full width and content height.
     */
    @Override
    public final ViewGroup.LayoutParams createLayoutParams() {
        return new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
    }

    /**
     * The thickness layout has its own width dimension, so the width must follow the same flag
     * that createPopupView uses to pick the layout.
     */
    @Override
    public final Integer resolveWidth(Context context) {
        if(FeatureFlags.isChangeToolThicknessEnabled())
            return context.getResources().getDimensionPixelSize(R.dimen.tools_thickness_dropdown_window_width);
        else
            return context.getResources().getDimensionPixelSize(R.dimen.tools_dropdown_window_width);
    }

    /**
     * Inflates without a parent, which the lint suppression covers. selectedId is one of the
     * R.id.tool_* menu ids. callback goes to every tool button's listener, and
     * thicknessChangeCallback goes to the seek bar listener. An id not handled below leaves no
     * button selected and uses thickness 1.
     */
    @SuppressLint("InflateParams")
    public final View createPopupView(Context context, int selectedId, Function1<? super Integer, Unit> callback, Function2<? super Integer, ? super Integer, Unit> thicknessChangeCallback) {
        View contentView = LayoutInflater.from(context).inflate(FeatureFlags.isChangeToolThicknessEnabled() ? R.layout.tools_menu_thickness_popup_layout : R.layout.tools_menu_popup_layout, null);
        // Walks every descendant of the inflated root, not only direct children, and keeps those
        // accepted by IsImageButtonFilter. The true flag makes FilteringSequence keep matches
        // rather than drop them.
        Sequence<View> descendants = ViewGroupKt.getDescendants((ViewGroup) contentView);
        IsImageButtonFilter imageButtonFilter = IsImageButtonFilter.INSTANCE;
        FilteringSequence imageButtonSequence = new FilteringSequence(descendants, true, imageButtonFilter);
        Iterator imageButtonIterator = imageButtonSequence.iterator();

        // Each matching button gets its own ThicknessClickListener, all sharing the same callback
        // and this popup.
        while (imageButtonIterator.hasNext()) {
            ((View) imageButtonIterator.next()).setOnClickListener((new ThicknessClickListener(3, callback, this)));
        }
        // The size controls exist only in the thickness layout, so they are looked up only under
        // the flag and null-checked before wiring.
        if(FeatureFlags.isChangeToolThicknessEnabled()){
            SeekBar defineThicknessSeekBar = (SeekBar)contentView.findViewById(R.id.seekBarDefineThickness);
            if(defineThicknessSeekBar != null){
                defineThicknessSeekBar.setOnSeekBarChangeListener(new ThicknessProgressListener(this, contentView, selectedId, thicknessChangeCallback));
            }
            ImageView addThicknessButton = (ImageView)contentView.findViewById(R.id.thicknessAddBtn);
            if(addThicknessButton != null){
            // The add and minus buttons each receive the root view and a step of 1.
            addThicknessButton.setOnClickListener(new ThicknessIncrementListener(contentView, 1));
            }
            ImageView minusThicknessButton = (ImageView)contentView.findViewById(R.id.thicknessMinusBtn);
            if(minusThicknessButton != null){
              minusThicknessButton.setOnClickListener(new ThicknessDecrementListener(contentView, 1));
            }
        }

        // Maps the tool menu id to its button in the popup; any other id leaves every button
        // unselected.
        AppCompatImageButton selected = null;
        if (selectedId == R.id.tool_ballpen) {
            selected = contentView.findViewById(R.id.btnBallpen);
        } else if (selectedId == R.id.tool_fountain_pan) {
            selected = contentView.findViewById(R.id.btnFountainPen);
        } else if (selectedId == R.id.tool_highlighter) {
            selected = contentView.findViewById(R.id.btnHighlighter);
        } else if (selectedId == R.id.tool_color_changer) {
            selected = contentView.findViewById(R.id.btnColorChanger);
        }
        if (selected != null) {
            selected.setSelected(true);
        }
        // The selected tool's color must be resolved before applyThicknessIcon runs at the end of
        // this block, because the preview is tinted with it.
        if(FeatureFlags.isChangeToolThicknessEnabled()) {
            PreferencesStore preferencesStore = new PreferencesStore(contentView.getContext());
            if(selectedId == R.id.tool_ballpen){
                tintColor = preferencesStore.getToolColor(ToolType.BallpenTool.INSTANCE.tool.getName());
            }else if(selectedId == R.id.tool_fountain_pan){
                tintColor = preferencesStore.getToolColor(ToolType.FountainPenTool.INSTANCE.tool.getName());
            }else if(selectedId == R.id.tool_highlighter) {
                tintColor = preferencesStore.getToolColor(ToolType.HighlighterTool.INSTANCE.tool.getName());
            }

            // All four buttons get their own stored color, whichever tool is selected.
            NoteUtils.setButtonTint(contentView.findViewById(R.id.btnBallpen),preferencesStore.getToolColor(ToolType.BallpenTool.INSTANCE.tool.getName()));
            NoteUtils.setButtonTint(contentView.findViewById(R.id.btnFountainPen),preferencesStore.getToolColor(ToolType.FountainPenTool.INSTANCE.tool.getName()));
            NoteUtils.setButtonTint(contentView.findViewById(R.id.btnHighlighter),preferencesStore.getToolColor(ToolType.HighlighterTool.INSTANCE.tool.getName()));
            NoteUtils.setButtonTint(contentView.findViewById(R.id.btnColorChanger),preferencesStore.getToolColor(ToolType.ColorChangerTool.INSTANCE.tool.getName()));

            // Stored thickness starts at 1, the seek bar progress at 0.
            int selectedThickness;
            // Each tool keeps its thickness under its own key with default 1. For example, a
            // stored ballpen value of 3 gives seek bar progress 2. The color changer and unknown
            // ids fall back to thickness 1 at index 0.
            int selectedThicknessMenuIndex;
            if(selectedId == R.id.tool_ballpen){
                selectedThickness = preferencesStore.prefs.getInt("keyBallpointThickness", 1);
                selectedThicknessMenuIndex = selectedThickness - 1;
            }else if(selectedId == R.id.tool_fountain_pan){
                selectedThickness = preferencesStore.prefs.getInt("keyFountainThickness", 1);
                selectedThicknessMenuIndex = selectedThickness - 1;
            }else if(selectedId == R.id.tool_highlighter) {
                selectedThickness = preferencesStore.prefs.getInt("keyHighlighterThickness", 1);
                selectedThicknessMenuIndex = selectedThickness - 1;
            }else{
                selectedThickness = 1;
                selectedThicknessMenuIndex = 0;
            }
            // For pens, max 4 gives five positions, 0 to 4, for thicknesses 1 to 5. These show
            // with tick marks and an icon preview, and the drawn preview is hidden.
            if (selectedId == R.id.tool_fountain_pan  || selectedId ==  R.id.tool_ballpen){
                ((SeekBar)contentView.findViewById(R.id.seekBarDefineThickness)).setMax(4);
                ((SeekBar)contentView.findViewById(R.id.seekBarDefineThickness)).setTickMark(contentView.getResources().getDrawable(R.drawable.seekbar_thickness_tick_mark,null));
                ((SeekBar)contentView.findViewById(R.id.seekBarDefineThickness)).setProgress(selectedThicknessMenuIndex);
                contentView.findViewById(R.id.fixedThicknessBackground).setVisibility(View.VISIBLE);
                contentView.findViewById(R.id.fixedThicknessView).setVisibility(View.VISIBLE);
                ((HighlighterThicknessView)contentView.findViewById(R.id.calculatedThicknessView)).setVisibility(View.GONE);

            }else if (selectedId == R.id.tool_highlighter){
                // The highlighter uses max 49, so fifty positions for thicknesses 1 to 50. It has
                // no tick marks and uses the drawn preview instead of the icon.
                contentView.findViewById(R.id.fixedThicknessBackground).setVisibility(View.GONE);
                contentView.findViewById(R.id.fixedThicknessView).setVisibility(View.GONE);
                ((SeekBar)contentView.findViewById(R.id.seekBarDefineThickness)).setMax(49);
                ((SeekBar)contentView.findViewById(R.id.seekBarDefineThickness)).setTickMark(null);
                ((SeekBar)contentView.findViewById(R.id.seekBarDefineThickness)).setProgress(selectedThicknessMenuIndex);
                ((HighlighterThicknessView)contentView.findViewById(R.id.calculatedThicknessView)).setVisibility(View.VISIBLE);
            }
            else if(selectedId == R.id.tool_color_changer){
                // The color changer has no thickness, so the whole size section is hidden.
                contentView.findViewById(R.id.fixedThicknessBackground).setVisibility(View.GONE);
                contentView.findViewById(R.id.fixedThicknessView).setVisibility(View.GONE);
                ((SeekBar)contentView.findViewById(R.id.seekBarDefineThickness)).setVisibility(View.GONE);
                ((HighlighterThicknessView)contentView.findViewById(R.id.calculatedThicknessView)).setVisibility(View.GONE);
                ((TextView)contentView.findViewById(R.id.defineSizeTitle)).setVisibility(View.GONE);
                contentView.findViewById(R.id.defineSizeDivider).setVisibility(View.GONE);
                ((TextView)contentView.findViewById(R.id.thicknessTxt)).setVisibility(View.GONE);
                ((ImageView)contentView.findViewById(R.id.thicknessAddBtn)).setVisibility(View.GONE);
                ((SeekBar)contentView.findViewById(R.id.seekBarDefineThickness)).setVisibility(View.GONE);
                ((ImageView)contentView.findViewById(R.id.thicknessMinusBtn)).setVisibility(View.GONE);
            }
            // For pens the stored thickness picks one of five icons; for the highlighter it scales
            // the drawn preview.
            applyThicknessIcon(contentView,selectedId,selectedThickness);
        }

        // Checked apart from the thickness flag, so the color changer button is hidden in either
        // layout whenever its own flag is off.
        if(!FeatureFlags.isEnabled("colorChangerTool")) {
            ((AppCompatImageButton)contentView.findViewById(R.id.btnColorChanger)).setVisibility(View.GONE);
        }
        return contentView;
    }

    /**
     * Prefers the anchor's context and falls back to the given one when the anchor or its context
     * is null. The title, divider, tool buttons and spacer are hidden afterwards, so only the size
     * controls for currentToolId stay visible.
     */
    public final void showPopup(AppCompatImageButton anchor, Context context, int currentToolId, Function2<? super Integer, ? super Integer, Unit> thicknessChangeCallback) {
        Context viewContext = null;
        if (anchor != null) {
            viewContext = anchor.getContext();
        }
        Context contentContext;
        if (viewContext != null){
            contentContext = viewContext;
        }
        else{
            contentContext = context;
        }
        // Tool button clicks get a no-op callback here; thickness changes still go to
        // thicknessChangeCallback.
        View contentView  = this.createPopupView(contentContext, currentToolId, NoOpIntLambda.INSTANCE, thicknessChangeCallback);

        ((TextView)contentView.findViewById(R.id.toolsMenuTitle)).setVisibility(View.GONE);
        contentView.findViewById(R.id.divider).setVisibility(View.GONE);
        ((AppCompatImageButton)contentView.findViewById(R.id.btnBallpen)).setVisibility(View.GONE);
        ((AppCompatImageButton)contentView.findViewById(R.id.btnFountainPen)).setVisibility(View.GONE);
        ((AppCompatImageButton)contentView.findViewById(R.id.btnHighlighter)).setVisibility(View.GONE);
        ((AppCompatImageButton)contentView.findViewById(R.id.btnColorChanger)).setVisibility(View.GONE);
        contentView.findViewById(R.id.space).setVisibility(View.GONE);

        this.showAnchored(anchor, contentView);
    }
    /**
     * Pens map thickness 1 to 5 onto five drawables; any other value, or a tool other than these
     * three, leaves drawable null and the current background unchanged. For the highlighter, the
     * thickness becomes the paint scale of its custom view, colored with tintColor.
     */
    public final void applyThicknessIcon(View contentView,int selectedTool,int selectedThickness){
        Drawable drawable = null;

        if(selectedTool == R.id.tool_ballpen){
            switch(selectedThickness){
                case 1:
                    drawable = contentView.getResources().getDrawable(
                            R.drawable.ic_ballpoint_thickness_1, null
                    );
                    break;
                case 2:
                    drawable = contentView.getResources().getDrawable(
                            R.drawable.ic_ballpoint_thickness_2, null
                    );
                    break;
                case 3:
                    drawable = contentView.getResources().getDrawable(
                            R.drawable.ic_ballpoint_thickness_3, null
                    );
                    break;
                case 4:
                    drawable = contentView.getResources().getDrawable(
                            R.drawable.ic_ballpoint_thickness_4, null
                    );
                    break;
                case 5:
                    drawable = contentView.getResources().getDrawable(
                            R.drawable.ic_ballpoint_thickness_5, null
                    );
                    break;
            }
        }else if(selectedTool == R.id.tool_fountain_pan){
            switch(selectedThickness){
                case 1:
                    drawable = contentView.getResources().getDrawable(
                            R.drawable.ic_fountain_thickness_1, null
                    );
                    break;
                case 2:
                    drawable = contentView.getResources().getDrawable(
                            R.drawable.ic_fountain_thickness_2, null
                    );
                    break;
                case 3:
                    drawable = contentView.getResources().getDrawable(
                            R.drawable.ic_fountain_thickness_3, null
                    );
                    break;
                case 4:
                    drawable = contentView.getResources().getDrawable(
                            R.drawable.ic_fountain_thickness_4, null
                    );
                    break;
                case 5:
                    drawable = contentView.getResources().getDrawable(
                            R.drawable.ic_fountain_thickness_5, null
                    );
                    break;
            }
        }else if (selectedTool == R.id.tool_highlighter){
            ((HighlighterThicknessView)contentView.findViewById(R.id.calculatedThicknessView)).setPaintScale(selectedThickness);
            ((HighlighterThicknessView)contentView.findViewById(R.id.calculatedThicknessView)).setColor(tintColor);
        }
        // Tinted with tintColor, so createPopupView must set that field before calling this.
        if (drawable != null) {
            drawable.setTint(tintColor);
            contentView.findViewById(R.id.fixedThicknessView).setBackground(drawable);
        }
    }
}
