package pages;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

/**
 * Unboxes the argument and returns Unit.INSTANCE. A null or non-Number argument throws.
 */
public final class UnitIntCallback extends Lambda implements Function1 {

    public static final UnitIntCallback INSTANCE = new UnitIntCallback();

    public UnitIntCallback() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ((Number) obj).intValue();
        return Unit.INSTANCE;
    }
}
