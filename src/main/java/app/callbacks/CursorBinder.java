/*
 * Declares an empty final class implementing CursorHandler, with no members of its own.
 */
package app.callbacks;

import database.CursorHandler;

public final class CursorBinder implements CursorHandler {
}
