/*
 * Row click handler for keep-server that disables both of the holder's buttons and then hands the
 * row's item to the supplied callback.
 */
package conflicts;

import android.view.View;

public final class KeepServerClickListener implements View.OnClickListener {
  public final ConflictViewHolder holder;
  public final kotlin.jvm.functions.Function1 onKeepServerClicked;
  public final ConflictItem item;

  public KeepServerClickListener(
      ConflictViewHolder holder, kotlin.jvm.functions.Function1 onKeepServerClicked, ConflictItem item) {
    this.holder = holder;
    this.onKeepServerClicked = onKeepServerClicked;
    this.item = item;
  }

  @Override
  public final void onClick(View view) {
    ConflictViewHolder holder = this.holder;
    kotlin.jvm.functions.Function1 onKeepServerClicked = this.onKeepServerClicked;
    ConflictItem item = this.item;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "this$0");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onKeepServerClicked, "$onItemKeepServerClicked");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "$item");
    // Both buttons are disabled first, so a repeated tap cannot send a second choice while this
    // one is handled. Only setState with isResolving true enables them again.
    holder.keepLocalButton.setEnabled(false);
    holder.keepServerButton.setEnabled(false);
    onKeepServerClicked.invoke(item);
  }
}
