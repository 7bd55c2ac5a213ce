/*
 * Holds two strings for one of the upload view model's handleItem lambdas and passes them along
 * with the call's single argument. Kind 0 passes a state store update builder; any other kind
 * passes an UploadFilesState.
 */
package app.callbacks;

import app.store2.StateStore;

import functions.Function1;

public final class StringFunction1 implements Function1 {

    public final int kind;

    public final String first;

    public final String second;

    public StringFunction1(String str, String str2, int i2) {
        this.kind = i2;
        this.first = str;
        this.second = str2;
    }

    @Override
    public final Object invoke(Object arg0) {
        switch (this.kind) {
            case 0:
                return UploadFilesViewModel.lambda$handleItem$5(this.first, this.second, (StateStore.UpdateBuilder) arg0);
            default:
                return UploadFilesViewModel.lambda$handleItem$4(this.first, this.second, (UploadFilesState) arg0);
        }
    }
}
