package common;

public final class VideoSize {
    public VideoSize(int width, int height) {
    }
}
