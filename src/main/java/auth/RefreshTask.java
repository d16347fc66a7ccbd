package auth;

// A token refresh of the refresher; its failure listener reschedules the refresh.
public final class RefreshTask {
    public final TokenRefresher refresher;

    public RefreshTask(TokenRefresher refresher) {
        this.refresher = refresher;
    }
}
