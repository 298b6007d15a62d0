package api;

public interface SystemService {
}
