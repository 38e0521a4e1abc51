package http;

import kotlin.jvm.functions.Function0;

import providers.TextSourceProvider;

import sources.FirstSourceFunction;
import sources.SecondSourceFunction;

/**
 * Each getter calls its function again on every call. Nothing is cached, so results can differ
 * between calls.
 */
public final class TextSourcePair implements TextSourceProvider {

    public final Function0<String> firstSource;

    public final Function0<String> secondSource;

    public TextSourcePair(FirstSourceFunction first, SecondSourceFunction second) {
        super();
        this.firstSource = first;
        this.secondSource = second;
    }

    @Override
    public final String getFirstSource() {
        return (String) this.firstSource.invoke();
    }

    @Override
    public final String getSecondSource() {
        return (String) this.secondSource.invoke();
    }
}
