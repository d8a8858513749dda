/*
 * Carries a list of playlists; the field stays null until it is filled.
 */
package com.belvilor.android.vertical_sxb.content;

import com.belvilor.android.framework.store.model.PlayList;

import java.util.List;

public class PlaylistsContent {

	public List<PlayList> playlists;
}
