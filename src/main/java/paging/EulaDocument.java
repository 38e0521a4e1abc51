package paging;

import com.renreria.notes.R;

/**
 * The legal documents shown in the EULA screens: a title and the address of the content.
 * EULAContentFragment shows a toolbar only for MS_APP_PRIVACY_POLICY, which it finds by ordinal.
 */
public enum EulaDocument {
    TERMS_OF_USE(R.string.terms_of_use_title, R.string.terms_of_use_path),
    PRIVACY_POLICY(R.string.privacy_policy_title, R.string.privacy_policy_path),
    MS_APP_PRIVACY_POLICY(R.string.privacy_statement_title, R.string.privacy_policy_url);

    private final int titleRes;
    private final int contentPathRes;

    EulaDocument(int titleRes, int contentPathRes) {
        this.titleRes = titleRes;
        this.contentPathRes = contentPathRes;
    }

    public final int getTitleRes() {
        return titleRes;
    }

    public final int getContentPathRes() {
        return contentPathRes;
    }
}
