package app.dispatch;

import java.util.List;

import measurement.ListSource;
import measurement.ServiceRegistry;

public final class ListProviderA implements Supplier {
    public static final ListProviderA INSTANCE = new ListProviderA();

    @Override
    public final Object load() {
        // Reading the field makes sure EmptyList is initialized first.
        List emptyList = EmptyList.EMPTY;
        return ((ListSource) ServiceRegistry.instance.load()).getList();
    }
}
