package app.ralbetro;

import java.io.Serializable;

/**
 * Common type of the dialog events (button clicks, dismissals, valid input). Events travel in
 * fragment result bundles, so they are Serializable.
 */
public interface DialogResultListener extends Serializable {
}
