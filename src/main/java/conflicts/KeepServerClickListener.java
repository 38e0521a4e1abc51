package conflicts;

import android.view.View;

/**
 * Row tap handler for keeping the server copy of one conflict.
 */
public final class KeepServerClickListener implements View.OnClickListener {
  public final ConflictViewHolder holder;
  public final pf.l_2 onKeepServerClicked;
  public final ConflictItem item;

  public KeepServerClickListener(
      ConflictViewHolder holder, pf.l_2 onKeepServerClicked, ConflictItem item) {
    this.holder = holder;
    this.onKeepServerClicked = onKeepServerClicked;
    this.item = item;
  }

  @Override
  public final void onClick(View view) {
    ConflictViewHolder holder = this.holder;
    pf.l_2 onKeepServerClicked = this.onKeepServerClicked;
    ConflictItem item = this.item;
    qf.i_2.h(holder, "this$0");
    qf.i_2.h(onKeepServerClicked, "$onItemKeepServerClicked");
    qf.i_2.h(item, "$item");
    // Disabling both buttons first blocks a repeated or opposite choice for this row until
    // setState enables them again.
    holder.keepLocalButton.setEnabled(false);
    holder.keepServerButton.setEnabled(false);
    onKeepServerClicked.invoke(item);
  }
}
