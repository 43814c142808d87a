// Stand-in for the vivo ad SDK's AdParams: the settings of one ad request, built with a Builder.
package com.vivo.mobilead.unified.base;

public class AdParams {
    private final String positionId;
    private final int nativeExpressWidth;
    private final int nativeExpressHeight;
    private final int refreshIntervalSeconds;
    private final int videoPolicy;
    private final int fetchTimeout;
    private final int splashOrientation;

    private AdParams(Builder builder) {
        positionId = builder.positionId;
        nativeExpressWidth = builder.nativeExpressWidth;
        nativeExpressHeight = builder.nativeExpressHeight;
        refreshIntervalSeconds = builder.refreshIntervalSeconds;
        videoPolicy = builder.videoPolicy;
        fetchTimeout = builder.fetchTimeout;
        splashOrientation = builder.splashOrientation;
    }

    public String getPositionId() { return positionId; }
    public int getNativeExpressWidth() { return nativeExpressWidth; }
    public int getNativeExpressHeight() { return nativeExpressHeight; }
    public int getRefreshIntervalSeconds() { return refreshIntervalSeconds; }
    public int getVideoPolicy() { return videoPolicy; }
    public int getFetchTimeout() { return fetchTimeout; }
    public int getSplashOrientation() { return splashOrientation; }

    public static class Builder {
        private final String positionId;
        private int nativeExpressWidth;
        private int nativeExpressHeight;
        private int refreshIntervalSeconds;
        private int videoPolicy;
        private int fetchTimeout;
        private int splashOrientation;

        public Builder(String positionId) { this.positionId = positionId; }

        public Builder setNativeExpressWidth(int width) { nativeExpressWidth = width; return this; }
        // The misspelt name is the one the callers use.
        public Builder setNativeExpressHegiht(int height) { nativeExpressHeight = height; return this; }
        public Builder setRefreshIntervalSeconds(int seconds) { refreshIntervalSeconds = seconds; return this; }
        public Builder setVideoPolicy(int policy) { videoPolicy = policy; return this; }
        public Builder setFetchTimeout(int timeoutMs) { fetchTimeout = timeoutMs; return this; }
        public Builder setSplashOrientation(int orientation) { splashOrientation = orientation; return this; }

        public AdParams build() { return new AdParams(this); }
    }
}
