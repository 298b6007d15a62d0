package action;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Typed reads from a screen's arguments.
 */
public interface BundleAction {

    Bundle getBundle();

    String getString(String key);

    int getInt(String key);

    int getInt(String key, int defaultValue);

    long getLong(String key);

    long getLong(String key, int defaultValue);

    double getDouble(String key);

    double getDouble(String key, int defaultValue);

    float getFloat(String key);

    float getFloat(String key, int defaultValue);

    ArrayList getStringArrayList(String key);

    ArrayList getIntegerArrayList(String key);

    Parcelable getParcelable(String key);

    Serializable getSerializable(String key);
}
