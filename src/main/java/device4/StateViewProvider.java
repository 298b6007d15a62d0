/*
 * Supplies the Android View an implementation uses to show its state.
 */
package device4;

import android.view.View;

public interface StateViewProvider {
	View getStateView();
}
