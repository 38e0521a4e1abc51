package conflicts;

import android.view.View;

/**
 * Row tap handler for keeping the local copy of one conflict.
 */
public final class KeepLocalClickListener implements View.OnClickListener {
  public final ConflictViewHolder holder;
  public final pf.l_2 onKeepLocalClicked;
  public final ConflictItem item;

  public KeepLocalClickListener(
      ConflictViewHolder holder, pf.l_2 onKeepLocalClicked, ConflictItem item) {
    this.holder = holder;
    this.onKeepLocalClicked = onKeepLocalClicked;
    this.item = item;
  }

  @Override
  public final void onClick(View view) {
    ConflictViewHolder holder = this.holder;
    pf.l_2 onKeepLocalClicked = this.onKeepLocalClicked;
    ConflictItem item = this.item;
    qf.i_2.h(holder, "this$0");
    qf.i_2.h(onKeepLocalClicked, "$onItemKeepLocalClicked");
    qf.i_2.h(item, "$item");
    // Both buttons are disabled before the callback so a second tap cannot send a second
    // resolution. They stay disabled until setState enables them.
    holder.keepLocalButton.setEnabled(false);
    holder.keepServerButton.setEnabled(false);
    onKeepLocalClicked.invoke(item);
  }
}
