package com.belvilor.android.vertical_sxb.content;

import com.belvilor.android.framework.store.model.Topic;

import java.util.List;

/** The topics a user followed before, or the server's message when there are none. */
public class LoginContent {

	public List<Topic> topics;
	public String message;
}
