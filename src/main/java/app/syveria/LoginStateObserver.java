/*
 * Login-state callback that sets the onboarding currentIndex to 4 when a user is present; a false
 * value changes nothing.
 */
package app.syveria;

public final class LoginStateObserver extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
  public final SyveriaPlusLoginFragment fragment;

  public LoginStateObserver(SyveriaPlusLoginFragment fragment) {
    super(1);
    this.fragment = fragment;
  }

  @Override
  public final Object invoke(Object value) {
    Boolean hasUser = (Boolean) value;
    // A null value throws here instead of being treated as false.
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(hasUser, "hasUser");
    if (hasUser) {
      this.fragment.getOnBoardingViewModel().currentIndex.setValue(4);
    }

    return kotlin.Unit.INSTANCE;
  }
}
