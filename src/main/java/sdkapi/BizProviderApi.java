package sdkapi;

public interface BizProviderApi {
}
