/*
 * Builds a signed JWT for API calls from the user id and token id kept in SharedPrefs, and wraps
 * it as a bearer header value.
 */
package edu.renvedex.eureka.utils;

import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;
import io.jsonwebtoken.security.Keys;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.crypto.SecretKey;

public class AuthUtils {

	public static String getAuthToken() {
		String userId = SharedPrefs.getInstance().getString("USER_ID");

		String jti = SharedPrefs.getInstance().getString("JTI");

		// HS256 needs a key of at least 256 bits; hmacShaKeyFor throws WeakKeyException when the
		// bytes are shorter.
		SecretKey key = Keys.hmacShaKeyFor("REPLACE_WITH_JWT_SIGNING_SECRET_32_BYTES_MINIMUM".getBytes());

		Calendar calendar = new GregorianCalendar();

		long curTimeInMs = calendar.getTimeInMillis();

		Date expDate = new Date(curTimeInMs + (60 * 60 * 1000)); //1 hour expiration date

		// A fresh token is built on every call, so each one expires an hour after it was
		// requested.
		return Jwts.builder()
				.setSubject(userId)
				.signWith(key, SignatureAlgorithm.HS256)
				.setId(jti)
				.setExpiration(expDate)
				.claim("scp", "api_user")
				.compact();
	}

	public static String getBearerToken() {
		return "Bearer"  + "  " + getAuthToken();
	}
}
