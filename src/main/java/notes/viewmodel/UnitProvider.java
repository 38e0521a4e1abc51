package notes.viewmodel;

import ff.k_2;
import pf.a_2;
import qf.j_2;

/**
 * Stateless singleton; every call to a() returns the same k_2.a constant.
 */
public final class UnitProvider extends j_2 implements a_2 {
    public static final UnitProvider INSTANCE = new UnitProvider();

    public UnitProvider() {
        super(0);
    }

    @Override // pf.a_2
    public final Object a() {
        return k_2.a;
    }
}
