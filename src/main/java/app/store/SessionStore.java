/*
 * Keeps a time-ordered record of app sessions, restored from SharedPreferences when the singleton
 * is built and rewritten there after each addSession, which also records one entry for this
 * launch. Each entry is encoded as time/id/start, and getSessionAt maps any timestamp to the
 * latest entry at or before it.
 */
package app.store;

import android.content.SharedPreferences;
import android.util.Log;

import c7.RangeMath;

import g7.Preferences;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

public final class SessionStore {
  public static SessionStore instance;

  public final long startTime;

  // Sessions keyed by the time they were recorded, oldest first.
  public final TreeMap<Long, Session> sessions = new TreeMap<>();

  public SessionStore() {
    startTime = System.currentTimeMillis();

    Set<String> persistedSessions = Preferences.prefs.getStringSet("sessions", null);
    if (persistedSessions != null) {
        for (String encodedSession: persistedSessions) {
          // The limit -1 keeps empty fields, so 100//90 splits into three parts with an empty id,
          // which decodes to null.
          String[] parts = encodedSession.split("/", -1);
          try {
            long sessionTime = Long.parseLong(parts[0]);
            String idStr = parts[1];
            UUID sessionId = idStr.isEmpty() ? null : UUID.fromString(idStr);
            // Entries with only two parts reuse their own time as the start value.
            long sessionStartTime =
                parts.length > 2 ? Long.parseLong(parts[2]) : sessionTime;
            sessions.put(
                sessionTime,
                new Session(sessionTime, sessionId, sessionStartTime));
          } catch (RuntimeException e) {
            String message = "Ignore invalid session in store: " + encodedSession;
            if (RangeMath.logLevel <= 5) {
              Log.w("AppCenter", message, e);
            }
          }
        }
    }
    Objects.toString(sessions);
    addSession(null);
  }

  public static synchronized SessionStore getInstance() {
    if (instance == null) {
      instance = new SessionStore();
    }
    return instance;
  }

  public final synchronized void addSession(UUID sessionId) {
    long now = System.currentTimeMillis();

    // The key is the current millisecond, so two calls within the same millisecond keep only the
    // later session.
    sessions.put(now, new Session(now, sessionId, startTime));

    // Prune old sessions: keep the latest 10 sessions.
    if (sessions.size() > 10) {
      sessions.pollFirstEntry();
    }

    // Persist sessions in preferences.
    Set<String> encodedSessions = new LinkedHashSet<>();
    // Order in the saved set is not relied on, because on restore the TreeMap sorts the entries by
    // time again.
    for (Session session : sessions.values()) {
      encodedSessions.add(session.toString());
    }
    SharedPreferences.Editor editor = Preferences.prefs.edit();
    editor.putStringSet("sessions", encodedSessions);
    editor.apply();
  }

  public final synchronized Session getSessionAt(long timestamp) {
    // floorEntry picks the latest session at or before the timestamp: with entries at 100 and 200,
    // a timestamp of 150 gives the one at 100 and 50 gives null.
    Map.Entry<Long, Session> entry = sessions.floorEntry(timestamp);
    return entry != null ? entry.getValue() : null;
  }

  public static final class Session {
    public final long time;
    public final UUID sessionId;
    public final long lastTime;

    public Session(long time, UUID sessionId, long lastTime) {
      this.time = time;
      this.sessionId = sessionId;
      this.lastTime = lastTime;
    }

    @Override
    public final String toString() {
      String s = time + "/";
      if (sessionId != null) {
        s += sessionId;
      }
      s += "/";
      s += lastTime;
      return s;
    }
  }
}
