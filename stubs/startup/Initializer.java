// Stand-in for AndroidX Startup Initializer (not served here): a component started with the app.
package startup;

public interface Initializer {
}
