// Stand-in for JD Kepler's KeplerBufferOverflowException (plain stand-in: no JD client is here).
package com.kepler.jd.sdk.exception;

public class KeplerBufferOverflowException extends Exception {
}
