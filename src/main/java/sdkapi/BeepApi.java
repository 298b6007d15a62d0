package sdkapi;

public interface BeepApi {
}
