package pages;

import ff.k_2;

import pf.l_2;

import qf.j_2;

/**
 * Unboxes the argument and returns k_2.a. A null or non-Number argument throws.
 */
public final class UnitIntCallback extends j_2 implements l_2 {

    public static final UnitIntCallback INSTANCE = new UnitIntCallback();

    public UnitIntCallback() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ((Number) obj).intValue();
        return k_2.a;
    }
}
