// Stand-in for the installations library's token response code.
package session;

public enum SessionState {
}
