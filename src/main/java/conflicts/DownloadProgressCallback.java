/*
 * Listener for the result of a conflict download that updates the conflicts view model and the
 * sync status. On success it rebuilds the view model's item list. Each entry whose cloudId matches
 * becomes a COMPLETE BookItem that carries the chosen strategy and the old cloud date. It then
 * passes the list and notes to updateConflicts and sets sync status 1. onConflicts sets status 3,
 * and onFailure sets status 2.
 */
package conflicts;

import com.renreria.notes.core.model.Note;

import app.cloud.DownloadProgressListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class DownloadProgressCallback implements DownloadProgressListener {
  public final ConflictsCoordinator helper;
  public final List<Note> notes;
  public final String cloudId;
  public final ConflictChoice strategy;

  public DownloadProgressCallback(
      ConflictsCoordinator helper, List<Note> notes, String cloudId, ConflictChoice strategy) {
    this.helper = helper;
    this.notes = notes;
    this.cloudId = cloudId;
    this.strategy = strategy;
  }

  @Override
  public final void onSuccess() {
    Iterable items = this.helper.conflictsViewModel.items;
    String cloudId = this.cloudId;
    ConflictChoice strategy = this.strategy;
    ArrayList list =
        new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, 10));
    for (BookItem bookItem : (Iterable<BookItem>) items) {
      // areEqual is null-safe, so a null cloudId matches only items whose cloudId is also null.
      // Every matching entry is replaced, not just the first one.
      if (kotlin.jvm.internal.Intrinsics.areEqual(bookItem.cloudId, cloudId)) {
        bookItem = new BookItem(cloudId, strategy, ItemStatus.COMPLETE, bookItem.cloudDate);
      }
      list.add(bookItem);
    }
    ConflictsViewModel conflictsViewModel = this.helper.conflictsViewModel;
    List<Note> notes = this.notes;
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(notes, "notes");
    conflictsViewModel.updateConflicts(list, notes);
    this.helper.syncViewModel.setSyncStatus(1);
  }

  @Override
  public final void onConflicts(Map<String, String> dataObject) {
    this.helper.syncViewModel.setSyncStatus(3);
  }

  @Override
  public final void onFailure() {
    this.helper.syncViewModel.setSyncStatus(2);
  }
}
