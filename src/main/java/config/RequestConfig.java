package config;

/**
 * Request constants: commonParam is the source the basketball match page's requests name.
 */
public class RequestConfig {

	public static final String commonParam = "jclqLive";
}
