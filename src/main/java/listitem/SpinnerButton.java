/*
 * An immutable list row for a spinner-style control, holding a label, an empty-state text, a hint
 * and a confirm flag. The id is passed to the base class and also kept in itemId, which getId,
 * equals, hashCode and toString read. Equality compares all five fields, with null-safe string
 * checks. hashCode folds the same fields, so equal rows hash alike.
 */
package listitem;

import kotlin.jvm.internal.Intrinsics;

public final class SpinnerButton extends ListItem {

   public final String emptyText;
   public final boolean confirmSelection;
   public final String hint;
   public final String label;
   public final int itemId;

   public SpinnerButton(int id, String label, String emptyText, String hint, boolean confirmSelection) {
      super(id);
      this.itemId = id;
      this.label = label;
      this.emptyText = emptyText;
      this.hint = hint;
      this.confirmSelection = confirmSelection;
   }

   @Override
   public final int getId() {
      return this.itemId;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("SpinnerButton(id=").append(this.itemId).append(", label=").append(this.label).append(", emptyText=").append(this.emptyText).append(", hint=").append(this.hint).append(", confirmSelection=").append(this.confirmSelection).append(')');
      return builder.toString();
   }

   @Override
   public final int hashCode() {
      // Each step multiplies by 31 and adds the next field's hash, with null counting as 0; id 2
      // with three null strings and confirmSelection true gives 2 * 31^4 + 1 = 1847043.
      int result = Integer.hashCode(this.itemId) * 31;
      String field = this.label;
      int hintHash = 0;
      int fieldHash;
      if (field != null) {
         fieldHash = field.hashCode();
      } else {
         fieldHash = 0;
      }

      result = (result + fieldHash) * 31;
      field = this.emptyText;
      if (field != null) {
         fieldHash = field.hashCode();
      } else {
         fieldHash = 0;
      }

      result = (result + fieldHash) * 31;
      field = this.hint;
      if (field != null) {
         hintHash = field.hashCode();
      }

      result = (result + hintHash) * 31;
      boolean confirm = this.confirmSelection;
      // The flag adds 1 when true and 0 when false.
      int confirmHash = confirm ? 1 : 0;
      if (confirm) {
         confirmHash = 1;
      }

      return result + confirmHash;
   }

   @Override
   public final boolean equals(Object p) {
      if (this != p) {
         if (p instanceof SpinnerButton) {
            SpinnerButton other = (SpinnerButton)p;
            // Intrinsics.areEqual treats two nulls as equal, so rows whose strings are both null
            // still match.
            if (this.itemId == other.itemId && Intrinsics.areEqual(this.label, other.label) && Intrinsics.areEqual(this.emptyText, other.emptyText) && Intrinsics.areEqual(this.hint, other.hint) && this.confirmSelection == other.confirmSelection) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }
}
