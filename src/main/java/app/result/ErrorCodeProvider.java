package app.result;

/**
 * A fault that reports its error code and whether it came from the network.
 */
public interface ErrorCodeProvider {

	int getCode();

	boolean isNetworkFault();
}
