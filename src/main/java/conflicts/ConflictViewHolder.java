/*
 * RecyclerView row holder for one conflict. The constructor looks up the title, details,
 * keep-local and keep-server buttons, progress bar and status text once. setState then sets their
 * enabled state and visibility from three independent flags.
 */
package conflicts;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renreria.notes.R;

public final class ConflictViewHolder extends RecyclerView.ViewHolder {
  public final TextView bookTitle;
  public final TextView details;
  public final Button keepLocalButton;
  public final Button keepServerButton;
  public final ProgressBar progressBar;
  public final TextView resolutionStatus;

  public ConflictViewHolder(View view) {
    super(view);
    // Each lookup is null-checked, so a row layout without any of these ids fails at construction
    // with that id named in the message.
    View bookTitleView = view.findViewById(R.id.conflict_book_title);
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bookTitleView, "itemView.findViewById(R.id.conflict_book_title)");
    this.bookTitle = (TextView) bookTitleView;
    View detailsView = view.findViewById(R.id.conflict_details);
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(detailsView, "itemView.findViewById(R.id.conflict_details)");
    this.details = (TextView) detailsView;
    View keepLocalButtonView = view.findViewById(R.id.conflict_keep_local_btn);
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(keepLocalButtonView, "itemView.findViewById(R.….conflict_keep_local_btn)");
    this.keepLocalButton = (Button) keepLocalButtonView;
    View keepServerButtonView = view.findViewById(R.id.conflict_keep_server_btn);
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(keepServerButtonView, "itemView.findViewById(R.…conflict_keep_server_btn)");
    this.keepServerButton = (Button) keepServerButtonView;
    View progressBarView = view.findViewById(R.id.conflict_progress);
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(progressBarView, "itemView.findViewById(R.id.conflict_progress)");
    this.progressBar = (ProgressBar) progressBarView;
    View statusView = view.findViewById(R.id.conflict_resolution_status);
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(statusView, "itemView.findViewById(R.…nflict_resolution_status)");
    this.resolutionStatus = (TextView) statusView;
  }

  /**
   * isResolving both enables and shows the two buttons; when false, GONE removes them from the
   * layout space. isDeleted disables the title and details and shows the status text. isResolved
   * shows the progress bar. For example, (false, true, false) hides both buttons, leaves the texts
   * enabled, shows progress and hides the status text.
   */
  public final void setState(boolean isResolving, boolean isResolved, boolean isDeleted) {
    this.keepLocalButton.setEnabled(isResolving);
    this.keepServerButton.setEnabled(isResolving);
    this.keepLocalButton.setVisibility(isResolving ? View.VISIBLE : View.GONE);
    this.keepServerButton.setVisibility(isResolving ? View.VISIBLE : View.GONE);
    this.bookTitle.setEnabled(!isDeleted);
    this.details.setEnabled(!isDeleted);
    this.progressBar.setVisibility(isResolved ? View.VISIBLE : View.GONE);
    this.resolutionStatus.setVisibility(isDeleted ? View.VISIBLE : View.GONE);
  }
}
