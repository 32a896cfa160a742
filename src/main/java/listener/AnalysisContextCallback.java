package listener;

/**
 * A screen's error callback on a service: told when a request fails, with the error code, the
 * message and the request's tag. Called on the worker thread.
 */
public interface AnalysisContextCallback {

	void errorCallBack(String service, String code, String message, String tag);
}
