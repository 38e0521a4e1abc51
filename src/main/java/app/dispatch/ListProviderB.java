package app.dispatch;

import java.util.List;

import measurement.ListHolder;
import measurement.ListRegistry;

public final class ListProviderB implements Supplier {
    public static final ListProviderB INSTANCE = new ListProviderB();

    @Override
    public final Object load() {
        // Reading the field makes sure EmptyList is initialized first.
        List emptyList = EmptyList.EMPTY;
        return ((ListHolder) ListRegistry.instance.load()).getList();
    }
}
