/*
 * Turns the "name" field of a JSON object into a list of script calls. splitCommands cuts the text
 * at semicolons, ActionType.fromName keeps only the segments it recognises, and parseArgs pulls
 * the quoted arguments out of the parentheses. applyTid then acts on a parsed call whose three
 * arguments are "tid", a supplier and an id, and stores that pair in the TidStore.
 */
package command;

import android.text.TextUtils;

import global.GlobalContext;

import tid.TidStore;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ScriptCall {

    /**
     * Leaves type and args null; parseCommands is the only path here that fills both.
     */
    public ScriptCall(String name) {
        this.name = name;
    }

    public ScriptCall(String name, ActionType actionType) {
        this.name = name;
        type = actionType;
    }

    public ActionType type;
    public String[] args;
    public String name;

    public ActionType getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String[] getArgs() {
        return args;
    }

    public static List<ScriptCall> parseCommands(JSONObject params) {
        List<ScriptCall> list = new ArrayList<>();
        if (params == null) {
            return list;
        }

        // Defaults to the empty string, which splitCommands turns into null, so a missing or empty
        // name yields an empty list rather than null.
        String val = params.optString("name", "");
        String[] ss = splitCommands(val);
        if (ss == null) {
            return list;
        }
        for (int i = 0; i < ss.length; ++i) {
            ActionType actionType = ActionType.fromName(ss[i]);
            if (actionType != ActionType.None) {
                ScriptCall call = new ScriptCall(ss[i], actionType);
                call.args = parseArgs(ss[i]);
                list.add(call);
            }
        }
        return list;
    }

    public static String[] splitCommands(String value) {
        return TextUtils.isEmpty(value) ? null : value.split(";");
    }

    public static String[] parseArgs(String value) {
        List<String> list = new ArrayList<>();

        int lbIndex = value.indexOf('(');
        int rbIndex = value.lastIndexOf(')');
        // Returns null when either bracket is missing or the brackets are out of order, while
        // "f()" yields one empty argument.
        if (lbIndex == -1 || rbIndex == -1 || lbIndex >= rbIndex) {
            return null;
        }

        value = value.substring(lbIndex + 1, rbIndex);
        // Splits where a closing quote, a comma and an opening quote meet, with spaces allowed,
        // then strips every quote: "set('tid', 'a', 'b')" gives "'tid", "a" and "b'", which become
        // tid, a and b.
        String[] ss = value.split("' *, *'", -1);
        for (int i = 0; i < ss.length; ++i) {
            ss[i] = ss[i].trim().replaceAll("'", "").replaceAll("\"", "");
            list.add(ss[i]);
        }

        return list.toArray(new String[]{});
    }

    public static void applyTid(ScriptCall call) {
        String[] args = call.getArgs();
        // Args must be non-null, because a call built without parentheses has null args and fails
        // here with a NullPointerException.
        if (args.length != 3) {
            return;
        }
        if (TextUtils.equals("tid", args[0])) {
            String supplier = args[1];
            String tid = args[2];
            TidStore store = TidStore.getInstance(GlobalContext.getInstance().getContext());
            // Saves only when both supplier and tid are non-empty, and otherwise leaves the store
            // untouched.
            if (!TextUtils.isEmpty(supplier) && !TextUtils.isEmpty(tid)) {
                store.save(supplier, tid);
            }

        }

    }

}
