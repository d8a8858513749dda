/*
 * Holds a success flag, a message, and the signed-in user's uid and avatar.
 */
package com.belvilor.android.vertical_sxb.content;

/** The sign-in answer. */
public class UserContent {

	public boolean success;
	public User user;
	public String msg;

	public static class User {
		public String uid;
		public String avatar;
	}
}
