/*
 * Binds an upload view model and a media file to a one-argument function, which forwards its
 * argument to one of two startUploading lambdas by kind. Kind 0 expects a Long argument, and any
 * other kind expects a String.
 */
package app.callbacks;

import app.media.MediaFile;

import functions.Function1;

public final class KeyedFunction1 implements Function1 {

    public final int kind;

    public final UploadFilesViewModel owner;

    public final MediaFile source;

    public KeyedFunction1(UploadFilesViewModel uploadFilesViewModel, MediaFile mediaFile, int i2) {
        this.kind = i2;
        this.owner = uploadFilesViewModel;
        this.source = mediaFile;
    }

    @Override
    public final Object invoke(Object arg0) {
        switch (this.kind) {
            case 0:
                return UploadFilesViewModel.lambda$startUploading$3(this.owner, this.source, (Long) arg0);
            default:
                return UploadFilesViewModel.lambda$startUploading$6(this.owner, this.source, (String) arg0);
        }
    }
}
