// Stand-in for an ads-bundled library's default-configuration provider.
package config;

import handles.HandleConfig;

public interface ConfigProvider {
    HandleConfig getDefaultConfig();
}
