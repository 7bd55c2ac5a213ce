/*
 * Mutable view state holding a forms name list plus button and loading flags. Equality and hashing
 * are computed from the list and the button flag.
 */
package app.calendar.state;

import app.sheet.ViewState;
import java.util.ArrayList;

final public class FormListState extends ViewState {

    /**
     * This is a raw ArrayList that no constructor sets, and equals and hashCode dereference it, so
     * it must be assigned before the state is compared or hashed.
     */
    public ArrayList formsNameList;
    public boolean isButtonEnabled;
    public boolean isLoading;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FormListState other)) return false;
        return (formsNameList.equals(other.formsNameList) &&
                isButtonEnabled == other.isButtonEnabled);
    }

    @Override
    public int hashCode() {
        int result = formsNameList.hashCode();
        result = 31 * result + Boolean.hashCode(isButtonEnabled);
        return result;
    }

    @Override
    public String toString() {
        return "State(" +
                "formsNameList=" + formsNameList +
                ", isButtonEnabled=" + isButtonEnabled +
                ")";
    }

}
