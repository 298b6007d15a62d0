package model;

/**
 * Marks the plain int holders of app.holder as position data.
 */
public interface PositionData {
}
