/*
 * Row click handler for keep-local that disables both of the holder's buttons and then passes the
 * row's item to the supplied callback.
 */
package conflicts;

import android.view.View;

public final class KeepLocalClickListener implements View.OnClickListener {
  public final ConflictViewHolder holder;
  public final kotlin.jvm.functions.Function1 onKeepLocalClicked;
  public final ConflictItem item;

  public KeepLocalClickListener(
      ConflictViewHolder holder, kotlin.jvm.functions.Function1 onKeepLocalClicked, ConflictItem item) {
    this.holder = holder;
    this.onKeepLocalClicked = onKeepLocalClicked;
    this.item = item;
  }

  @Override
  public final void onClick(View view) {
    ConflictViewHolder holder = this.holder;
    kotlin.jvm.functions.Function1 onKeepLocalClicked = this.onKeepLocalClicked;
    ConflictItem item = this.item;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "this$0");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onKeepLocalClicked, "$onItemKeepLocalClicked");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "$item");
    // Both buttons are disabled before the callback runs, so a second tap on either one sends no
    // further choice for this row until setState enables them again.
    holder.keepLocalButton.setEnabled(false);
    holder.keepServerButton.setEnabled(false);
    onKeepLocalClicked.invoke(item);
  }
}
