package auth2;

import ff.g_2;

import pf.a_2;

import qf.j_2;

import app.net.tls2.v;

public final class ClientHolder {
    /**
     * One shared client held in a static field and supplied through ClientFactory.
     */
    public static final g_2 httpClient = a6.b_2.l(ClientFactory.INSTANCE);

    public static final class ClientFactory extends j_2 implements a_2 {
        public static final ClientFactory INSTANCE = new ClientFactory();

        public ClientFactory() {
            super(0);
        }

        @Override
        public final Object a() {
            return new v();
        }
    }
}
