/*
 * Receives a result's name, status, error, body bytes and header map.
 */
package app.dispatch;

import java.util.List;
import java.util.Map;

public interface ResultCallback {
    void onResult(String name, int status, Throwable error, byte[] body, Map<String, List<String>> headers);
}
