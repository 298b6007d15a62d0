package api;

public interface PsamManager {
}
