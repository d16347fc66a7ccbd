package work;

public enum WorkResult {
    SUCCESS, FAILURE, RETRY
}
