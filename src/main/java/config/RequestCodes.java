package config;

/**
 * Request codes sent to the server: QUERY_RECHARGE_RESULT asks for a recharge's state by its
 * transaction id.
 */
public class RequestCodes {

	public static final String QUERY_RECHARGE_RESULT = "queryRechargeResult";
}
