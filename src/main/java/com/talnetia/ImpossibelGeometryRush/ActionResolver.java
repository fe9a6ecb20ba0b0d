package com.talnetia.ImpossibelGeometryRush;

/**
 * What the game asks of its platform: ads, sharing, toasts and connectivity checks.
 */
public interface ActionResolver {
    void shareIt(int level, int attempt, String subjectStr, String body);

    void shareIt(String subjectStr, String bodyStr);

    void preloadInterstitials();

    void showInterstitials();

    void showAdColonyVideo();

    boolean playerRewarded();

    boolean isInternetConnection();

    void resetReward();

    void showMessage(String msg);
}
