/*
 * Maps a StandName to its NamedConfig. CLOUD_IFT and ESA_IFT share CloudConfig, while CLOUD_PSI
 * and ESA_PSI share EsaConfig. Any unlisted value calls tn.e_2.c() and then returns null if that
 * call returns.
 */
package org.koin.generated.DefaultKy;

import sid.sdk.global.models.StandName;

public abstract class StandNameResolver {
   public static final NamedConfig forStandName(StandName standName) {
      switch (standName) {
         case CLOUD_IFT:
            return CloudConfig.INSTANCE;
         case CLOUD_PSI:
            return EsaConfig.INSTANCE;
         case ESA_IFT:
            return CloudConfig.INSTANCE;
         case ESA_PSI:
            return EsaConfig.INSTANCE;
         case PROM:
            return PromConfig.INSTANCE;
         case LOCAL:
            return LocalConfig.INSTANCE;
         default:
            tn.e_2.c();
            return null;
      }
   }
}
