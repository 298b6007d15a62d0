package sdkapi;

public interface BizInvokerApi {
}
