/*
 * View state pairing a GalveTraPresentationModel with an isEmpty flag, equal when both match.
 */
package galvetra;

import app.sheet.ViewState;

import bonus.GalveTraPresentationModel;

public final class GalveTraState extends ViewState {
    /**
     * Not final: reassigning it changes equals and hashCode, so an instance used as a hash key
     * must keep it.
     */
    public GalveTraPresentationModel data;
    public final boolean isEmpty;

    public GalveTraState(GalveTraPresentationModel data, boolean isEmpty) {
        super();
        this.data = data;
        this.isEmpty = isEmpty;
    }

    @Override
    public final boolean equals(Object otherObject) {
        if(this != otherObject) {
            if(otherObject instanceof GalveTraState) {
                GalveTraState otherGalveTraState = (GalveTraState)otherObject;
                return this.data.equals(otherGalveTraState.data) && this.isEmpty == otherGalveTraState.isEmpty;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes 31 times the data hash plus the flag hash; data hash 2 with isEmpty true gives
        // 62 + 1231 = 1293. data must be non-null.
        return Boolean.hashCode(this.isEmpty) + this.data.hashCode() * 0x1F;
    }

    public final String toString() {
        return "State(data=" + this.data + ", isEmpty=" + this.isEmpty + ")";
    }
}
