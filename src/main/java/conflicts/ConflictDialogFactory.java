/*
 * Single-method interface for anything that builds and returns a Dialog.
 */
package conflicts;

import android.app.Dialog;

public interface ConflictDialogFactory {
  Dialog createDialog();
}
