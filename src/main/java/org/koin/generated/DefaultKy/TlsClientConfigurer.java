/*
 * Configures a client builder. configureClient stores values derived from 15000 milliseconds and
 * sets several flags. Then, when TrustManagerHolder can supply a trust manager, it installs a TLS
 * socket factory built around it. The constructor creates three helper objects that each keep a
 * reference to this configurer; two of them have getters.
 */
package org.koin.generated.DefaultKy;

import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

public final class TlsClientConfigurer implements ItemDependency {
   public final ClientConfigHolder config;
   public final TrustManagerHolder trustSource;
   public final ScopeConfigLambda clientConfig;
   public final ResultMapperLambda timeoutConfig;
   public final AuthenticatorLambda authenticator;

   public TlsClientConfigurer(ClientConfigHolder config, TrustManagerHolder trustSource) {
      this.config = config;
      this.trustSource = trustSource;
      this.clientConfig = new ScopeConfigLambda(this);
      this.timeoutConfig = new ResultMapperLambda(this);
      this.authenticator = new AuthenticatorLambda(this);
   }

   /**
    * Static and given the configurer explicitly. It changes the passed builder in place and
    * returns that same builder.
    */
   public static final jn.w_2 configureClient(TlsClientConfigurer configurer, jn.w_2 builder) {
      try {
         TimeUnit unit = TimeUnit.MILLISECONDS;
         builder.w = kn.g_2.b(15000L, unit);
         builder.x = kn.g_2.b(15000L, unit);
         builder.y = kn.g_2.b(15000L, unit);
         builder.i = true;
         builder.j = true;
         TrustManagerHolder trustSource = configurer.trustSource;
         // The trust manager is created once and cached; a failure leaves the default socket factory.
         Object trustManagerResult;
         try {
            trustManagerResult = trustSource.cachedTrustManager;
            if (trustManagerResult == null) {
               X509TrustManager createdManager = trustSource.createTrustManager(trustSource.certificateSource);
               trustManagerResult = createdManager;
               trustSource.cachedTrustManager = createdManager;
            }
         } catch (Throwable e) {
            // A failure is wrapped in qj.n_2 and nothing is cached, so the next call tries to
            // create the trust manager again.
            trustManagerResult = new qj.n_2(e);
         }

         X509TrustManager trustManager = (X509TrustManager) (trustManagerResult instanceof qj.n_2 ? null : trustManagerResult);
         if (trustManager != null) {
            // There are no key managers (null), the single trust manager is the only trust source,
            // and each call gets a fresh SecureRandom.
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{trustManager}, new SecureRandom());
            SSLSocketFactory socketFactory = sslContext.getSocketFactory();
            // The socket factory and the trust manager it was built from are passed together.
            builder.b(socketFactory, trustManager);
         }

         builder.f = true;
         return builder;
      } catch (Throwable thrown) {
         throw rethrowUnchecked(thrown);
      }
   }

   public final ScopeConfigLambda getClientConfig() {
      return this.clientConfig;
   }

   public final AuthenticatorLambda getAuthenticator() {
      return this.authenticator;
   }

   // Rethrows any throwable, checked or not, without wrapping it.
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      // The cast to the type variable is unchecked, so a checked exception leaves without being
      // declared or wrapped.
      throw (T) thrown;
   }
}
