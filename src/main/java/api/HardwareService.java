package api;

public interface HardwareService {
}
