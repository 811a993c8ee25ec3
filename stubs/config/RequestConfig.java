// Stand-in for an ads-library request configuration.
package config;

public class RequestConfig {
}
