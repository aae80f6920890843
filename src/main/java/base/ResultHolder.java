/*
 * Abstract base; instances start with the empty set and type 1.
 */
package base;

public abstract class ResultHolder {
	public final PersistentIntSet result;
	
	public ResultHolder() {
		result = PersistentIntSet.EMPTY;
		type = 1;
	}

	public final int type;
}
