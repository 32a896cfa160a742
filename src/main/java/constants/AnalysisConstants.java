package constants;

/**
 * Request types and commands of the analysis and account-data requests.
 */
public class AnalysisConstants {

	/** The account-data type whose failure makes ImageCacheService check the stored hosts. */
	public static final String HOST_CHECK_EVENT = "hostCheck";

	/** Live scores: the sport of a score list, the same codes as the football live tab's sportCode. */
	public static final String JCZQ_TYPE = "6";
	public static final String SFC_TYPE = "1";
	public static final String BJDC_TYPE = "5";
	public static final String ZCLS_TYPE = "8";

	/** Live scores: the source a match page's requests name (football by lottery, basketball). */
	public static final String JCZQ_COMMAND = "jczqLive";
	public static final String LOT4001_COMMAND = "sfcLive";
	public static final String BJDC_COMMAND = "bjdcLive";
	public static final String ZCLS_COMMAND = "zclsLive";
	public static final String ANALYSIS_KEY_N = "nbaLive";

	/** The football match page's ranking tables. */
	public static final String ANALYSIS_COMMAND = "dataAnalysis";
	public static final String RANKING_TYPE = "scoreRanking";

	/** The analysis service a football match page asks, by lottery (竞彩, 北单, others). */
	public static final String JCZQ_SERVICE = "jczqAnalysis";
	public static final String BJDC_SERVICE = "bjdcAnalysis";
	public static final String DEFAULT_SERVICE = "zcAnalysis";

	/** The basketball match page's record type. */
	public static final String ZHAN_JI_TYPE = "zhanJi";
}
