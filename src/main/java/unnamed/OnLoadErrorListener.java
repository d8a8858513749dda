package unnamed;

/** The load status view's retry button, and a tap on its network error message. */
public interface OnLoadErrorListener {

	void onReload();

	void onErrorAction();
}
