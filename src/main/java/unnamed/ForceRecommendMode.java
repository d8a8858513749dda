package unnamed;

/** NORMAL plays videos in place; FORCE hands them to the recommended app. */
public enum ForceRecommendMode {
	NORMAL, FORCE
}
