/*
 * Handles Activity Result outcomes for two export flows and serves as a small Function over
 * database, statement and sign-up state inputs. Both interface methods branch on the same kind, so
 * one instance plays exactly one role. onActivityResult turns a result code into a log line or an
 * analytics event, and apply casts its argument and returns a boxed value or null.
 */
package app.callbacks;

import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.arch.core.util.Function;

import app.analytics.AnalyticsHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import signup.SignUpViewModel;

/**
 * kind selects what each method does: 5 or any other value in onActivityResult, and 0 to 3 or any
 * other value in apply.
 */
public final class ActivityResultCallback implements Function, androidx.activity.result.ActivityResultCallback {
    /**
     * Set once in the constructor; an input of the wrong type for the chosen kind fails with
     * ClassCastException at the cast.
     */
    public final int kind;

    public ActivityResultCallback(int kind) {
        this.kind = kind;
    }

    // result codes: -1 is RESULT_OK, 0 is RESULT_CANCELED
    @Override
    public final void onActivityResult(Object it) {
        switch (this.kind) {
            case 5: {
                ActivityResult result = (ActivityResult) it;
                int resultCode = result.getResultCode();
                // Kind 5 does nothing for a successful result; a canceled result is tracked, and
                // any other code, e.g. 1, is logged as a failure.
                if (resultCode != -1) {
                    if (resultCode != 0) {
                        Log.e("Export", "Failed To Export");
                    } else {
                        AnalyticsHelper.getInstance().trackEvent("Export canceled");
                    }
                }
                break;
            }
            default: {
                ActivityResult result = (ActivityResult) it;
                int resultCode = result.getResultCode();
                // Here both success and cancel are tracked as completed; only other codes, e.g. 1,
                // reach the error log.
                if (resultCode != -1 && resultCode != 0) {
                    Log.e("IttExport", "Failed To Export Text");
                } else {
                    AnalyticsHelper.getInstance().trackEvent("InkToText Export Completed");
                }
            }
        }
    }

    @Override
    public final Object apply(Object it) {
        switch (this.kind) {
            case 0:
                // The int version is autoboxed to an Integer to satisfy the Object return type.
                return ((SupportSQLiteDatabase) it).getVersion();
            case 1:
                return null;
            case 2:
                return ((SupportSQLiteDatabase) it).getPath();
            case 3:
                // Returns the boxed row id that executeInsert reports for the inserted row.
                return ((SupportSQLiteStatement) it).executeInsert();
            default:
                // Boolean.TRUE only when the state is exactly LOADING; every other state gives
                // false.
                return (SignUpViewModel.EmailCheckState) it == SignUpViewModel.EmailCheckState.LOADING;
        }
    }

}
