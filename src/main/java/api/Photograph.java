package api;

public interface Photograph {
}
