package unnamed;

/** Gives a list header the item it acts on when tapped. */
public interface OnHeaderClickListener {

	Object getCurrentData();
}
