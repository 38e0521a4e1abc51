/*
 * A clickable text span that runs its LinkSpec's action when tapped and then posts an invalidate
 * so the widget redraws. Drawing keeps ClickableSpan's default link styling but turns off the
 * underline.
 */
package password;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class LinkSpan extends ClickableSpan {

   public final LinkSpec link;

   public LinkSpan(LinkSpec link) {
      super();
      this.link = link;
   }

   @Override
   public final void onClick(View widget) {
      Intrinsics.checkNotNullParameter(widget, "widget");
      this.link.action.invoke();
      widget.postInvalidate();
   }

   @Override
   public final void updateDrawState(TextPaint ds) {
      Intrinsics.checkNotNullParameter(ds, "ds");
      super.updateDrawState(ds);
      ds.setUnderlineText(false);
   }
}
