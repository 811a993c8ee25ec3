// Stand-in for Glide's EngineJobListener (not served here).
package engine;

public interface JobListener {
}
