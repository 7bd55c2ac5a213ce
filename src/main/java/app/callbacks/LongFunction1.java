/*
 * Captures a media file and a time value and passes them, with the call's single argument, to an
 * upload view model lambda. Kind 0 treats that argument as an UploadFilesState for startUploading;
 * any other kind treats it as a state store update builder for finishLoadingBitmap.
 */
package app.callbacks;

import app.media.MediaFile;
import app.store2.StateStore;

import functions.Function1;

public final class LongFunction1 implements Function1 {

    public final int kind;

    public final MediaFile source;

    public final long time;

    public LongFunction1(MediaFile mediaFile, long j2, int i2) {
        this.kind = i2;
        this.source = mediaFile;
        this.time = j2;
    }

    @Override
    public final Object invoke(Object arg0) {
        switch (this.kind) {
            case 0:
                return UploadFilesViewModel.lambda$startUploading$5(this.source, this.time, (UploadFilesState) arg0);
            default:
                return UploadFilesViewModel.lambda$finishLoadingBitmap$11(this.source, this.time, (StateStore.UpdateBuilder) arg0);
        }
    }
}
