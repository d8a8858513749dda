package unnamed;

/** A list pulled down past its top, or scrolled to its end. */
public interface OnPullDownListener {

	void onRefresh();

	void onLoadMore();
}
