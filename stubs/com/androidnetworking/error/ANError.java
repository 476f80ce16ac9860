// Stand-in for Fast Android Networking's ANError (the library is not served): a failed request,
// its message telling the cause.
package com.androidnetworking.error;

public class ANError extends Exception {

    public ANError(String message) {
        super(message);
    }

    public ANError(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
