package listener;

/**
 * The picker library's custom-layout listener under the app's name.
 */
public interface CustomListener extends com.bigkoo.pickerview.listener.CustomListener {
}
