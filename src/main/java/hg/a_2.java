/*
 * Keeps an ordered list of handlers for Android SSL sockets and sends each socket to the first
 * handler whose a(socket) returns true. d passes the socket, hostname and protocols to that
 * handler, and f returns the handler's c(socket). b builds a kg.c from a trust manager, preferring
 * X509TrustManagerExtensions. h answers per-host cleartext questions from NetworkSecurityPolicy.
 */
package hg;

import android.annotation.SuppressLint;
import android.net.http.X509TrustManagerExtensions;
import android.os.Build;
import android.security.NetworkSecurityPolicy;

import ig.k_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

import qf.Intrinsics;

import app.net.tls2.w_2;

// Delegates socket TLS handling to the first supported handler that accepts the socket.
public final class a_2 extends j_2 {
    /**
     * Holds the candidates whose b() returned true at construction, in candidate order. That order
     * decides which handler wins when several accept a socket.
     */
    public final ArrayList d;

    public static final boolean e;
    public static final a_3 f = new a_3();

    static {
        // Uses the same condition that decides whether the ig.a_2 candidate is built.
        e = j_2.a_2.c() && Build.VERSION.SDK_INT >= 29;
    }

    public a_2() {
        // ig.a_2 is created only when j_2.a_2.c() holds and the device runs API 29 or newer;
        // otherwise that slot is null.
        ArrayList candidates = a6.b_2.o(new k_2[]{
                (j_2.a_2.c() && Build.VERSION.SDK_INT >= 29) ? new ig.a_2() : null,
                new ig.j_2(ig.f_2.f),
                new ig.j_2(ig.i_2.a),
                new ig.j_2(ig.g_2.a)
        });

        // keep only the handlers that are usable here
        ArrayList list = new ArrayList<>();
        for (Object element : candidates) {
            if (((k_2) element).b()) {
                list.add(element);
            }
        }

        this.d = list;
    }


    @Override
    public final kg.c b(X509TrustManager manager) {
        X509TrustManagerExtensions extensions;
        try {
            // X509TrustManagerExtensions throws IllegalArgumentException for trust managers it
            // cannot wrap. In that case the method falls back to kg.a_2, built from c(manager).
            extensions = new X509TrustManagerExtensions(manager);
        } catch (IllegalArgumentException ignored) {
            extensions = null;
        }

        if (extensions != null) {
            return new ig.b_2(manager, extensions);
        } else {
            return new kg.a_2(c(manager));
        }
    }

    @Override
    public final void d(SSLSocket sslSocket, String hostname, List<? extends w_2> protocols) {
        Intrinsics.h(protocols, "protocols");

        Object selected = null;
        Iterator iterator = d.iterator();

        while (iterator.hasNext()) {
            if (((k_2) (selected = iterator.next())).a(sslSocket)) {
                break;
            }
            // Reset after each miss, so a loop that finds no match ends with selected null instead
            // of the last handler.
            selected = null;
        }

        k_2 handler = (k_2) selected;
        // If no handler accepts the socket, the socket is left untouched.
        if (handler != null) {
            handler.d(sslSocket, hostname, protocols);
        }
    }

    @Override
    public final String f(SSLSocket sslSocket) {
        Object selected = null;
        Iterator iterator = d.iterator();

        while (iterator.hasNext()) {
            if (((k_2) (selected = iterator.next())).a(sslSocket)) {
                break;
            }
            selected = null;
        }

        k_2 handler = (k_2) selected;
        if (handler != null) {
            return handler.c(sslSocket);
        }
        // Returns null when no handler accepts the socket.
        return null;
    }

    @Override
    @SuppressLint("NewApi")
    public final boolean h(String hostname) {
        Intrinsics.h(hostname, "hostname");
        // The answer is given per hostname, so different hosts can get different results.
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname);
    }

    public static final class a_3 {
    }
}
