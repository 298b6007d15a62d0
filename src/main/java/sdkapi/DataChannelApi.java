package sdkapi;

public interface DataChannelApi {
}
