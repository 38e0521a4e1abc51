/*
 * Shows menu items as icon buttons, with two ids styled by state. Select-all is tinted by
 * isSelectMode. Add-page is tinted as disabled and made unclickable while select mode is on or
 * addEnabled is false. Clicks go to a ClickHandler built with this adapter and the item. The flags
 * are read only during binding, so after they change the affected rows must be rebound to show it.
 */
package pages;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import countrypicker.ClickHandler;

import com.renreria.notes.R;

import java.util.ArrayList;
import java.util.List;

import menu.MenuItem;

import kotlin.jvm.internal.Intrinsics;

public final class PageMenuAdapter extends RecyclerView.Adapter {

    public List<MenuItem> items = new ArrayList<>();

    public boolean isSelectMode;

    public boolean addEnabled = true;

    public OnMenuItemClickListener listener;

    public Context context;

    public final class MenuViewHolder extends RecyclerView.ViewHolder {
        public static final int layoutVariant = 0;

        public final View view;

        public MenuViewHolder(View view) {
            super(view);
            this.view = view;
        }
    }

    public interface OnMenuItemClickListener {
        void onMenuItemClick(int pos);
    }

    /**
     * The tint arguments are color resource ids: active picks activeTint and otherwise
     * inactiveTint, each resolved through ContextCompat. context must be set before the call or it
     * throws the uninitialized-property exception. A null drawable is still set on btn, which
     * clears its image.
     */
    public static final void tintMenuIcon(PageMenuAdapter adapter, boolean active, int activeTint, int inactiveTint, ImageView btn, int drawableRes) {
        Context context = adapter.context;
        if (context != null) {
            Resources resources = context.getResources();
            Drawable drawable = resources.getDrawable(drawableRes, null);
            int color = active ? activeTint : inactiveTint;
            if (drawable != null) {
                Context context2 = adapter.context;
                if (context2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                drawable.setTint(ContextCompat.getColor(context2, color));
            }
            btn.setImageDrawable(drawable);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("context");
        throw null;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View viewInflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.browse_page_menu_item_layout, parent, false);
        Intrinsics.checkNotNullExpressionValue(viewInflate, "view");
        return new MenuViewHolder(viewInflate);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        MenuViewHolder viewHolder = (MenuViewHolder) holder;
        MenuItem menuItem = this.items.get(i);
        Intrinsics.checkNotNullParameter(menuItem, "menuItem");
        Number icon = menuItem.iconRes;
        // Items with no icon return before a click listener is attached, so their row gets no
        // binding at all.
        if (icon == null) {
            return;
        }
        int iconRes = icon.intValue();
        viewHolder.view.setOnClickListener(new ClickHandler(6, this, menuItem));
        int itemId = menuItem.id;
        if (itemId == R.id.btnSelectAll) {
            boolean z = this.isSelectMode;
            ImageView imageView = (ImageView) viewHolder.view.findViewById(R.id.menuImageView);
            Intrinsics.checkNotNullExpressionValue(imageView, "view.menuImageView");
            tintMenuIcon(this, z, R.color.browse_page_select_mode_on, R.color.browse_page_select_mode_off, imageView, iconRes);
            return;
        }
        if (itemId != R.id.btnAddPage) {
            ((ImageView) viewHolder.view.findViewById(R.id.menuImageView)).setImageResource(iconRes);
        } else if (this.isSelectMode || !this.addEnabled) {
            // Disabled: active true selects the first tint, add_off. The tint order is the reverse
            // of select-all's, so here active means show the off colour.
            ImageView imageView2 = (ImageView) viewHolder.view.findViewById(R.id.menuImageView);
            Intrinsics.checkNotNullExpressionValue(imageView2, "view.menuImageView");
            tintMenuIcon(this, true, R.color.browse_page_add_off, R.color.browse_page_add_on, imageView2, iconRes);
            // Must follow the setOnClickListener call above, which makes the view clickable again.
            viewHolder.view.setClickable(false);
        } else {
            ImageView imageView3 = (ImageView) viewHolder.view.findViewById(R.id.menuImageView);
            Intrinsics.checkNotNullExpressionValue(imageView3, "view.menuImageView");
            // Enabled: active false selects add_on. Clickable is set in both branches because a
            // recycled row may carry the disabled state.
            tintMenuIcon(this, false, R.color.browse_page_add_off, R.color.browse_page_add_on, imageView3, iconRes);
            viewHolder.view.setClickable(true);
        }
    }
}
