// Stand-in for the ads library's flag registry: every flag reads off.
package config;

public final class Flags {
    public static final Flags instance = new Flags();

    public final Reader flagReader = new Reader();

    public static final class Reader {
        public Object a(Object flag) {
            return Boolean.FALSE;
        }
    }
}
