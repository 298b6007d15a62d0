/*
 * Groups the six sound and feedback choices for the PIN soft keypad, passed as keypadConfig to
 * startPinInputWithKeypad. Each choice is a separate enum, and several share the same off, on and
 * conditional constants, so callers must pass the matching type for each parameter. The
 * constructor sets every value, and the class offers only getters.
 */
package crypto2;

/**
 * 键盘设置 .
 */
public class KeypadSettings {

    private KeySoundSetting keySound;
    private BeepSetting beep;
    private BuzzerSetting buzzer;
    private KeyTonePolicy keyTone;
    private KeyToneCondition keyToneCondition;
    private KeyFeedbackPolicy keyFeedback;

    public KeypadSettings(KeySoundSetting keySound, BeepSetting beep, BuzzerSetting buzzer, KeyTonePolicy keyTone, KeyToneCondition keyToneCondition, KeyFeedbackPolicy keyFeedback) {
        this.keySound = keySound;
        this.beep = beep;
        this.buzzer = buzzer;
        this.keyTone = keyTone;
        this.keyToneCondition = keyToneCondition;
        this.keyFeedback = keyFeedback;
    }

    public KeyToneCondition getKeyToneCondition() {
        return keyToneCondition;
    }

    public KeyTonePolicy getKeyTone() {
        return keyTone;
    }

    public KeyFeedbackPolicy getKeyFeedback() {
        return keyFeedback;
    }

    public KeySoundSetting getKeySound() {
        return keySound;
    }

    public BuzzerSetting getBuzzer() {
        return buzzer;
    }

    public BeepSetting getBeep() {
        return beep;
    }
}
