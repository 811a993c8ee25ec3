// Stand-in for Glide's EngineResource.ResourceListener (not served here).
package engine;

public interface ResourceListener {
}
