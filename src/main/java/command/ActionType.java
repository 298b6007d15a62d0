package command;

/**
 * Kinds of script commands; a command is named before its argument list, e.g. "set('tid','a','1')".
 */
public enum ActionType {
    None,
    Set;

    public static ActionType fromName(String command) {
        int end = command.indexOf('(');
        String name = (end < 0 ? command : command.substring(0, end)).trim();
        for (ActionType t : values()) {
            if (t != None && t.name().equalsIgnoreCase(name)) {
                return t;
            }
        }
        return None;
    }
}
