package org.koin.generated.DefaultKy

/**
 * The offer-feedback holder that DependencyPairResolver builds from the container: the scopes to
 * launch on and the ELK backend that the feedback is sent to.
 */
class FeatureFlags(
    val scopeProvider: AppDialogDependency,
    val remoteDataSource: RemoteDataSource
)
