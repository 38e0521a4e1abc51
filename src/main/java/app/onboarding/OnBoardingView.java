/*
 * Navigation host that can show or hide pages and restore saved state.
 */
package app.onboarding;

import android.os.Bundle;

import navigation2.NavigationHost;

public interface OnBoardingView extends NavigationHost {

    void showPages();

    void hidePages();

    void restoreState(Bundle savedState);
}
