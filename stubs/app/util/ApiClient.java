// Stand-in for Play services' API client interface (not served here): a parameter type only.
package app.util;

public interface ApiClient {
}
