/*
 * Converts between token types. AppTokenData becomes AppTokenInfo by copying its access, refresh
 * and id tokens, and AppTokenInfo becomes AppTokenResult with the same three tokens after two
 * empty leading strings.
 */
package org.koin.generated.DefaultKy;

public abstract class ModelMappers {
    public static final AppTokenResult toTokenResult(AppTokenInfo tokenInfo) {
        tokenInfo.getClass();
        return new AppTokenResult("", "", tokenInfo.getAccessToken(), tokenInfo.getRefreshToken(), tokenInfo.getIdToken());
    }

    public static final AppTokenInfo toTokenInfo(AppTokenData tokenData) {
        tokenData.getClass();
        return new AppTokenInfo(tokenData.getAccessToken(), tokenData.getRefreshToken(), tokenData.getIdToken());
    }
}
