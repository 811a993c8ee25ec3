// Stand-in for the installations library's token result.
package session;

public final class Session {
    public final String token;
    public final Long expiry;
    public final SessionState state;

    public Session(String token, Long expiry, SessionState state) {
        this.token = token;
        this.expiry = expiry;
        this.state = state;
    }
}
