package unnamed;

/** What the play screen plays next: related videos, or the playlist's next video. */
public enum PlayMode {
	RELATE_VIDEO, PLAYLIST_VIDEO
}
