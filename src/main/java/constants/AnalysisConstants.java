package constants;

/**
 * Request types and commands of the analysis and account-data requests.
 */
public class AnalysisConstants {

	/** The account-data type whose failure makes ImageCacheService check the stored hosts. */
	public static final String HOST_CHECK_EVENT = "hostCheck";
}
