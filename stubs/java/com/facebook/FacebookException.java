// Stand-in for the Facebook SDK's FacebookException (facebook-core).
package com.facebook;

public class FacebookException extends RuntimeException {
}
