/*
 * Declares an empty final class implementing QueryHandler, with no members of its own.
 */
package app.callbacks;

import database.QueryHandler;

public final class FallbackCallback implements QueryHandler {
}
