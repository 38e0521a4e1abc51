package password;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import qf.i_2;

public final class LinkSpan extends ClickableSpan {

   public final LinkSpec link;

   public LinkSpan(LinkSpec link) {
      super();
      this.link = link;
   }

   @Override
   public final void onClick(View widget) {
      i_2.h(widget, "widget");
      this.link.action.a();
      // Requests a redraw once the action has run.
      widget.postInvalidate();
   }

   @Override
   public final void updateDrawState(TextPaint ds) {
      i_2.h(ds, "ds");
      super.updateDrawState(ds);
      // Keeps the link color set by the superclass but drops its underline.
      ds.setUnderlineText(false);
   }
}
