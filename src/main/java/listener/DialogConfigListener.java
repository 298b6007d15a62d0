package listener;

/**
 * Configures a picker's dialog (picker.PickerConfig.dialogConfig).
 */
public interface DialogConfigListener {
}
