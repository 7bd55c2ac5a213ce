/*
 * Holds a RemoteDataSource, an AppDialogDependency and an AppConfig fixed at construction, plus a
 * mutable job field that starts null.
 */
package org.koin.generated.DefaultKy;

import kotlinx.coroutines.Job;

public final class ScopedJobHolder {
   public Job job;
   public final AppConfig sessionRef;
   public final AppDialogDependency eventSource;
   public final RemoteDataSource dispatcher;

   public ScopedJobHolder(RemoteDataSource dispatcher, AppDialogDependency eventSource, AppConfig sessionRef) {
      this.sessionRef = sessionRef;
      this.eventSource = eventSource;
      this.dispatcher = dispatcher;
   }
}
