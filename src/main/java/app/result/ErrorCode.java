/*
 * Turns isNetworkFault from ErrorCodeProvider into a code: -99 for a network fault, otherwise
 * -100.
 */
package app.result;

public abstract class ErrorCode implements ErrorCodeProvider{

	@Override
	public int getCode() {
		return isNetworkFault()?-99:-100;
	}

}
