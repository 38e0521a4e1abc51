package app.syveria;

public final class LoginStateObserver extends qf.j_2 implements pf.l_2 {
  public final SyveriaPlusLoginFragment fragment;

  public LoginStateObserver(SyveriaPlusLoginFragment fragment) {
    super(1);
    this.fragment = fragment;
  }

  @Override
  public final Object invoke(Object value) {
    Boolean hasUser = (Boolean) value;
    qf.i_2.g(hasUser, "hasUser");
    // Only a true login state moves onboarding to index 4; false leaves the page as it is.
    if (hasUser) {
      this.fragment.getOnBoardingViewModel().currentIndex.k(4);
    }

    return ff.k_2.a;
  }
}
