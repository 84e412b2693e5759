// Stand-in for a Facebook login result.
package com.facebook.login;

public class LoginResult {
}
