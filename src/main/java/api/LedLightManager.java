package api;

public interface LedLightManager {
}
