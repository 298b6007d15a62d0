package sdkapi;

public interface CommonManager {
}
