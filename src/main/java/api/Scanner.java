package api;

public interface Scanner {
}
