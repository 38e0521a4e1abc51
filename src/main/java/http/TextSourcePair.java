/*
 * Supplies tokens from two functions: getAccessToken calls the first and refreshAccessToken the
 * second. Each call invokes the function again, with nothing cached.
 */
package http;

import kotlin.jvm.functions.Function0;

import auth2.TokenProvider;

public final class TextSourcePair implements TokenProvider {

    public final Function0<String> firstSource;

    public final Function0<String> secondSource;

    public TextSourcePair(Function0<String> first, Function0<String> second) {
        super();
        this.firstSource = first;
        this.secondSource = second;
    }

    @Override
    public final String getAccessToken() {
        // The cast allows a null result from the function to pass through as null.
        return (String) this.firstSource.invoke();
    }

    @Override
    public final String refreshAccessToken() {
        return (String) this.secondSource.invoke();
    }
}
