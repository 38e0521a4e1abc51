/*
 * Clickable text span that opens the EULA through its fragment when tapped; it requires the widget
 * argument to be non-null.
 */
package app.syveria;

import android.text.style.ClickableSpan;
import android.view.View;

public final class SyveriaLinkSpan extends ClickableSpan {
  public final ExperienceProgramFragment fragment;

  public SyveriaLinkSpan(ExperienceProgramFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View widget) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(widget, "widget");
    fragment.openEula();
  }


}
