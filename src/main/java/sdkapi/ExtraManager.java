package sdkapi;

public interface ExtraManager {
}
