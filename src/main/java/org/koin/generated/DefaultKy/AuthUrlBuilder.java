/*
 * Builds an app-to-web authorization URI by moving a caller's URI onto the SDK redirect address
 * and adding query parameters. The constructor rejects null dependencies with
 * NullPointerException. buildAuthUrl reads the redirect URL from jobHolder, and reads the channel
 * and personalization values from standRepository. That field must be a StandStorage, or the casts
 * throw ClassCastException.
 */
package org.koin.generated.DefaultKy;

import android.net.Uri;

import sid.sdk.global.models.TypeAuthModel;

public final class AuthUrlBuilder implements ClientConfig {
    public final StandRepository standRepository;
    public final AuthDependency authDependency;
    public final JobHolder jobHolder;

    public AuthUrlBuilder(StandRepository standRepository, AuthDependency authDependency, JobHolder jobHolder) {
        standRepository.getClass();
        authDependency.getClass();
        jobHolder.getClass();
        this.standRepository = standRepository;
        this.authDependency = authDependency;
        this.jobHolder = jobHolder;
    }

    public final Uri buildAuthUrl(Uri uri) {
        uri.getClass();
        Uri.Builder redirectBuilder = Uri.parse(this.jobHolder.getSdk().redirectUrl).buildUpon();
        redirectBuilder.getClass();
        Uri redirectUri = redirectBuilder.build();
        Uri.Builder builder = uri.buildUpon().scheme(redirectUri.getScheme()).encodedAuthority(redirectUri.getAuthority()).encodedPath(redirectUri.getPath()).appendQueryParameter("response_type", "code").appendQueryParameter("auth_type", TypeAuthModel.APP_2_WEB.getType());
        ResponseType[] responseTypes = ResponseType.$VALUES;
        return builder.appendQueryParameter("authApp", "626d39755a513d3d").appendQueryParameter("channel", ((StandStorage) this.standRepository).clickStreamStandsId).appendQueryParameter("personalization", String.valueOf(((StandStorage) this.standRepository).initialized)).build();
    }
}
