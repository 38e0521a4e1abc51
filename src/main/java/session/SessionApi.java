/*
 * Kotlin suspend call that requests a session for a bearer token and resumes with a Result of
 * DocumentOpc.
 */
package session;

import app.documents.DocumentOpc;

import app.result.Result;

import kotlin.coroutines.Continuation;

public interface SessionApi {
    Object requestSession(String bearerToken, boolean forceUpdate, Continuation<? super Result<DocumentOpc>> continuation);
}
