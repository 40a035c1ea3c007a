/*
 * Reports an authorization outcome: a token on success, an int code on failure.
 */
package com.rennovex.managerappsdk;

public interface IAuthorizeListener {

	void onAuthorizeSuccess(String token);

	void onAuthorizeFailed(int code);

}
